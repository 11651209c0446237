/*
 * Supplies the ViewModelProvider.Factory for the page's lazy view model. If the owner returned by
 * ownerProducer implements HasDefaultViewModelProviderFactory, its default factory is used;
 * otherwise the fragment's own default factory is used.
 */
package app.task;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

public final class MeldeTroFragment$ViewModelFactoryProducer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 ownerProducer;
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        Object owner = ownerProducer.invoke();
        boolean isFactoryOwner = owner instanceof HasDefaultViewModelProviderFactory;
        ViewModelProvider.Factory factory = null;
        HasDefaultViewModelProviderFactory factoryOwner;
        if (isFactoryOwner) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            factoryOwner = null;
        }
        if (factoryOwner != null) {
            factory = factoryOwner.getDefaultViewModelProviderFactory();
        }
        // Covers both an owner without a default factory and one that returned null. After this
        // the factory must be non-null, and the check below throws if it is not.
        if (factory == null) {
            factory = fragment.getDefaultViewModelProviderFactory();
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return factory;
    }

    public MeldeTroFragment$ViewModelFactoryProducer(MeldeTroFragment$ViewModelOwnerProducer ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }
}
