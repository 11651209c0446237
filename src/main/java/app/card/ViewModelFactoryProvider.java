/*
 * Zero-argument function that picks the view model factory. It uses the owner's default factory
 * when the owner offers one, and otherwise the fragment's own default factory.
 */
package app.card;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 ownerProducer;
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        Object owner = ownerProducer.invoke();
        ViewModelProvider.Factory defaultFactory = owner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory()
                : null;

        // Here the owner producer returns this same fragment, which is a
        // HasDefaultViewModelProviderFactory, so both paths end at the fragment's default factory.
        if (defaultFactory == null) {
            defaultFactory = fragment.getDefaultViewModelProviderFactory();
        }

        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(defaultFactory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return defaultFactory;
    }

    public ViewModelFactoryProvider(FragmentOwnerProvider ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }
}
