package app.result.host;

import app.result.event.ResultListener;

/** Holds the listener a ResultDispatcher hands its results to. */
public class ListenerHost {
    public ResultListener listener;
}
