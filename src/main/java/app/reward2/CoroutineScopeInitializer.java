package app.reward2;

import org.jetbrains.annotations.NotNull;

import am.n_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import vl.n1;
import vl.q0_2;

/**
 * Builds the coroutine scope held by RewardStore.coroutineScope from a base context plus one
 * further context element.
 */
public final class CoroutineScopeInitializer extends Lambda implements Function0 {
    public static final CoroutineScopeInitializer INSTANCE = new CoroutineScopeInitializer();

    public CoroutineScopeInitializer() {
        super(0);
    }

    @Override
    @NotNull
    public final Object invoke() {
        n1 context = sm.b_2.e();
        // Read only so the dispatcher holder gets initialised.
        bm.c_2 dispatcher = q0_2.a;
        return sm.b_2.a(context.plus(n_2.a.e()));
    }
}
