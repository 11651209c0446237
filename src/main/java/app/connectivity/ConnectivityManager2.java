/*
 * Process-wide singleton that keeps the connectivity listeners notified by PollTask and subscribes
 * to foreground changes. Its constructor registers a StateReceiver with ForegroundTracker while
 * holding the tracker's monitor. After that, each move to the background sends code 1 through
 * LrReporter, each return to the foreground sends code 0, and both re-run ContextInitializer.init.
 * getInstance creates the single instance lazily under the class lock.
 */
package app.connectivity;

import app.config2.LrReporter;
import analytics.device.ContextInitializer;
import app.dispatch.SyncList;
import app.lifecycle2.ForegroundTracker;

import timing.IndexingTimer;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

public final class ConnectivityManager2 {
   public static ConnectivityManager2 instance;
   /**
    * Listeners that PollTask reads through snapshot on each run; 5 is passed to SyncList's
    * constructor.
    */
   public SyncList listeners = new SyncList(5);

   public ReentrantLock lock;

   public IndexingTimer service = null;

   public final class StateReceiver implements ForegroundTracker.ForegroundListener {

      @Override
      public final void onBackground() {
         LrReporter.sendCode(1);
         ContextInitializer.init();
      }

      @Override
      public final void onForeground() {
         LrReporter.sendCode(0);
         ContextInitializer.init();
      }
   }

   /**
    * Class-level synchronization makes the null check and the creation one step, so concurrent
    * first callers get the same instance.
    */
   public static synchronized ConnectivityManager2 getInstance() {
      ConnectivityManager2 result;
      if (instance == null) {
         instance = new ConnectivityManager2();
      }

      result = instance;
      return result;
   }

   public ConnectivityManager2() {
      new AtomicBoolean(false);
      this.lock = new ReentrantLock();
      ForegroundTracker.getInstance();
      ForegroundTracker tracker = ForegroundTracker.getInstance();
      StateReceiver receiver = new StateReceiver();
      // Holding the tracker's monitor makes the contains check and the add one step against other
      // code that synchronizes on the tracker.
      synchronized (tracker) {
         if (!tracker.listeners.contains(receiver)) {
            tracker.listeners.add(receiver);
         }
      }
   }
}
