package unnamed;

import com.syvelix.onthilaixe.activity.CauHoiOnThiActivity;

public final class ImageToggleCallback implements AnimatedImageCallback {
    final CauHoiOnThiActivity activity;

    public ImageToggleCallback(CauHoiOnThiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPanelSlide(float slideOffset) {

    }

    /**
     * While the panel is open, page swipe is disabled. Other listeners read that flag as "panel
     * open", so this pairing must stay in sync.
     */
    @Override
    public void onPanelOpened() {
        CauHoiOnThiActivity.getFavoriteButton(activity).setImageResource(2131230836);
        CauHoiOnThiActivity.getFavoriteButton(activity).getDrawable();
        CauHoiOnThiActivity.setPageSwipeEnabled(activity, false);
    }

    @Override
    public void onPanelClosed() {
        CauHoiOnThiActivity.getFavoriteButton(activity).setImageResource(2131230837);
        CauHoiOnThiActivity.getFavoriteButton(activity).getDrawable();
        // Closing the panel enables swiping again and switches the button back to the other image.
        CauHoiOnThiActivity.setPageSwipeEnabled(activity, true);
    }
}
