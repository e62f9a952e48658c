/*
 * Wraps AlertDialog.Builder: the setters forward to it, and create or show builds the dialog and
 * stores it. getDialog therefore returns null until then and afterwards returns the last dialog
 * made.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * Builds a dialog and keeps the one it made, so that the button listeners can dismiss it.
 */
public final class AlertDialogBuilder {
    private final AlertDialog.Builder builder;
    private AlertDialog dialog;

    public AlertDialogBuilder(Context context) {
        this.builder = new AlertDialog.Builder(context);
    }

    public void setMessage(String message) {
        builder.setMessage(message);
    }

    public void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
    }

    public void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
    }

    public AlertDialog create() {
        dialog = builder.create();
        return dialog;
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    /**
     * Each call builds a new dialog and replaces the stored one.
     */
    public void show() {
        create().show();
    }
}
