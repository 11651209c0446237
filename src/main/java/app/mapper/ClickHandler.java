package app.mapper;

import app.crash.Diagnostics;

/** A survey SDK mapper (app/crash) that resolves one input into a Diagnostics result. */
public abstract class ClickHandler {
    public abstract Diagnostics resolve(Object input);
}
