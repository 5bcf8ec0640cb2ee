package gca.concurrency.synchronisation;

public class Semaphore
/*
 * Models a semaphore
 */
{
  /**
   * Volatile so the unsynchronised getters see values written under the lock.
   */
  protected volatile int capacity;     // current capacity
  protected volatile int maxCapacity;	// maximum capacity

  public Semaphore ()
  /*
     Creates a binary semaphore
     Postconditions:
				(getCapacity() == 1)
				-- assert capacity == 1;
      				getMaxCapacity() == 1
				-- assert maxCapacity == 1;
   */
  {
	this.maxCapacity = 1;
	this.capacity = 1;
  }

  public Semaphore (int maxCapacity)
  /*
      Creates and initialises a semaphore, defines its maximum capacity and sets the capacity to be the same of the
      maximum
 Postconditions:
				(getCapacity() == maxCapacity)
				-- assert this.capacity == maxCapacity;
      				getMaxCapacity() == maxCapacity
				-- assert this.maxCapacity == maxCapacity;
   */
  {
	this.maxCapacity = maxCapacity;
    this.capacity = maxCapacity;
  }

  public int getCapacity()
  /*
     Verifies the current capacity of the semaphore.
     Postconditions:
      			result == capacity
				-- assert result == capacity;
   */
  {
    return this.capacity;
  }

  public int getMaxCapacity()
  /*
      Verifies the maximum capacity of the semaphore.
    Postconditions:
      			result == maxCapacity
				-- assert result == maxCapacity;
   */
  {
    return this.maxCapacity;
  }

  public synchronized void setMaxCapacity(int newMaxCapacity)
  /*
      Sets a new maximum capacity for the semaphore; the current capacity is left unchanged
  Preconditions:
      				newMaxCapacity > getCapacity()
				-- assert newMaxCapacity > getCapacity();
   Postconditions:
                           	maxCapacity = newMaxCapacity
 				-- assert maxCapacity = newMaxCapacity;
   */  
  {
	// Checked only when assertions are enabled; otherwise any value is stored.
	assert newMaxCapacity > getCapacity();
	this.maxCapacity = newMaxCapacity;
  }  

  public synchronized void down()
  /* 
     if the current capacity is zero the method waits for a releasing of the semaphore,
     then a unit is taken from the capacity of the semaphore.
   Preconditions:
      				true
				-- assert true;
   Postconditions:
      				true
				-- assert true;
    */
  {
    // A loop, not an if, because notifyAll wakes every waiter. Only a thread that finds a free
    // unit takes it, and the rest wait again. Interrupts are ignored.
    while (this.capacity == 0)
    {
      try
      {
        wait();
      } 
      catch (InterruptedException ex) {}
    }
    this.capacity--;
  }

  public synchronized void up()
  /* 
      A unit is added to the current capacity of the semaphore.
      Then a notification is send for all the waiting threads.
   Preconditions:
				-- assert true;
   Postconditions:
      				true
				-- assert true;
    */
  {    
    // Every waiter wakes and rechecks in down's loop, so one added unit admits exactly one of
    // them.
    this.capacity++;
    notifyAll();
  }
}
