package gca.concurrency.synchronisation;

import java.util.Vector;

public class Synchroniser
{
	protected int depth = 0;
	
	protected Vector<Thread> threads = new Vector<Thread> ();
	
	/*
	 precondition: true
	 postcondition: result == isBusy
	*/
	public boolean isBusy ()
	{
		// Busy means entered by some thread other than the caller, so an entered thread may
		// re-enter. Entering twice and exiting once leaves depth 1 with the thread still listed.
		return depth > 0 && !threads.contains(Thread.currentThread());
	}
	
	/*
	 precondition: true
	 postcondition: true
	*/
	public void enter ()
	{
		++depth;
		threads.addElement(Thread.currentThread());
	}
	
	/*
	 precondition: true
	 postcondition: true
	*/
	public void exit ()
	{
		--depth;
		threads.removeElement (Thread.currentThread());
		
	}
	
	/*
	 precondition: true
	 postcondition: true
	*/
	public int getDepth ()
	{
		return depth;
	}
	
}
