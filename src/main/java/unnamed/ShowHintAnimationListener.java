package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.syvelix.onthilaixe.activity.ThiActivity;

/**
 * Confirms a retry: starts the background handler that clears the test and fades in the overlay.
 */
public final class ShowHintAnimationListener implements DialogInterface.OnClickListener {
    /**
     *  ThiActivity Class
     */
    final ThiActivity activity;

    /**
     * @param activity ThiActivity Class
     */
    public ShowHintAnimationListener(ThiActivity activity)
    {

        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Sends message 0 to the background handler, then shows the overlay faded to 0.4 alpha.
        ThiActivity.getBackgroundHandler(activity).sendEmptyMessage(0);
        ThiActivity.animateFade(ThiActivity.getOverlay(activity), View.VISIBLE, 0.4f);
    }
}
