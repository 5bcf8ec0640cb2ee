/*
 * Initial state of an ActiveObject: only start is allowed, and stop, sleep and wait fail their
 * assertions.
 */
package gca.concurrency.activity;

import gca.concurrency.synchronisation.WaitCondition;

class InitState extends State
{
	InitState()
	{
	}

	InitState (ActiveObject obj, String name)
	{
		super (obj, name);
		assert obj != null;
		assert name != null;
	}

	  void start ()
	  {
	    // inside synchronised (this)
	    obj.changeCurrentState (obj.runningState);
	    // The state is switched before the thread starts, so the worker never sees the initial
	    // state.
	    obj.worker.start();
	  }

	  void stop ()
	  {
	    assert false;
	  }

	  void sleep (long delay) 
	  {
	    assert false;
	  }
	  
	  void wait (WaitCondition cond) 
	  {
	    assert false;
	  }

}
