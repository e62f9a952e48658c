package unnamed;

import android.view.View;

import com.syvelix.onthilaixe.activity.CauHoiOnThiActivity;

final class DelayedShowRunnable implements Runnable {
    final ResetHandler owner;

    DelayedShowRunnable(ResetHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Fades the overlay out to GONE once the reset has redrawn the pager.
        CauHoiOnThiActivity.fadeView(CauHoiOnThiActivity.getOverlay(owner.activity), View.GONE, 0f);
    }
}
