/*
 * State held while the worker is blocked in sleep or wait. Stop still raises the flag, but the
 * worker sees it only after the blocking call ends.
 */
package gca.concurrency.activity;

import gca.concurrency.synchronisation.WaitCondition;

class UnresponsiveState extends State
{
	UnresponsiveState()
	  {
	  }

	  UnresponsiveState (ActiveObject obj, String name)
	  {
		  super (obj, name);
	    assert obj != null;
	    assert name != null;
	  }

	  void start ()
	  {
		assert false;
	  }

	  void stop ()
	  {
		  obj.requestStop();
	  }

	  void sleep (long delay)
	  {
	    // Elapsed wall-clock time is measured so a swallowed interrupt only cuts one Thread.sleep
	    // short, e.g. delay 100 interrupted at 30 ms sleeps the remaining 70; delay 0 skips the
	    // loop.
	    long initTime = System.currentTimeMillis();
	    long currTime = initTime;
	    
	    while (currTime - initTime < delay) {
		    try
		    {
		      // sleep only for the time still remaining
		      Thread.sleep (initTime + delay - currTime);
		    } 
		    catch (InterruptedException ex) {}
		    
		    currTime = System.currentTimeMillis();
	    }
	  }
	  
	  void wait (WaitCondition cond)
	  {
		// The worker thread object is the monitor for the timed wait, and evaluate runs while that
		// monitor is held.
		synchronized (obj.worker) {
		while (!cond.evaluate()) {
			try
		    {
			  // nothing notifies the worker, so the condition is rechecked every 10 ms
			  obj.worker.wait(10);
		    } 
			catch (InterruptedException ex) {}
		}
		}
	  }

}
