/*
 * ActiveObject whose worker repeatedly sleeps for delay milliseconds and then calls onTimer, until
 * a stop is requested.
 */
package gca.concurrency.time;

import gca.concurrency.activity.ActiveObject;

public abstract class Timer extends ActiveObject
{
	protected long delay;

	public Timer ()
	{
		super ("Timer-" + System.nanoTime());
		delay = 100L;
	}
	
	public Timer (long delay)
	{
		super ("Timer"); 
		// Negative delays are clamped, e.g. -5 becomes 0.
		this.delay = delay >= 0 ? delay : 0;
	}

	public Timer (String name)
	{
		super (name); 
		delay = 100L;
	}
	
	public Timer (String name, long delay)
	{
		super (name); 
		this.delay = delay >= 0 ? delay : 0;
	}

	public void doWork ()
	{
		// The flag is checked only before each sleep, so a stop requested mid-sleep still lets one
		// more onTimer run.
		while (!mustStop()) {
		    sleep (delay);
		    onTimer();
		}
	}
	
	public abstract void onTimer ();
	
}
