/*
 * Supplies the factory for the fragment-scoped view model: the owner's default factory when the
 * owner provides one, otherwise the fragment's own.
 */
package app.imagepick;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProducer extends Lambda implements Function0 {
    /**
     * Invoked on each factory request, so the owner is looked up lazily and not at construction.
     */
    public final Function0 ownerProducer;
    public final Fragment fragment;

    public ViewModelFactoryProducer(FragmentOwnerProducer fragmentOwnerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = fragmentOwnerProducer;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Object owner = this.ownerProducer.invoke();
        // With FragmentOwnerProducer the owner is the fragment itself, which implements
        // HasDefaultViewModelProviderFactory, so the fallback below is reached only for owners
        // without a default factory.
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory() : null;
        if (defaultViewModelProviderFactory == null) {
            defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        }
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
