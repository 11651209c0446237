/*
 * Zero-argument function object whose invoke always returns the SearchEffect.NavigateBack
 * singleton; ToggleLikeAction sends the shared INSTANCE as its effect.
 */
package search.result;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class IdleStateAction extends Lambda implements Function0 {

    public static final IdleStateAction INSTANCE = new IdleStateAction();

    public IdleStateAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SearchEffect.NavigateBack.INSTANCE;
    }
}
