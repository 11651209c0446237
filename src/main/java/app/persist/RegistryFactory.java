/*
 * Lazy initializer that builds a new, empty PersistentRegistry each time it is invoked;
 * PersistentManager's lazy calls it once.
 */
package app.persist;

import kotlin.jvm.internal.Lambda;

public final class RegistryFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final RegistryFactory INSTANCE = new RegistryFactory();

    public RegistryFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new PersistentRegistry();
    }
}
