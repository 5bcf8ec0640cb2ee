/*
 * Reports JVM memory use, either as the platform MXBean's heap and non-heap MemoryUsage snapshots
 * or as a single byte count.
 */
package gca.util.management;

import java.lang.management.ManagementFactory;
import java.lang.management.MemoryMXBean;
import java.lang.management.MemoryUsage;

public class MemoryMonitor {
	
	private MemoryMXBean bean = ManagementFactory.getMemoryMXBean();
	private Runtime runtime = Runtime.getRuntime();
	
	public MemoryUsage getHeapMemoryUsage(){
		return bean.getHeapMemoryUsage();
	}
	
	public MemoryUsage getNonHeapMemoryUsage(){
		return bean.getNonHeapMemoryUsage();
	}
	
	public long getMemoryUsage(){
		// Heap in use, in bytes: the memory the JVM has reserved minus the part of it still free.
		return (runtime.totalMemory() - runtime.freeMemory());
	}
}
