/*
 * Timer task that, on each run, reads the foreground flag from ForegroundTracker and passes its
 * negation, meaning "in background", to every listener registered on the owning
 * ConnectivityManager2.
 */
package app.connectivity;

import app.lifecycle2.ForegroundTracker;

import java.util.ArrayList;
import java.util.TimerTask;

public final class PollTask extends TimerTask {
   public final ConnectivityManager2 owner;

   public PollTask(ConnectivityManager2 owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      ConnectivityManager2 owner = this.owner;
      ForegroundTracker.getInstance();
      boolean inBackground = !ForegroundTracker.getInstance().isForeground;

      for (ConnectivityListener listener : (ArrayList<ConnectivityListener>) owner.listeners.snapshot()) {
         listener.onStateChanged(inBackground);
      }
   }
}
