package unnamed;

import android.view.View;

import com.syvelix.onthilaixe.activity.CauHoiOnThiActivity;

public final class QuestionPagerListener implements PageChangeListener {
    final CauHoiOnThiActivity activity;

    public QuestionPagerListener(CauHoiOnThiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {

    }

    @Override
    public void onPageSelected(int position) {
        // Position is zero-based, so page 2 of 20 questions shows "3/20".
        CauHoiOnThiActivity.getCounterText(activity).setText((position + 1) + "/" + CauHoiOnThiActivity.getQuestions(activity).size());
        // The first page hides the getNextButton view and the last page hides the getPrevButton
        // view. With a single question, both checks match and getNextButton ends up visible.
        if (position == 0) {
            CauHoiOnThiActivity.getNextButton(activity).setVisibility(View.INVISIBLE);
        } else if (position > 0 && position < CauHoiOnThiActivity.getQuestions(activity).size() - 1) {
            CauHoiOnThiActivity.getNextButton(activity).setVisibility(View.VISIBLE);
        }
        if (position == (CauHoiOnThiActivity.getQuestions(activity).size() - 1)) {
            CauHoiOnThiActivity.getPrevButton(activity).setVisibility(View.INVISIBLE);
            CauHoiOnThiActivity.getNextButton(activity).setVisibility(View.VISIBLE);
        } else {
            CauHoiOnThiActivity.getPrevButton(activity).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
