/*
 * Checks that a reentrant synchroniser counts nested enters and reports busy only to threads other
 * than its holder, until the exits match the enters.
 */
package gca.concurrency.synchronisation;

import static org.junit.Assert.*;

import org.junit.Test;

public class SynchroniserTest
{
  private boolean busyForOther (Synchroniser s) throws Exception
  {
    // The one-element array carries the lambda's result out; join makes the write visible before
    // it is read.
    final boolean[] busy = new boolean[1];
    Thread other = new Thread (() -> busy[0] = s.isBusy());
    other.start ();
    other.join ();
    return busy[0];
  }

  @Test
  public void busyForAnotherThreadWhileEntered () throws Exception
  {
    Synchroniser s = new Synchroniser ();
    s.enter ();
    s.enter ();
    assertEquals (2, s.getDepth());
    assertFalse (s.isBusy());
    assertTrue (busyForOther (s));

    s.exit ();
    s.exit ();
    assertEquals (0, s.getDepth());
    assertFalse (busyForOther (s));
  }
}
