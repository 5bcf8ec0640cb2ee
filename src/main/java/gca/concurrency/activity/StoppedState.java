/*
 * Final state, reached when doWork returns or the worker is joined: a repeated stop is ignored,
 * and start, sleep and wait fail their assertions.
 */
package gca.concurrency.activity;

import gca.concurrency.synchronisation.WaitCondition;

class StoppedState extends State
{
  StoppedState()
  {
  }

  StoppedState (ActiveObject obj, String name)
  {
	  super (obj, name);
    assert obj != null;
    assert name != null;
  }

  void start ()
  {
    assert false;
  }

  void stop()
  {
    return;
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
