/*
 * Default OK callback for StopCleanDialog: a shared singleton whose invoke only returns Unit.
 */
package app.cleaner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoopOkAction extends Lambda implements Function0 {

    public static final NoopOkAction INSTANCE = new NoopOkAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public NoopOkAction() {
        super(0);
    }
}
