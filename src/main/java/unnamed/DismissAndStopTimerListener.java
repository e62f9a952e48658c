package unnamed;

import android.content.DialogInterface;

import com.syvelix.onthilaixe.activity.ThiActivity;

/**
 * Method Listener called Cancel Button clicked: dismisses the dialog and resumes the timer
 */
public final class DismissAndStopTimerListener implements DialogInterface.OnClickListener {

    /**
     * ThiActivity class
     */
    final ThiActivity activity;

    /**
     * AlertDialog Class
     */
    final AlertDialogBuilder dialog;

    /**
     * Method Listener called Cancel Button clicked: dismisses the dialog and resumes the timer
     *
     * @param activity ThiActivity class
     */
    public DismissAndStopTimerListener(ThiActivity activity, AlertDialogBuilder dialog) {

        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * On Cancel Button Clicked
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Dismisses the dialog held by the builder rather than the one passed to onClick, then
        // resumes the timer so the exam countdown carries on.
        this.dialog.getDialog().dismiss();
       ThiActivity.getTimer(activity).resume();
    }
}
