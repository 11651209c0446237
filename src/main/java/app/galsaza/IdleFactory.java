/*
 * A no-argument function that always returns Idle.INSTANCE. Its INSTANCE is shared, so no capture
 * is needed.
 */
package app.galsaza;

public final class IdleFactory extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {

    public static final IdleFactory INSTANCE = new IdleFactory();

    public IdleFactory() {
        super(0);
    }

    public final Object invoke() {
        return Idle.INSTANCE;
    }
}
