/*
 * Chooses the ViewModelProvider.Factory for a lazily created view model. It uses the owner's
 * default factory when the owner provides one, and otherwise the fragment's own default factory.
 */
package video.home.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 ownerProducer;
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        // The owner is produced again on every invoke; in this package it comes from
        // ParentFragmentProvider, so it is the parent fragment.
        Object owner = ownerProducer.invoke();
        HasDefaultViewModelProviderFactory hasProvider = owner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) owner : null;
        // For example, a parent fragment that implements HasDefaultViewModelProviderFactory
        // supplies its own factory. An owner that does not implement it, or that returns null,
        // falls back to the fragment passed in.
        ViewModelProvider.Factory factory = hasProvider != null ? hasProvider.getDefaultViewModelProviderFactory()
                : null;
        if (factory == null) {
            factory = fragment.getDefaultViewModelProviderFactory();
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(factory,
                "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return factory;
    }

    public ViewModelFactoryProvider(ParentFragmentProvider ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }
}
