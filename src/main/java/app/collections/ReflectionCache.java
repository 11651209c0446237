/*
 * Holds a shared class-to-method map and the first method that Object reports as declared.
 */
package app.collections;

import java.lang.reflect.Method;
import java.util.HashMap;

public final class ReflectionCache {

    public static final HashMap<Class, Method> METHOD_CACHE = new HashMap<>();
    public static final Method OBJECT_METHOD = Object.class.getDeclaredMethods()[0];

}
