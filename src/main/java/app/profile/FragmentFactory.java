/*
 * Shared zero-argument initializer that ProfileEntry passes to LazyKt.lazy. invoke builds a new
 * ProfileFragment each time, but the lazy runs it at most once per ProfileEntry.
 */
package app.profile;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentFactory extends Lambda implements Function0 {
    public static final FragmentFactory INSTANCE = new FragmentFactory();

    public FragmentFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ProfileFragment();
    }
}
