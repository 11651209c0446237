/*
 * Default dismiss callback that does nothing and returns Unit. RewardDialog holds the shared
 * INSTANCE until another callback is assigned.
 */
package reward;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpDismissCallback extends Lambda implements Function0 {
    public static final NoOpDismissCallback INSTANCE = new NoOpDismissCallback();

    public NoOpDismissCallback() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
