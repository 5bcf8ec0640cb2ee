/*
 * Checks that getMemoryUsage reports a positive amount no larger than the heap the runtime
 * currently holds.
 */
package gca.util.management;

import static org.junit.Assert.*;

import org.junit.Test;

public class MemoryMonitorTest
{
  @Test
  public void memoryUsageIsWithinTheHeap ()
  {
    long used = new MemoryMonitor().getMemoryUsage();
    assertTrue (used > 0);
    assertTrue (used <= Runtime.getRuntime().totalMemory());
  }
}
