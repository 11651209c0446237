package app.usecase;

import app.crash.BackgroundRunner;
import app.crash.Diagnostics;

/**
 * One step of the survey SDK (app/crash) run through its BackgroundRunner: handle turns the input
 * into a Diagnostics result (Success or an Event); mode is the step's kind given by its subclass.
 */
public abstract class UseCase {
    public final BackgroundRunner runner;
    public final int mode;

    protected UseCase(BackgroundRunner runner, int mode) {
        this.runner = runner;
        this.mode = mode;
    }

    public abstract Diagnostics handle(Object input);
}
