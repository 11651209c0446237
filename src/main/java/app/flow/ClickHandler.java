package app.flow;

import app.crash.Diagnostics;

/** A survey SDK mapper (app/crash) that handles one input into a Diagnostics result. */
public abstract class ClickHandler {
    public abstract Diagnostics handle(Object input);
}
