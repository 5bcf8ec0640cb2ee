/*
 * State while doWork executes: stop raises the stop flag, and sleep or wait pass through the
 * unresponsive state for the length of the blocking call.
 */
package gca.concurrency.activity;

import gca.concurrency.synchronisation.WaitCondition;

class RunningState extends State
{
  RunningState()
  {
  }

  RunningState (ActiveObject obj, String name)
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
    obj.changeCurrentState (obj.unresponsiveState);
    // Re-enters ActiveObject.sleep, which now dispatches to UnresponsiveState to do the waiting.
    obj.sleep (delay);
    obj.changeCurrentState (obj.runningState);
  }
  
  void wait (WaitCondition cond)
  {
	obj.changeCurrentState (obj.unresponsiveState);
    obj.wait (cond);
    obj.changeCurrentState (obj.runningState);
  }
}
