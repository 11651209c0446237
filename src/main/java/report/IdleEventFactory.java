/*
 * Zero-argument function object that returns the shared IdleEvent. It captures nothing, so the
 * single INSTANCE can be reused everywhere.
 */
package report;

public final class IdleEventFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final IdleEventFactory INSTANCE = new IdleEventFactory();

    public IdleEventFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return DetailEvent.IdleEvent.INSTANCE;
    }
}
