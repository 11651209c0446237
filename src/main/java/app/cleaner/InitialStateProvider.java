/*
 * Zero-argument Kotlin function whose shared INSTANCE returns the EmptyEffect singleton on every
 * call, so each caller gets the same object.
 */
package app.cleaner;

public final class InitialStateProvider extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
    public static final InitialStateProvider INSTANCE = new InitialStateProvider();

    public InitialStateProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return EmptyEffect.INSTANCE;
    }
}
