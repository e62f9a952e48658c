package unnamed;

import android.view.View;

import com.syvelix.onthilaixe.activity.ThiActivity;

/**
 * ResetPanelDelayedRunnable to reset panel after 300 milliseconds
 */
final class ResetPanelRunnable implements Runnable {

    final ExamHandler handler;

    /**
     * ResetPanelDelayedRunnable to reset panel after 300 milliseconds
     * @param handler Handler Class
     */
    ResetPanelRunnable(ExamHandler handler) {

        this.handler = handler;
    }

    @Override
    public final void run() {
        // Target alpha 0 with GONE, so the overlay stops drawing and takes no layout space.
        ThiActivity.animateFade(ThiActivity.getOverlay(handler.activity), View.GONE, 0);
    }

}
