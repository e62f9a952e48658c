package unnamed;

import com.syvelix.onthilaixe.activity.ThiActivity;

/**
 * Countdown timer for exam mode
 * OnTimerTickEvent
 * On Finished Exam
 */
public final class ExamCountDownTimer extends CountdownTimer {

    /**
     * ThiActivity Class
     */
    final ThiActivity activity;

    /**
     * Countdown timer for exam mode
     *
     * @param activity ThiActivity class
     * @param time     time for exam mode
     */
    public ExamCountDownTimer(ThiActivity activity, long time) {

        super(time);
        this.activity = activity;
    }

    /**
     * Method when time change
     *
     * @param time new time has changed
     */
    @Override
    public final void onTick(long time) {

        // Called on every tick with the remaining time, which replaces the countdown text.
        ThiActivity.getCountdownText(activity).setText(TimeFormatter.formatDuration(time));
    }

    /**
     * On Exam finished then show ResultDialog
     */
    @Override
    public final void onFinish() {
        ThiActivity.getCountdownText(activity).setText(2131755064);
        // Passes 0 as the last argument, whereas the finish button in exam mode passes 1 to the
        // same method.
        ThiActivity.showResultDialog(activity, "Bạn đã hết giờ làm bài  ", 0);
    }
}
