/*
 * Holds polling settings and the last connectivity result for one ResultListener, kept in an
 * AtomicReference. The constructor sets an interval of 30, a last-check time of zero and assumes
 * the network is connected.
 */
package app.connectivity;

import app.callback3.ResultListener;

import java.util.concurrent.atomic.AtomicReference;

public class NetworkWatcher {
   public long interval;
   public long timeout;
   public AtomicReference<ResultListener> listener;
   public long lastChecked;
   public boolean connected;

   public NetworkWatcher(ResultListener listener, long timeout) {
      this.interval = 30L;
      this.lastChecked = 0L;
      this.connected = true;
      this.timeout = timeout;
      this.listener = new AtomicReference<>(listener);
   }
}
