/*
 * Countdown that can pause and resume. start stores the duration as pending time, and resume turns
 * it into an absolute deadline and posts the first message to CountdownHandler. That handler calls
 * onTick about once per tickInterval and onFinish at zero. pause saves getRemaining back into
 * pendingMillis and removes queued ticks.
 */
package unnamed;

import android.os.SystemClock;

public abstract class CountdownTimer
{
  private CountdownHandler handler;
  private boolean autoStart;
  /**
   * Also acts as the paused flag: a value above zero means paused with that many ms left, and
   * resume resets it to 0.
   */
  private long pendingMillis;
  private long millisInFuture;
  private long stopTime;
  private final long initialMillis;
  final long tickInterval;
  
 
  
  public CountdownTimer(long millisInFuture)
  {
     this.handler = new CountdownHandler(this);
    this.millisInFuture = millisInFuture;
    initialMillis = this.millisInFuture;
    this.tickInterval = 1000L;
    this.autoStart = true;
  }
  
public abstract void onFinish();
  public abstract void onTick(long millisUntilFinished);

  public final void cancel()
  {
    this.handler.removeMessages(1);
  }
  

  
  public final synchronized CountdownTimer start()
  {
    // With a non-positive duration, onFinish runs here and pendingMillis is left unchanged, so the
    // resume call below does nothing unless time is still pending.
    if (millisInFuture <= 0L) {
      onFinish();
    } else {
      pendingMillis = millisInFuture;
    }
    if (this.autoStart) {
      resume();
    }
    return this;
  }
  
  
  public final void pause(){
  	if (!isPaused()){
  		pendingMillis=getRemaining();
  		cancel();
  		
  	}
  }
  
  public final void resume(){
  	if (isPaused()){
  		millisInFuture=pendingMillis;
  		stopTime=SystemClock.elapsedRealtime()+millisInFuture;
  		handler.sendMessage(handler.obtainMessage(1));
  		pendingMillis=0;
  	}
  }
  
  private boolean isPaused() {
		return pendingMillis > 0;

	}
  
  public final long getRemaining(){
  	return (isPaused())
  			? pendingMillis:
  			Math.max(0,stopTime-SystemClock.elapsedRealtime());
  }
}
