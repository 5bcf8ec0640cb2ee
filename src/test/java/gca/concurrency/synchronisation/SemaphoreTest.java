/*
 * Checks that a two-permit semaphore reaches zero after two downs, blocks a third down on another
 * thread, and releases it on up.
 */
package gca.concurrency.synchronisation;

import static org.junit.Assert.*;

import org.junit.Test;

public class SemaphoreTest
{
  @Test(timeout = 10000)
  public void downBlocksAtZeroUntilUp () throws Exception
  {
    final Semaphore s = new Semaphore (2);
    s.down ();
    s.down ();
    assertEquals (0, s.getCapacity());

    Thread taker = new Thread (s::down);
    taker.start ();
    taker.join (200);
    assertTrue (taker.isAlive());

    s.up ();
    taker.join ();
    assertEquals (0, s.getCapacity());
  }
}
