package app.task;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class MeldeTroFragment$ViewModelStoreProducer extends ml.l_2 implements ll.a_2 {
    public final ll.a_2 ownerProducer;

    @Override
    public final Object invoke() {
        // The view model is kept in the owner's store. Here that is this fragment's own store, not
        // the activity's.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        ml.k_2.e(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public MeldeTroFragment$ViewModelStoreProducer(MeldeTroFragment$ViewModelOwnerProducer ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
