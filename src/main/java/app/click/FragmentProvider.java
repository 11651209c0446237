/*
 * Supplies a fixed fragment as the owner for ViewModelStoreProducer and ViewModelFactoryProducer,
 * so the view model is scoped to that fragment.
 */
package app.click;

import androidx.fragment.app.Fragment;

public final class FragmentProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;


    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
