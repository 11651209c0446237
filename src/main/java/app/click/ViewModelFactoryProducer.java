/*
 * Supplies the ViewModelProvider.Factory for a fragment-scoped view model. It asks the owner
 * returned by the producer for its default factory, and falls back to the fragment's own default
 * factory if the owner provides none.
 */
package app.click;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactoryProducer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 ownerProducer;
    public final Fragment fragment;


    public ViewModelFactoryProducer(FragmentProvider getOwnerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = getOwnerProducer;
        this.fragment = fragment;
    }


    @Override
    public final ViewModelProvider.Factory invoke() {
        Object owner = ownerProducer.invoke();
        // The owner from a FragmentProvider is a Fragment, and androidx Fragment implements
        // HasDefaultViewModelProviderFactory, so the first branch is taken.
        HasDefaultViewModelProviderFactory defaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory factory = defaultViewModelProviderFactory != null ? defaultViewModelProviderFactory.getDefaultViewModelProviderFactory() : null;
        if (factory == null) {
            factory = fragment.getDefaultViewModelProviderFactory();
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return factory;
    }
}
