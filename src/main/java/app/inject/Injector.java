package app.inject;

import java.lang.reflect.Constructor;

/**
 * Makes the instances app.collections.InstanceCache keeps, one per class, with the class's
 * no-argument constructor.
 */
public final class Injector {
    public static final Injector INSTANCE = new Injector();

    private Injector() {
    }

    /** A new instance of the class, made with its no-argument constructor (private ones too). */
    public <T> T create(Class<T> cls) throws Exception {
        Constructor<T> constructor = cls.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }
}
