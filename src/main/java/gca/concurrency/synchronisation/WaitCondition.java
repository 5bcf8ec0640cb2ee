/*
 * Base for a boolean test that an ActiveObject's wait polls until it returns true.
 */
package gca.concurrency.synchronisation;

import gca.concurrency.activity.ActiveObject;

public abstract class WaitCondition {

  ActiveObject obj;
  
  public WaitCondition (ActiveObject obj)
  {
    this.obj = obj;
  }
  public abstract boolean evaluate();

}
