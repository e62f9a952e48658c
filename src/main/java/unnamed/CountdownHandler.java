/*
 * Runs the ticks of a CountdownTimer on this handler's thread. Each message with what 1 reads the
 * remaining time, then finishes, waits out a last partial interval, or calls onTick and schedules
 * the next message.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

	final class CountdownHandler extends Handler {
		final CountdownTimer timer;

		CountdownHandler(CountdownTimer timer) {
			super();
			this.timer = timer;
		}

		@Override
		public final void handleMessage(Message message) {
			// Holds the timer's monitor, the same lock that start() takes, so a tick and start()
			// never run at once.
			synchronized (this.timer) {
				long remaining = this.timer.getRemaining();
				if (remaining <= 0L) {
					this.timer.cancel();
					this.timer.onFinish();
				} else if (remaining < this.timer.tickInterval) {
					sendMessageDelayed(
							obtainMessage(1), remaining);
				} else {
					long tickStart = SystemClock.elapsedRealtime();
					this.timer.onTick(remaining);
					// if onTick took longer than an interval, skip to the next full interval
					long delay;
					// Subtracts onTick's own run time and skips whole intervals it overran. For
					// example, interval 1000 and onTick taking 2300 ms gives -1300, then -300,
					// then 700.
					for (delay = this.timer.tickInterval
							- (SystemClock.elapsedRealtime() - tickStart); delay < 0L; delay = delay
							+ this.timer.tickInterval)
						;
					sendMessageDelayed(
							obtainMessage(1), delay);
				}
			}

		}
	}
