/*
 * Runnable that clears one pending entry: run removes key from the owner BridgeRouter's pending
 * collection, then, if the router has a host, removes value from that host's SessionStore.
 */
package app.ui;

import app.callback2.SessionStore;

public final class ActionCallback implements Runnable {
  public final BridgeRouter owner;
  public final String key;
  public final String value;

  public ActionCallback(BridgeRouter owner, String key, String value) {
    this.owner = owner;
    this.key = key;
    this.value = value;
  }

  public final void run() {
    owner.pending.remove(key);
    Marker3 host = owner.host;
    if (host != null) {
      String value = this.value;
      // The cast requires the host to be a ListenerHolder; any other Marker3 throws
      // ClassCastException here, and a null store is skipped.
      SessionStore store = ((ListenerHolder) host).delegate.callback;
      if (store != null) {
        store.remove(value);
      }
    }
  }
}
