package bm;

import app.crash.Diagnostics;

/** A survey SDK mapper (app/crash) that maps one input into a Diagnostics result. */
public abstract class ClickHandler {
    public abstract Diagnostics map(Object input);
}
