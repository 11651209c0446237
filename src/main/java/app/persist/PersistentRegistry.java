/*
 * Builds Persistent instances by reflection and caches them by class name. It calls the public
 * no-argument constructor, then runs the superclass's initialized(Context) with the stored context
 * before caching the object.
 */
package app.persist;

import android.content.Context;
import android.support.v4.media.d_2;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class PersistentRegistry {
    public final HashMap<String, Persistent> persistents = new HashMap<>();
    public Context context;

    public final <T extends Persistent> T createPersistent(Class<T> tClass) {
        // An interface passes this check but has no constructor, so getConstructor then throws
        // NoSuchMethodException and the method returns null.
        if (!Persistent.class.isAssignableFrom(tClass) && !tClass.isInterface()) {
            throw new RuntimeException(d_2.f("Failed to create ", tClass.getName(), " persistent"));
        }

        try {
            Constructor<T> constructor = tClass.getConstructor();
            Intrinsics.checkNotNullExpressionValue(constructor, "tClass.getConstructor()");

            T newInstance = constructor.newInstance();
            Intrinsics.checkNotNullExpressionValue(newInstance, "constructor.newInstance()");

            T t = newInstance;
            // Looked up only on the direct superclass, so the class must directly extend the type
            // that declares initialized.
            Method declaredMethod = tClass.getSuperclass().getDeclaredMethod("initialized", Context.class);
            declaredMethod.setAccessible(true);

            Context context2 = this.context;
            // context must be assigned before the first creation; this exception is not caught
            // below and reaches the caller.
            if (context2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            declaredMethod.invoke(t, context2);

            // Cached only after initialization succeeds, so a failed build leaves nothing in the
            // map.
            this.persistents.put(tClass.getName(), t);

            return (T)newInstance;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        // PersistentManager turns this null into a NullPointerException naming the class.
        return null;
    }
}
