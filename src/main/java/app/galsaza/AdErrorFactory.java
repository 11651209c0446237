/*
 * Wraps a captured Throwable in a no-argument function that returns a new GetRoseError effect each
 * time it is invoked.
 */
package app.galsaza;

public final class AdErrorFactory extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
    public final Throwable throwable;

    public AdErrorFactory(Throwable th) {
        super(0);
        this.throwable = th;
    }

    public final Object invoke() {
        return new GetRoseError(this.throwable);
    }
}
