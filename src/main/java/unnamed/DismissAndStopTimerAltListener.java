package unnamed;

import android.content.DialogInterface;

import com.syvelix.onthilaixe.activity.ThiActivity;

/**
 * Method Listener called when Continue Button was clicked then resume time and dismiss dialog.
 */
public final class DismissAndStopTimerAltListener implements DialogInterface.OnClickListener {

    /**
     * ThiActivity class
     */
    final ThiActivity activity;

    /**
     * AlertDialog class
     */
    final AlertDialogBuilder dialog;

    /**
     * Method Listener called when Continue Button was clicked then resume time and dismiss dialog.
     * @param activity ThiActivity class
     */
    public DismissAndStopTimerAltListener(ThiActivity activity, AlertDialogBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * On Continue Button Clicked
     * Dismiss dialog then resume time.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Same steps as the cancel listener: the builder's own dialog is dismissed, not the
        // onClick argument, and the countdown resumes afterwards.
        this.dialog.getDialog().dismiss();
        ThiActivity.getTimer(activity).resume();
    }
}
