package unnamed;

import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.syvelix.onthilaixe.activity.ThiActivity;

/**
 * UI Handler for exam mode
 */
public final class ExamHandler extends Handler {

    /**
     * ThiActivity class
     */
    final ThiActivity activity;

    /**
     * UI Handler for exam mode
     *
     * @param activity ThiActivity class
     */
    public ExamHandler(ThiActivity activity) {
        // The no-argument constructor binds to the constructing thread's Looper; that thread must
        // have one.
        super();
        this.activity = activity;
    }

    /**
     * Handles UI messages by code
     */
    @Override
    public final void handleMessage(Message inputMessage) {
        super.handleMessage(inputMessage);

        // based on message code
        switch (inputMessage.what) {

            case 0:

                // Update drawer layout
                ThiActivity.getCountdownText(activity).setVisibility(TextView.VISIBLE);
                ThiActivity.getModeTitle(activity).setText(2131755067);
                ThiActivity.getStatusLabel(activity).setVisibility(TextView.INVISIBLE);
                ThiActivity.getReviewPanel(activity).setClickable(false);
                ThiActivity.getSlidingPanel(activity).setPanelState(PanelState.COLLAPSED);

                // Stop active timer
                if (ThiActivity.getTimer(activity) != null) {
                    // The null check covers the case where no timer exists yet.
                    ThiActivity.getTimer(activity).cancel();
                }
                ThiActivity.startTimerFor(activity, ThiActivity.getTimeLimitFor(ThiActivity.getSubjectType(activity)));

                //////////////////////////////////////////////////////////////////////
                // Launch fresh mode                                                //
                //////////////////////////////////////////////////////////////////////

                ThiActivity.setQuestions(activity, ThiActivity.loadQuestions(ThiActivity.getSubjectType(activity)));
                // Questions are loaded before the adapter is built, since the adapter receives
                // that list.
                ThiActivity.resetMode(activity);
                ThiActivity.reloadExam(activity);

                // Prepare adapter with exam with new data set, overwrite previous one
                ThiActivity.setPagerAdapter(activity, new QuestionPagerAdapter2(activity.getSupportFragmentManager(), activity, ThiActivity.getQuestions(activity), ThiActivity.getTestIndex(activity), ThiActivity.getMode(activity)));
                ThiActivity.getQuestionPager(activity).setAdapter(ThiActivity.getPagerAdapter(activity));
                // Always restarts at the first page, matching the counter set below, e.g. "(1/30)"
                // for 30 questions.
                ThiActivity.getQuestionPager(activity).setCurrentItem(0);

                // Also set question counter to display number of questions
                ThiActivity.getCounterText(activity).setText("(1/" + ThiActivity.getQuestions(activity).size() + ")");

                // Clear and populate state
                ThiActivity.getAnswerStates(activity).clear();
                // States are cleared first so initAnswerStates starts from an empty collection.
                ThiActivity.initAnswerStates(activity);

                // Sync data with interface
                ThiActivity.getGridAdapter(activity).notifyDataSetChanged();

                // Hide the overlay after 300 milliseconds
                new Handler().postDelayed(new ResetPanelRunnable(this), 300);
                break;

            /**
             * UI Handler
             * Will update progress bar and its label
             */
            case 1:
                // obj must be an Integer; a null obj throws NullPointerException and another type
                // ClassCastException.
                int progress = (int) inputMessage.obj;
                ThiActivity.getProgressBar(activity).setProgress(progress);
                ThiActivity.getPercentText(activity).setText(String.valueOf(progress));
                break;

            /**
             * UI Handler
             * Collapse the sliding panel
             */
            case 2:
                ThiActivity.getSlidingPanel(activity).setPanelState(PanelState.COLLAPSED);
                break;
        }
    }
}
