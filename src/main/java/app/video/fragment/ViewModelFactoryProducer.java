/*
 * Produces the ViewModelProvider.Factory for the shared video view model, asking the owner
 * supplier for its default factory first.
 */
package app.video.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProducer extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    public final Fragment fragment;

    public ViewModelFactoryProducer(FragmentOwnerProducer ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

    // Prefers the owner's default factory and falls back to the fragment's own.
    @Override public final Object invoke() {
        Object owner = ownerProducer.invoke();
        // Two cases reach the fragment's own factory on the next step: an owner that does not
        // implement HasDefaultViewModelProviderFactory, and one whose factory is null. A parent
        // Fragment implements the interface, so its default factory is normally used.
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory factory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
        if (factory == null) factory = fragment.getDefaultViewModelProviderFactory();
        // Throws if both sources gave null, so the caller never receives a null factory.
        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return factory;
    }
}
