/*
 * Moves the pager to a position picked in the question list and closes the drawer if it is open.
 */
package unnamed;

import android.support.v4.view.GravityCompat;
import com.syvelix.onthilaixe.activity.CauHoiOnThiActivity;

public final class PageSelectListener implements PositionClickListener {
    final CauHoiOnThiActivity activity;

    public PageSelectListener(CauHoiOnThiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositionClick(int position) {
        CauHoiOnThiActivity.getViewPager(activity).setCurrentItem(position);
        // Swiping off marks the drawer as open; the flag is turned back on here as well as in the
        // drawer's close callback.
        if (!CauHoiOnThiActivity.isPageSwipeEnabled(activity)) {
            CauHoiOnThiActivity.getDrawerLayout(activity).closeDrawer(GravityCompat.END);
            CauHoiOnThiActivity.setPageSwipeEnabled(activity, true);
        }
    }
}
