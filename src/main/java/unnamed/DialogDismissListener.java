/*
 * Closes a dialog from one of its buttons and leaves questions and progress as they are.
 */
package unnamed;

import android.content.DialogInterface;

import com.syvelix.onthilaixe.activity.CauHoiOnThiActivity;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    final CauHoiOnThiActivity activity;
    final AlertDialogBuilder dialog;

    public DialogDismissListener(CauHoiOnThiActivity activity, AlertDialogBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The dialog is reached through the stored builder wrapper; the button index plays no
        // part.
        dialog.getDialog().dismiss();
    }
}
