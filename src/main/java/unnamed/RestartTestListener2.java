package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.syvelix.onthilaixe.activity.ThiActivity;

/**
 * Method Listener called when the end of the test is confirmed
 */
public final class RestartTestListener2 implements DialogInterface.OnClickListener {

    /**
     * ThiActivity class
     */
    final ThiActivity activity;

    /**
     * Method Listener called when the end of the test is confirmed
     *
     * @param activity ThiActivity class
     */
    public RestartTestListener2(ThiActivity activity) {

        this.activity = activity;
    }

    /**
     * On confirm button clicked
     */
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // Save FinishTest mode history
        int correctCount = ThiActivity.getAnswerDao(activity).countCorrect(ThiActivity.getTestIndex(activity));
        // Records the finished attempt with its correct count before progress is reset to 0, so
        // the result is stored before the activity restarts.
        ThiActivity.getResultDao(activity).updateResult(ThiActivity.getTestIndex(activity), correctCount, 1);
        ThiActivity.getResultDao(activity).updateCurrentTime(ThiActivity.getTestIndex(activity), 0);

        // Reopen the test to show its result
        Intent intent = new Intent(activity, ThiActivity.class);
        // With SINGLE_TOP, an instance already on top of the stack gets the intent through
        // onNewIntent instead of a new instance being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // These extra keys must match what ThiActivity reads back.
        intent.putExtra("position_test", ThiActivity.getTestPosition(activity));
        intent.putExtra("index_test", ThiActivity.getTestIndex(activity));
        activity.startActivity(intent);

        // Restore the review panel click listener
        ThiActivity.getReviewPanel(activity).setOnClickListener(ThiActivity.getClickListener(activity));
    }
}
