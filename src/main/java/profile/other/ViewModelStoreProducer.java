package profile.other;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Resolves the store from the owner on each call. The owner must be a ViewModelStoreOwner, or the
 * cast fails.
 */
public final class ViewModelStoreProducer extends ml.l_2 implements ll.a_2 {

    public final ll.a_2 ownerProducer;

    public ViewModelStoreProducer(FragmentOwnerProducer ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
        ml.k_2.e(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
