package gca.concurrency.time;

public class Delayer
{
    public static void sleepUntil (Object obj, long millis)
    /*
      Preconditions:

          obj != null  &&  the caller holds the lock on obj

      Postconditions:

          The current time has reached millis.
          Result: the object obj remains locked.

     */
    {
        // millis is an absolute time in milliseconds since the epoch. A past time returns at once.
        // wait releases the lock on obj while waiting and may end early, so the remainder is
        // recomputed.
        long millisToWait = millis - System.currentTimeMillis();
        
        while (millisToWait > 0) {
            try
            { obj.wait (millisToWait); }
            catch (InterruptedException ex)
            { }
            millisToWait = millis - System.currentTimeMillis();
        }
    }
    
}
