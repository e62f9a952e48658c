package unnamed;

import android.content.DialogInterface;

import com.syvelix.onthilaixe.activity.ThiActivity;

/**
 * Dismiss Dialog listener for ThiActivity
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {

    /**
     * ThiActivity Class
     */
    final ThiActivity activity;

    /**
     * AlertDialog Class
     */
    final AlertDialogBuilder dialog;

    /**
     * Dismiss Dialog listener for ThiActivity
     * @param activity ThiActivity class
     */
    public DismissDialogListener(ThiActivity activity, AlertDialogBuilder dialog)
    {

        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Dismisses the builder's dialog rather than the onClick argument; no timer or state is
        // touched, unlike the cancel and continue listeners.
        this.dialog.getDialog().dismiss();
    }

}
