/*
 * Base of the ActiveObject states; each subclass answers start, stop, sleep and wait for the
 * object held in obj.
 */
package gca.concurrency.activity;

import gca.concurrency.synchronisation.WaitCondition;

abstract class State
{
  protected ActiveObject obj;
  private String name;

  /**
   * Leaves obj and name null; the subclasses' no-argument constructors reach this.
   */
  State()
  {
	obj = null;
	name = null;  
  }

  State (ActiveObject obj, String name)
  {
    assert obj != null;
    assert name != null;

    this.obj = obj;
    this.name = name;
  }

  String getName()
  {
    return this.name;
  }

  abstract void start ();
  abstract void stop ();
  abstract void sleep (long delay);
  abstract void wait (WaitCondition cond);

}
