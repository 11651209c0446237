package profile.other;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

/**
 * Uses the owner's default factory when it offers one, otherwise the fragment's own default
 * factory.
 */
public final class ViewModelFactoryProducer extends ml.l_2 implements ll.a_2 {

    public final Fragment fragment;
    public final ll.a_2 ownerProducer;

    public ViewModelFactoryProducer(FragmentOwnerProducer ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Object owner = this.ownerProducer.invoke();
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
        // Fallback also covers an owner that reports a null default factory.
        if(defaultViewModelProviderFactory == null) {
            defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        }
        ml.k_2.e(defaultViewModelProviderFactory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
