/*
 * Routes toolbar clicks by view id. The menu button toggles the end-side drawer, the arrow buttons
 * move the pager one page back or forward, and the reset button asks for confirmation in a restart
 * dialog. Other ids do nothing.
 */
package unnamed;

import android.support.v4.view.GravityCompat;
import android.view.View;

import com.syvelix.onthilaixe.R;
import com.syvelix.onthilaixe.activity.CauHoiOnThiActivity;

public final class NavigationClickListener implements View.OnClickListener {
    final CauHoiOnThiActivity activity;

    public NavigationClickListener(CauHoiOnThiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_menu_question_panel:
                // Swiping enabled means the drawer is closed, so the tap opens it. The first-load
                // flag also allows opening and is then cleared, so later taps depend on the swipe
                // flag alone.
                if (CauHoiOnThiActivity.isPageSwipeEnabled(activity) || CauHoiOnThiActivity.isFirstLoad(activity)) {
                    CauHoiOnThiActivity.getDrawerLayout(activity).openDrawer(GravityCompat.END);
                    CauHoiOnThiActivity.clearFirstLoad(activity);
                } else {
                    CauHoiOnThiActivity.getDrawerLayout(activity).closeDrawer(GravityCompat.END);
                }
                break;
            case R.id.btn_previous_question:
                int previousPagePosition = CauHoiOnThiActivity.getViewPager(activity).getCurrentItem();
                // On the first page this asks for -1, which ViewPager clamps to 0, so the page
                // stays put.
                CauHoiOnThiActivity.getViewPager(activity).setCurrentItem(previousPagePosition - 1);
                break;
            case R.id.btn_next_question:
                int nextPagePosition = CauHoiOnThiActivity.getViewPager(activity).getCurrentItem();
                // Past the last page, ViewPager likewise clamps to the final index.
                CauHoiOnThiActivity.getViewPager(activity).setCurrentItem(nextPagePosition + 1);
                break;
            case R.id.btn_reset:
                CauHoiOnThiActivity.showRestartDialog(activity);
                break;
        }
    }
}
