/*
 * Checks the timing classes. A repeating Timer fires at least one delay apart and not after stop,
 * a TimeOut fires exactly once and then ends, and Delayer.sleepUntil returns no earlier than the
 * given time with the lock still held.
 */
package gca.concurrency.time;

import static org.junit.Assert.*;

import java.util.List;
import java.util.Vector;
import org.junit.Test;

public class TimeTest
{
  @Test(timeout = 10000)
  public void onTimerFiresOneDelayApartUntilStopped () throws Exception
  {
    // A Vector, because the timer's thread appends while the test thread reads.
    final List<Long> fired = new Vector<Long> ();
    Timer t = new Timer ("tick", 30)
    {
      public void onTimer ()
      {
        fired.add (System.currentTimeMillis());
      }
    };
    long start = System.currentTimeMillis();
    t.start ();
    Thread.sleep (400);
    t.stop ();
    t.waitUntilStopped ();

    int count = fired.size();
    // At 30 ms apart, 400 ms allows about thirteen firings; three is a loose bound that tolerates
    // slow scheduling.
    assertTrue (count >= 3);
    assertTrue (fired.get(0) - start >= 30);
    for (int i = 1; i < count; i++) {
      assertTrue (fired.get(i) - fired.get(i - 1) >= 30);
    }
    // Once waitUntilStopped has returned, another 100 ms must add no entries.
    Thread.sleep (100);
    assertEquals (count, fired.size());
  }

  @Test(timeout = 10000)
  public void timeOutFiresOnceAndStops () throws Exception
  {
    final List<Long> fired = new Vector<Long> ();
    TimeOut t = new TimeOut (50)
    {
      public void onTimeOut ()
      {
        fired.add (System.currentTimeMillis());
      }
    };
    long start = System.currentTimeMillis();
    t.start ();
    t.waitUntilStopped ();
    assertEquals (1, fired.size());
    assertTrue (fired.get(0) - start >= 50);
  }

  @Test(timeout = 10000)
  public void sleepUntilReturnsNoEarlierThanTheTime ()
  {
    Object lock = new Object ();
    synchronized (lock) {
      long until = System.currentTimeMillis() + 100;
      Delayer.sleepUntil (lock, until);
      assertTrue (System.currentTimeMillis() >= until);
      assertTrue (Thread.holdsLock (lock));

      // a time already past returns at once
      Delayer.sleepUntil (lock, until - 1000);
    }
  }
}
