/*
 * Zero-argument factory that RewardStore wraps in a lazy. It builds a coroutine scope whose
 * SupervisorJob keeps one failed child from cancelling its siblings, and whose dispatcher is the
 * main thread's immediate dispatcher.
 */
package app.reward2;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CoroutineScopeInitializer extends Lambda implements Function0 {
    public static final CoroutineScopeInitializer INSTANCE = new CoroutineScopeInitializer();

    public CoroutineScopeInitializer() {
        super(0);
    }

    @Override
    @NotNull
    public final Object invoke() {
        CompletableJob context = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
        // Read only so the dispatcher holder gets initialised.
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Main.immediate runs launched work at once when already on the main thread instead of
        // posting it again.
        return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context.plus(Dispatchers.getMain().getImmediate()));
    }
}
