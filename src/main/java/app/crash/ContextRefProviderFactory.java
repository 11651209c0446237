/*
 * A shared zero-argument factory that builds an ActivityObserver from the context held weakly in
 * AppUtils.activityContextRef, and throws when that context is gone.
 */
package app.crash;

import android.content.Context;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import app.task.AppUtils;

import java.lang.ref.Reference;

public final class ContextRefProviderFactory extends Lambda implements Function0 {

    public static final ContextRefProviderFactory instance = new ContextRefProviderFactory();

    public ContextRefProviderFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The reference is read on every invoke, so AppUtils.activityContextRef must be assigned
        // first; SdkInitializer assigns it before it first reads this factory's lazy.
        Reference<Context> contextRef = AppUtils.activityContextRef;
        ActivityObserver observer = null;
        Context context = contextRef.get();
        if (context != null) {
            observer = new ActivityObserver(context);
        }
        if (observer == null) {
            // A null observer means the context was collected, and the checked Exception then
            // escapes unchecked.
            throw sneakyThrow(new Exception());
        }
        return observer;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast rethrows the same Throwable; the declared return type exists only so
        // call sites can use throw.
        throw (T) thrown;
    }
}
