/*
 * Resets practice progress for the current licence class and question type when message code 0
 * arrives. It first clears three columns of the matching Cauhoi rows, one update per column. It
 * then empties the activity's question and answer-state lists, refreshes the pager adapter and
 * reloads questions from the database. Last, it sends code 0 to the reply handler, so the reply
 * comes only after the reload.
 */
package unnamed;

import android.content.ContentValues;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.syvelix.onthilaixe.activity.CauHoiOnThiActivity;

public final class AnswerResetHandler extends Handler {
    final CauHoiOnThiActivity activity;
    private Handler replyHandler;

    /**
     * The looper decides which thread runs handleMessage, and so which thread runs the database
     * updates.
     */
    public AnswerResetHandler(CauHoiOnThiActivity activity, Looper looper, Handler handler) {
        super(looper);
        this.activity = activity;
        replyHandler = handler;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Any other message code is ignored.
        if (msg.what == 0) {
            ContentValues learnedValues = new ContentValues();
            learnedValues.put("is_learned", 0);
            updateQuestions(learnedValues);

            ContentValues answerStateValues = new ContentValues();
            answerStateValues.put("answer_state", 0);
            updateQuestions(answerStateValues);

            ContentValues userAnswerValues = new ContentValues();
            userAnswerValues.putNull("user_answer");
            updateQuestions(userAnswerValues);

            // The lists are emptied and the adapter notified before the reload, so the pager drops
            // its old pages; loadQuestions then reads rows that already hold the reset values.
            CauHoiOnThiActivity.getQuestions(activity).clear();
            CauHoiOnThiActivity.getAnswerStates(activity).clear();
            CauHoiOnThiActivity.getPagerAdapter(activity).notifyDataSetChanged();
            CauHoiOnThiActivity.loadQuestions(activity, CauHoiOnThiActivity.getLicense(activity));
            replyHandler.sendEmptyMessage(0);
        }
    }

    // Applies the values to the questions of the current licence class and question type
    private void updateQuestions(ContentValues values) {
        QuestionDao dbHelper = CauHoiOnThiActivity.getDbHelper(activity);
        String license = CauHoiOnThiActivity.getLicense(activity);
        int questionType = CauHoiOnThiActivity.getQuestionType(activity);
        // A3 and A4 share the include_A3A4 column. B2 to F apply only the question_type filter.
        // Any other licence class updates nothing.
        switch (license) {
            case "A1":
                // For question type 2 the arguments are {"1", "2"}, which matches rows flagged for
                // A1 that have that type.
                dbHelper.database.update("Cauhoi", values, "include_A1=? AND question_type=?",
                        new String[]{"1", String.valueOf(questionType)});
                break;
            case "A2":
                dbHelper.database.update("Cauhoi", values, "include_A2=? AND question_type=?",
                        new String[]{"1", String.valueOf(questionType)});
                break;
            case "A3":
            case "A4":
                dbHelper.database.update("Cauhoi", values, "include_A3A4=? AND question_type=?",
                        new String[]{"1", String.valueOf(questionType)});
                break;
            case "B1":
                dbHelper.database.update("Cauhoi", values, "include_B1=? AND question_type=?",
                        new String[]{"1", String.valueOf(questionType)});
                break;
            case "B2":
            case "C":
            case "D":
            case "E":
            case "F":
                dbHelper.database.update("Cauhoi", values, "question_type=?", new String[]{String.valueOf(questionType)});
                break;
            default:
                break;
        }
    }
}
