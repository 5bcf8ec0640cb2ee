/*
 * Exercises a worker base class whose subclasses supply doWork. The tests check that start runs
 * doWork on a thread with the given name, that stop ends a loop polling mustStop, that sleep waits
 * at least its delay, and that wait blocks until a condition turns true. The worker thread writes
 * its results into the volatile fields, and the assertions read them only after waitUntilStopped
 * returns.
 */
package gca.concurrency.activity;

import static org.junit.Assert.*;

import gca.concurrency.synchronisation.WaitCondition;
import org.junit.Test;

public class ActiveObjectTest
{
  /**
   * Written on the worker thread and read on the test thread; volatile makes each write visible
   * without a lock.
   */
  private volatile String workerName;
  private volatile long loops;
  private volatile long slept;
  private volatile boolean ready;
  private volatile boolean afterWait;

  @Test(timeout = 10000)
  public void doWorkRunsOnItsOwnNamedThreadUntilStopped () throws Exception
  {
    // a busy loop: the stop request must reach the worker without any sleep in between
    ActiveObject o = new ActiveObject ("worker-a")
    {
      protected void doWork ()
      {
        workerName = Thread.currentThread().getName();
        long n = 0;
        while (!mustStop()) {
          n++;
        }
        loops = n;
      }
    };
    o.start ();
    // The pause gives the worker time to enter its loop, so loops has counted at least one pass
    // before stop.
    Thread.sleep (200);
    o.stop ();
    o.waitUntilStopped ();
    assertEquals ("worker-a", workerName);
    assertTrue (loops > 0);
  }

  @Test(timeout = 10000)
  public void sleepPausesAtLeastTheDelay () throws Exception
  {
    ActiveObject o = new ActiveObject ()
    {
      protected void doWork ()
      {
        long start = System.currentTimeMillis();
        sleep (100);
        slept = System.currentTimeMillis() - start;
      }
    };
    o.start ();
    o.waitUntilStopped ();
    assertTrue (slept >= 100);
  }

  @Test(timeout = 20000)
  public void stopRightAfterStartEndsTheWorker ()
  {
    // Twenty rounds repeat the start-then-stop race. A stop request that arrives before doWork
    // first checks mustStop must still end the loop, and a hang shows up as the timeout.
    for (int i = 0; i < 20; i++) {
      ActiveObject o = new ActiveObject ()
      {
        protected void doWork ()
        {
          while (!mustStop()) {
            sleep (5);
          }
        }
      };
      o.start ();
      o.stop ();
      o.waitUntilStopped ();
    }
  }

  @Test(timeout = 10000)
  public void waitReturnsOnceTheConditionHolds () throws Exception
  {
    ActiveObject o = new ActiveObject ()
    {
      protected void doWork ()
      {
        wait (new WaitCondition (this)
        {
          public boolean evaluate ()
          {
            return ready;
          }
        });
        afterWait = true;
      }
    };
    o.start ();
    Thread.sleep (200);
    // ready is still false, so after 200 ms the worker must still be blocked inside wait.
    assertFalse (afterWait);
    ready = true;
    o.waitUntilStopped ();
    assertTrue (afterWait);
  }
}
