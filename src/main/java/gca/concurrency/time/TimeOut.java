/*
 * A Timer that calls onTimeOut once after its delay and then requests its own stop.
 */
package gca.concurrency.time;

public abstract class TimeOut extends Timer
{
  long time;

  public TimeOut (long time)
  {
	super(time);
    this.time = time;
  }

  public void onTimer()
  {
    onTimeOut();
    requestStop();
  }

  public abstract void onTimeOut();
}
