/*
 * Supplies the captured fragment itself as the owner against which view model store and factory
 * lookups are resolved.
 */
package profile.other;

import androidx.fragment.app.Fragment;

public final class FragmentOwnerProducer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final Fragment fragment;

    public FragmentOwnerProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
