package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.syvelix.onthilaixe.activity.ThiActivity;

/**
 * Updates the question counter and navigation buttons when the page changes
 */
public final class ExamPageChangeListener implements ViewPager.OnPageChangeListener {

    /**
     *  ThiActivity Class
     */
    final ThiActivity activity;

    /**
     * Updates the question counter and navigation buttons when the page changes
     * @param activity ThiActivity class
     */
    public ExamPageChangeListener(ThiActivity activity)
    {

        this.activity = activity;
    }

    /**
     * Scroll callbacks are required by the interface; only page selection updates the UI.
     */
    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {

    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    /**
     * Will display the position of the current page on top the layout
     * Also will hide buttons if on first page or last page
     * @param position selected page position
     */
    @Override
    public final void onPageSelected(int position) {

        // Position is zero-based, so the third of 30 questions (position 2) shows "3/30".
        ThiActivity.getCounterText(activity).setText(position + 1 + "/" + ThiActivity.getQuestions(activity).size());

        // The first page hides the back arrow and the last page the forward arrow
        if (position == 0) {
            ThiActivity.getPrevButton(activity).setVisibility(View.INVISIBLE);
        } else if (position > 0 && position < ThiActivity.getQuestions(activity).size() - 1) {
            ThiActivity.getPrevButton(activity).setVisibility(View.VISIBLE);
        }

        // The last page is position size - 1; on a 30-question exam that is position 29.
        if (position == ThiActivity.getQuestions(activity).size() - 1) {
            ThiActivity.getNextButton(activity).setVisibility(View.INVISIBLE);
        } else {
            ThiActivity.getNextButton(activity).setVisibility(View.VISIBLE);
        }
    }
}
