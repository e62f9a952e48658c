package unnamed;

import android.os.Message;

import com.syvelix.onthilaixe.activity.ThiActivity;

/**
 * Use to update progress step by step
 */
public final class ProgressTickRunnable implements Runnable {
    /**
     * ThiActivity Class
     */
    final ThiActivity activity;

    /**
     * Int for count
     */
    final int count;

    /**
     * Use to update progress step by step
     * @param activity ThiActivity Class
     * @param count Int for count
     */
    public ProgressTickRunnable(ThiActivity activity, int count) {

        this.activity = activity;
        this.count = count;
    }

    @Override
    public final void run() {
        // An interrupt during sleep ends the loop silently at the current value.
        try {
            // The inclusive bound sends count + 1 messages, values 0 to count, 30 ms apart; count
            // 100 takes about 3 s. The sleep means this must run off the UI thread.
            for (int i = 0; i <= count; i++) {

                // Pause thread for each tick( delay )
                Thread.sleep(30);
                Message message = ThiActivity.getHandlerCallback(activity).obtainMessage(1, i);
                ThiActivity.getHandlerCallback(activity).sendMessage(message);
            }

        } catch (Throwable ignored) {
        }
    }

}
