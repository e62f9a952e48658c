package unnamed;

import android.content.DialogInterface;
import android.util.Log;

import com.syvelix.onthilaixe.activity.ThiActivity;

/**
 * Method Listener called when the pause of the test is confirmed
 */
public final class FinishTestListener implements DialogInterface.OnClickListener {

    /**
     * ThiActivity class
     */
    final ThiActivity activity;
     /**
     * AlertDialog Class
     */
    final AlertDialogBuilder dialog;
    /**
     * Method Listener called when the pause of the test is confirmed
     *
     * @param activity ThiActivity class
     */
    public FinishTestListener(ThiActivity activity, AlertDialogBuilder dialog) {

        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * On confirm button clicked
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {

        // The timer is resumed first, then its remaining time is read and saved as the test's
        // progress.
        ThiActivity.getTimer(activity).resume();
        // Save remaining exam time
        ThiActivity.getResultDao(activity).updateCurrentTime(ThiActivity.getTestIndex(activity), (int) ThiActivity.getTimer(activity).getRemaining());
        Log.i("CURRENTTIME", "onClick: "+ThiActivity.getTimer(activity).getRemaining());
        // The dialog is closed while the activity still exists, before finish().
        this.dialog.getDialog().dismiss();
        // Finish Activity
        activity.finish();
    }
}
