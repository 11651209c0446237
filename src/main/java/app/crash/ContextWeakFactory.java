/*
 * A zero-argument factory that builds a CacheRegistry from the context held weakly in
 * AppUtils.activityRef, and throws when that context is no longer available.
 */
package app.crash;

import android.content.Context;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import app.task.AppUtils;

import java.lang.ref.Reference;

public final class ContextWeakFactory extends Lambda implements Function0 {

    public ContextWeakFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // AppUtils.activityRef must be set before invoke runs; SdkInitializer assigns it just
        // before it first reads the lazy that wraps this factory.
        Reference<Context> contextReference = AppUtils.activityRef;
        CacheRegistry registry = null;
        Context context = contextReference.get();
        if (context != null) {
            registry = new CacheRegistry(context);
        }
        if (registry == null) {
            // A cleared reference leaves registry null, so a plain Exception is thrown without
            // being declared.
            throw sneakyThrow(new Exception());
        }
        return registry;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased, so the exception passes through unchanged as whatever type
        // it already was.
        throw (T) thrown;
    }
}
