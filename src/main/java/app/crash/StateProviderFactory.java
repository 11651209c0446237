/*
 * A shared factory that wraps the current AppUtils.uiState in a new DelegatingPollfishSource on
 * each invoke; SdkInitializer sets uiState before it first reads this factory's lazy.
 */
package app.crash;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import app.task.AppUtils;

public final class StateProviderFactory extends Lambda implements Function0 {

    public static final StateProviderFactory instance = new StateProviderFactory();

    public StateProviderFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new DelegatingPollfishSource(AppUtils.uiState);
    }
}
