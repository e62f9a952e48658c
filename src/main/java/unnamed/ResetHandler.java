/*
 * On message 0, rebuilds the question grid and pager, hides the overlay after a delay and sets the
 * counter back to the first question.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.syvelix.onthilaixe.activity.CauHoiOnThiActivity;

public final class ResetHandler extends Handler {
    final CauHoiOnThiActivity activity;

    /**
     * The no-argument super constructor binds to the creating thread's looper, so that thread must
     * have one.
     */
    public ResetHandler(CauHoiOnThiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 0) {
            CauHoiOnThiActivity.loadGridQuestions(activity);
            CauHoiOnThiActivity.reloadPager(activity);
            // Handler() binds to the calling thread's looper. The overlay is hidden 300 ms
            // after the reload.
            new Handler().postDelayed(new DelayedShowRunnable(this), 300);
            // With 20 questions the counter reads "(1/20)".
            CauHoiOnThiActivity.getCounterText(activity).setText("(1/" + CauHoiOnThiActivity.getQuestions(activity).size() + ")");
        }
    }
}
