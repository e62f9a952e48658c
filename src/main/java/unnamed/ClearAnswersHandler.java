package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.syvelix.onthilaixe.activity.ThiActivity;

/**
 * Clear Answers Handler, called when user restarts the exam. <br/>
 * Clears answers in db, user progress and loaded questions, then notifies the given handler.
 */
public final class ClearAnswersHandler extends Handler {

    /**
     * ThiActivity class
     */
    final ThiActivity activity;

    /**
     * Handler
     */
    private Handler handler;

    /**
     * Clear Answers Handler, called when user restarts the exam.
     * Clears answers in db, user progress and loaded questions, then notifies the given handler.
     *
     * @param activity Activity class
     * @param looper   Looper
     * @param handler  Handler
     */
    public ClearAnswersHandler(ThiActivity activity, Looper looper, Handler handler) {

        // Messages run on the given looper, so the database work happens on that looper's thread.
        super(looper);

        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);

        // Only message 0 is handled; any other code is ignored.
        if (message.what == 0) {
            // Delete answers in db
            UserAnswerDao answerDao = ThiActivity.getAnswerDao(activity);
            int index = ThiActivity.getTestIndex(activity);
            // Removes every stored answer for this test id, then a zero result is written for it.
            answerDao.database.delete("UserAnswer", "testid=?", new String[]{String.valueOf(index)});

            // Delete progress
            ThiActivity.getResultDao(activity).updateResult(ThiActivity.getTestIndex(activity), 0, 0);

            /////////////////////////////////////////
            // Final dataset Update                //
            /////////////////////////////////////////

            // Clear data extracted from database
            ThiActivity.getQuestions(activity).clear();

            // Update changes
            ThiActivity.getPagerAdapter(activity).notifyDataSetChanged();
            // Sent last, so the receiver sees the cleared list and an adapter already notified.
            handler.sendEmptyMessage(0);
        }
    }
}
