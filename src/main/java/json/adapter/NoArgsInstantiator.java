/*
 * Creates instances of a class by calling a stored constructor with no arguments, and reports that
 * class's name from toString.
 */
package json.adapter;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import json.adapter.f;

public final class NoArgsInstantiator extends f<Object> {
    public final Constructor constructor;
    public final Class type;

    public NoArgsInstantiator(Constructor constructor, Class<?> type) {
        this.constructor = constructor;
        this.type = type;
    }

    @Override
    public final Object a() throws IllegalAccessException, InvocationTargetException, InstantiationException {
        // A null argument array counts as empty, so this calls a no-argument constructor; failures
        // from reflection or from the constructor propagate as the declared checked exceptions.
        return constructor.newInstance(null);
    }

    @Override
    public final String toString() {
        return type.getName();
    }
}
