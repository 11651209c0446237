/*
 * Stateless singleton Kotlin lambda that takes no arguments; every invoke returns the same shared
 * DetailEvent.DismissEvent instance.
 */
package report;

public final class InitialStateFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final InitialStateFactory INSTANCE = new InitialStateFactory();

    public InitialStateFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return DetailEvent.DismissEvent.INSTANCE;
    }
}
