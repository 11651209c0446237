/*
 * Adapts a Kotlin zero-argument function to Runnable; run() invokes it and discards its return
 * value.
 */
package ui.actions;

import kotlin.jvm.functions.Function0;

public final class InvokeRunnable implements Runnable {
    public final Function0 action;

    public InvokeRunnable(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final void run() {
        this.action.invoke();
    }
}
