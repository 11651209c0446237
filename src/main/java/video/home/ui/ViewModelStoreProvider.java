package video.home.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Supplies the view model store of whatever owner the producer returns, here the parent fragment.
 */
public final class ViewModelStoreProvider extends ml.l_2 implements ll.a_2 {
    public final ll.a_2 ownerProducer;

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke())
                .getViewModelStore();
        ml.k_2.e(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProvider(ParentFragmentProvider ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
