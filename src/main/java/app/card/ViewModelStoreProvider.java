package app.card;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Resolves the store from the owner when invoked. The owner must be a ViewModelStoreOwner, or the
 * cast fails.
 */
public final class ViewModelStoreProvider extends ml.l_2 implements ll.a_2 {
    public final ll.a_2 ownerProducer;

    @Override
    public final Object invoke() {
        ViewModelStore vmStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        ml.k_2.e(vmStore, "ownerProducer().viewModelStore");
        return vmStore;
    }

    public ViewModelStoreProvider(FragmentOwnerProvider ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
