/*
 * Zero-argument Kotlin function that does nothing and returns Unit; callers can reuse the shared
 * INSTANCE instead of creating a new no-op each time.
 */
package app.profile.ads;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public NoOpAction() {
        super(0);
    }
}
