package unnamed;

import android.support.v4.view.GravityCompat;
import com.syvelix.onthilaixe.activity.ThiActivity;

/**
 * Method called when position was selected
 */
public final class PageSelectedListener implements PositionClickListener {

    /**
     * ThiActivity class
     */
    final ThiActivity activity;

    /**
     * Method called when position was selected
     * @param activity activity of ThiActivity class
     */
    public PageSelectedListener(ThiActivity activity)
    {

        this.activity = activity;
    }

    @Override
    public final void onPositionClick(int position) {

        ThiActivity.getQuestionPager(activity).setCurrentItem(position);

        // If the panel is not expanded, update the icon and mark it expanded
        if (!ThiActivity.isPanelExpanded(activity)) {
            ThiActivity.getDrawerLayout(activity).closeDrawer(GravityCompat.END);
            ThiActivity.setPanelExpanded(activity, true);
        }
    }

}
