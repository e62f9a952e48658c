/*
 * Keeps the menu button and page swiping in step with the drawer: opening sets one icon and turns
 * swiping off, closing sets the other icon and turns swiping back on.
 */
package unnamed;

import android.view.View;
import android.support.v4.widget.DrawerLayout;
import com.syvelix.onthilaixe.activity.CauHoiOnThiActivity;

public final class ImageToggleCallback extends DrawerLayout.SimpleDrawerListener {
    final CauHoiOnThiActivity activity;

    public ImageToggleCallback(CauHoiOnThiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {
        CauHoiOnThiActivity.getMenuButton(activity).setImageResource(2131230836);
        CauHoiOnThiActivity.getMenuButton(activity).getDrawable();
        // NavigationClickListener and PageSelectListener read this flag as the drawer-open marker,
        // since it is false while the drawer is open.
        CauHoiOnThiActivity.setPageSwipeEnabled(activity, false);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        CauHoiOnThiActivity.getMenuButton(activity).setImageResource(2131230837);
        CauHoiOnThiActivity.getMenuButton(activity).getDrawable();
        CauHoiOnThiActivity.setPageSwipeEnabled(activity, true);
    }
}
