/*
 * Chooses the ViewModelProvider.Factory for a lazily created view model: the owner returned by
 * ownerProducer is asked first, and the captured fragment is the fallback.
 */
package profile.other;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactoryProducer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final Fragment fragment;
    public final kotlin.jvm.functions.Function0 ownerProducer;

    public ViewModelFactoryProducer(FragmentOwnerProducer ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Object owner = this.ownerProducer.invoke();
        // An owner that does not implement HasDefaultViewModelProviderFactory skips straight to
        // the fragment's factory.
        boolean hasDefaultVmFactory = owner instanceof HasDefaultViewModelProviderFactory;
        ViewModelProvider.Factory defaultViewModelProviderFactory = null;
        HasDefaultViewModelProviderFactory defaultFactoryOwner;
        if(hasDefaultVmFactory) {
            defaultFactoryOwner = (HasDefaultViewModelProviderFactory)owner;
        }
        else {
            defaultFactoryOwner = null;
        }
        if(defaultFactoryOwner != null) {
            defaultViewModelProviderFactory = defaultFactoryOwner.getDefaultViewModelProviderFactory();
        }
        // Also covers an owner whose default factory is null; when the owner is the fragment
        // itself, as wired in OtherProfileFragment, both sources give that fragment's factory.
        if(defaultViewModelProviderFactory == null) {
            defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        }
        // Kotlin null check on the chosen factory, which throws if even the fragment returned
        // null.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
