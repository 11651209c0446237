package app.result;

import app.result.host.ListenerHost;

/**
 * Hands a result to the listener of its host and to the activity it belongs to, when that activity
 * listens too (app.dispatch.DispatchRunnable kind 11); a host that fails is dropped.
 */
public class ResultDispatcher {
    public ListenerHost host;
}
