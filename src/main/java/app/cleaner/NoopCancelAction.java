/*
 * Default cancel callback for StopCleanDialog: one shared instance whose invoke does nothing and
 * returns Unit.
 */
package app.cleaner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoopCancelAction extends Lambda implements Function0 {

    public static final NoopCancelAction INSTANCE = new NoopCancelAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public NoopCancelAction() {
        super(0);
    }
}
