package app.galsaza;

/**
 * Supplies a GetRoseError wrapping the throwable given at construction.
 */
public final class AdErrorFactory extends ml.l_2<Object> implements ll.a_2<Object> {
    public final Throwable throwable;

    public AdErrorFactory(Throwable th) {
        super(0);
        this.throwable = th;
    }

    public final Object invoke() {
        return new GetRoseError(this.throwable);
    }
}
