package app.cleaner;

/**
 * Returns each string unchanged. It is the element transform when payload names are joined.
 */
public final class IdentityStringFunction extends ml.l_2 implements ll.l_2 {
    public static final IdentityStringFunction INSTANCE = new IdentityStringFunction();

    public IdentityStringFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        ml.k_2.f(it, "it");
        return it;
    }
}
