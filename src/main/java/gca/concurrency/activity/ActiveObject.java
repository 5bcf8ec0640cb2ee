/*
 * Runs a subclass's doWork on a worker thread of its own, created when the object is constructed.
 * The current State object answers each start, stop, sleep and wait call. The state goes from
 * initial to running on start, switches to unresponsive around each sleep or wait, and becomes
 * stopped after doWork returns. Stopping is cooperative: stop only raises a flag that doWork must
 * poll through mustStop.
 */
package gca.concurrency.activity;

import gca.concurrency.synchronisation.WaitCondition;

public abstract class ActiveObject implements Runnable
/*
 *  An object that has its own activity thread.
 *	The subclasses need only to come up with a 'doWork' method that implements the desired behaviour.  
 *  Preconditions:
 *			doWork
 *				-- assert true;	
 *			changeCurrentState(State newState)
 *  				newState is not null
 *				-- assert newState != null;
 */
{
  private String   name;
  /**
   * Volatile because the controlling thread and the worker both read and replace it.
   */
  private volatile State  currentState; 	// STATE PATERN

  /**
   * Set by requestStop from the controlling thread and read by the worker's polling loop, so it is
   * volatile to make the change visible there.
   */
  private volatile boolean mustStop;
  
  Thread   worker;
    
  State    initState;         // STATE PATERN
  State    runningState;      // STATE PATERN
  State    stoppedState;      // STATE PATERN
  State	   unresponsiveState; // STATE PATERN
  
  public ActiveObject ()
  {
    setUp ("ActiveObject-" + System.nanoTime());
  }

  public ActiveObject (String name)
  {
    assert name != null;
    
    setUp (name);
  }
  
  public long getId ()
  {
	  return worker.getId ();
  }

  public String getName()
  {
    return this.name;
  }

  public synchronized void start ()
  {
	assert worker != Thread.currentThread();
    // Synchronized so two concurrent calls cannot both pass InitState.start and start the thread
    // twice; in any later state start fails its assertion.
    this.currentState.start ();
  }

  public synchronized void stop ()
  {
	assert worker != Thread.currentThread();
	this.currentState.stop ();
  }

  public void waitUntilStopped ()
  {
	assert worker != Thread.currentThread();
	// Loops because join returns early on an interrupt, which is swallowed; a worker that was
	// never started is not alive, so this returns at once and moves it to the stopped state.
	while(this.worker.isAlive()) {
      try
      { this.worker.join(); } catch (InterruptedException ex) {} 
    }
    changeCurrentState (this.stoppedState);
  }

  protected  abstract void doWork();

  protected void requestStop()
  {
    mustStop = true;
  }
  
  protected boolean mustStop()
  {
	assert worker == Thread.currentThread();
    return mustStop;
  }

  protected void sleep (long delay)
  {
	assert delay >= 0;
	assert worker == Thread.currentThread();
	// While running, RunningState switches to the unresponsive state and calls back here, so the
	// actual blocking is done by UnresponsiveState.
	this.currentState.sleep (delay);
  }
  
  protected  void wait (WaitCondition cond) 
  {
	assert cond != null;
	assert worker == Thread.currentThread();
	this.currentState.wait(cond);
  }

  /**
   * Runs on the worker; the stopped state is set only if doWork returns normally.
   */
  public void run ()
  {
    changeCurrentState (this.runningState);
    doWork();
    changeCurrentState (this.stoppedState);
  }

  /*
   * Private methods
   */

  private void setUp (String name)
  {
	this.name = name;
	// The thread's Runnable is this object, so starting it calls run.
	worker = new Thread(this, name);
    initState = new InitState (this, "Initial State");
    runningState = new RunningState (this, "Running State");
    stoppedState = new StoppedState (this, "Stopped State");
    unresponsiveState = new UnresponsiveState (this, "Unresponsive State"); 
    changeCurrentState (initState);
  }

  void changeCurrentState (State newState)
  {
	assert newState != null;	
    this.currentState = newState;
  }
  

}
