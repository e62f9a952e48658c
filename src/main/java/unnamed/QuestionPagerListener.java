/*
 * Updates the question counter and the back and forward arrows each time a page is selected. Both
 * read the size of the activity's question list as it is at selection time.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.syvelix.onthilaixe.activity.CauHoiOnThiActivity;

public final class QuestionPagerListener implements ViewPager.OnPageChangeListener {
    final CauHoiOnThiActivity activity;

    public QuestionPagerListener(CauHoiOnThiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Position is zero-based, so position 4 of 20 questions shows "5/20".
        CauHoiOnThiActivity.getCounterText(activity).setText((position + 1) + "/" + CauHoiOnThiActivity.getQuestions(activity).size());
        // The first page hides the back arrow and the last page the forward arrow. With a single
        // question, both checks match and the back arrow ends up visible.
        if (position == 0) {
            CauHoiOnThiActivity.getPrevButton(activity).setVisibility(View.INVISIBLE);
        } else if (position > 0 && position < CauHoiOnThiActivity.getQuestions(activity).size() - 1) {
            CauHoiOnThiActivity.getPrevButton(activity).setVisibility(View.VISIBLE);
        }
        // With 20 questions this matches position 19, which hides the forward arrow and shows the
        // back arrow.
        if (position == (CauHoiOnThiActivity.getQuestions(activity).size() - 1)) {
            CauHoiOnThiActivity.getNextButton(activity).setVisibility(View.INVISIBLE);
            CauHoiOnThiActivity.getPrevButton(activity).setVisibility(View.VISIBLE);
        } else {
            CauHoiOnThiActivity.getNextButton(activity).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
