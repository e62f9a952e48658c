/*
 * When the dialog is confirmed, ends the current test. It saves the correct-answer count with the
 * value 1, sets the saved time to 0, stops the timer and reopens ThiActivity for the same test
 * position and index.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.syvelix.onthilaixe.activity.ThiActivity;

public final class RestartTestListener implements DialogInterface.OnClickListener {
    final ThiActivity activity;

    public RestartTestListener(ThiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Stores the result and sets the saved time back to 0.
        int correctCount = ThiActivity.getAnswerDao(activity).countCorrect(ThiActivity.getTestIndex(activity));
        ThiActivity.getResultDao(activity).updateResult(ThiActivity.getTestIndex(activity), correctCount, 1);
        ThiActivity.getResultDao(activity).updateCurrentTime(ThiActivity.getTestIndex(activity), 0);
        // Cancelling stops the running countdown before the screen is reopened.
        ThiActivity.getTimer(activity).cancel();
        Intent intent = new Intent(activity, ThiActivity.class);
        // SINGLE_TOP reuses ThiActivity if it is already on top and delivers the intent to
        // onNewIntent instead of creating a new instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("position_test", ThiActivity.getTestPosition(activity));
        intent.putExtra("index_test", ThiActivity.getTestIndex(activity));
        activity.startActivity(intent);
        // After the relaunch is requested, the review panel gets the activity's click listener
        // again.
        ThiActivity.getReviewPanel(activity).setOnClickListener(ThiActivity.getClickListener(activity));
    }

}
