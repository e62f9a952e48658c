/*
 * Routes clicks on the exam screen's panels, arrows and icons to actions on ThiActivity, choosing
 * the action by view id. The sliding result panel toggles between COLLAPSED and ANCHORED, and the
 * question pager steps by one page. The end drawer opens or closes based on the activity's
 * panel-expanded and first-launch flags. Those flags are shared with AnswerIconCallback, which
 * sets panel-expanded to false when the drawer opens and to true when it closes. Clicks on any
 * other id do nothing.
 */
package unnamed;

import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;
import android.support.v4.view.GravityCompat;
import android.view.View;

import com.syvelix.onthilaixe.activity.ThiActivity;

/**
 * Action when clicked on sidebar or bottom bar
 */
public final class ExamToolbarClickListener implements View.OnClickListener {

    /**
     * ThiActivity class
     */
    final ThiActivity activity;

    /**
     * Action when click on sidebar or bottom bar
     * @param activity ThiActiviy class
     */
    public ExamToolbarClickListener(ThiActivity activity)
    {

        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (view.getId()) {
            /**
             * Will refresh score and display
             */
            case R.id.bottom_panel:
                // The panel state is compared by name. Any state other than COLLAPSED or ANCHORED
                // matches neither branch, so the click then does nothing.
                String scoreState = ThiActivity.getSlidingPanel(activity).getPanelState().toString();

                if (scoreState.equals("COLLAPSED")) {
                    ThiActivity.getStatusLabel(activity).setText("Xem kết quả");
                    ThiActivity.getSlidingPanel(activity).setPanelState(PanelState.ANCHORED);
                    // The score is refreshed only after the panel is set to ANCHORED.
                    ThiActivity.refreshScore(activity);
                } else if (scoreState.equals("ANCHORED")) {
                    ThiActivity.getStatusLabel(activity).setText("Đóng");
                    ThiActivity.getSlidingPanel(activity).setPanelState(PanelState.COLLAPSED);
                }
                break;

            /**
             * Move to the next question
             */
            case R.id.icon_next:
                int currentNextPosition = ThiActivity.getQuestionPager(activity).getCurrentItem();
                // There is no bound check here; ExamPageChangeListener hides the next button on
                // the last page and the previous button on the first.
                ThiActivity.getQuestionPager(activity).setCurrentItem(currentNextPosition + 1);
                break;

            /**
             * Move to the previous question
             */
            case R.id.icon_prev:
                int currentPrevPosition = ThiActivity.getQuestionPager(activity).getCurrentItem();
                ThiActivity.getQuestionPager(activity).setCurrentItem(currentPrevPosition - 1);
                break;

            /**
             * Collapse the review panel
             */
            case R.id.mode_text:

                // A true panel-expanded flag means the drawer was last reported closed, so this
                // opens it. First launch forces it open once, and clearFirstLaunch then removes
                // that override.
                if (ThiActivity.isPanelExpanded(activity) || ThiActivity.isFirstLaunch(activity)) {
                    ThiActivity.getDrawerLayout(activity).openDrawer(GravityCompat.END);
                    ThiActivity.clearFirstLaunch(activity);
                }

                ThiActivity.getSlidingPanel(activity).setPanelState(PanelState.COLLAPSED);
                break;

            /**
             * Toggle the panel icon state
             */
            case R.id.icon_status:
                // If the drawer was last reported open and this is not the first launch, the
                // drawer closes. Otherwise it opens, and in mode 1 code 2 is also sent to the
                // handler callback; ExamHandler handles code 2 by collapsing the sliding panel.
                if (!ThiActivity.isPanelExpanded(activity) && !ThiActivity.isFirstLaunch(activity)) {
                    ThiActivity.getDrawerLayout(activity).closeDrawer(GravityCompat.END);
                } else {
                    ThiActivity.getDrawerLayout(activity).openDrawer(GravityCompat.END);

                    if (ThiActivity.getMode(activity) == 1) {
                        ThiActivity.getHandlerCallback(activity).sendEmptyMessage(2);
                    }

                    ThiActivity.clearFirstLaunch(activity);
                }
                break;

            /**
             * Retry or finish the test depending on mode
             */
            case R.id.result_panel:

                // Mode 1 offers a retry. Any other mode asks whether to finish the test, passing 1
                // where ExamCountDownTimer's time-up path passes 0.
                if (ThiActivity.getMode(activity) == 1) {
                    ThiActivity.showRetryDialog(activity);
                } else {
                    ThiActivity.showResultDialog(activity, "Bạn muốn kết thúc bài thi ? ", 1);
                }
                break;

            /**
             * Toggle the review panel
             */
            case R.id.label_mode_text:
                String scoreState2 = ThiActivity.getSlidingPanel(activity).getPanelState().toString();

                // Same toggle as R.id.bottom_panel, but the status label text is left unchanged.
                if (scoreState2.equals("COLLAPSED"))
                {
                    ThiActivity.getSlidingPanel(activity).setPanelState(PanelState.ANCHORED);
                    ThiActivity.refreshScore(activity);
                } else if (scoreState2.equals("ANCHORED"))
                {
                    ThiActivity.getSlidingPanel(activity).setPanelState(PanelState.COLLAPSED);
                }
                break;
        }

    }
}
