package app.persist;

import app.crypto.l_2;

public final class RegistryFactory extends l_2 implements ll.a_2 {
    public static final RegistryFactory INSTANCE = new RegistryFactory();

    public RegistryFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new PersistentRegistry();
    }
}
