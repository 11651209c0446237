package app.click;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Supplies the owner's ViewModelStore. Throws ClassCastException if the owner is not a
 * ViewModelStoreOwner.
 */
public final class ViewModelStoreProducer extends ml.l_2 implements ll.a_2 {
    public final ll.a_2 ownerProducer;

    public ViewModelStoreProducer(FragmentProvider function0) {
        super(0);
        this.ownerProducer = function0;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.ownerProducer.invoke();
        ViewModelStore viewModelStore = viewModelStoreOwner.getViewModelStore();
        ml.k_2.e(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
