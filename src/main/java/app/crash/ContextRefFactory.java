/*
 * A zero-argument factory that builds a BubbleView from the context held weakly in
 * AdTracker.bubbleContextRef, and throws when that context has been cleared.
 */
package app.crash;

import android.content.Context;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import app.integrity.AdTracker;

import java.lang.ref.Reference;

public final class ContextRefFactory extends Lambda implements Function0 {

    public ContextRefFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Reference<Context> reference = AdTracker.bubbleContextRef;
        BubbleView bubbleView = null;
        Context context = reference.get();
        if (context != null) {
            bubbleView = new BubbleView(context);
        }
        // A cleared reference leaves bubbleView null, so a plain Exception is raised through
        // sneakyThrow and invoke needs no throws clause.
        if (bubbleView == null) {
            throw sneakyThrow(new Exception());
        }
        return bubbleView;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
