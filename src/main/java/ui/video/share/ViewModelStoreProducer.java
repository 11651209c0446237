package ui.video.share;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Returns the ViewModelStore of what ownerProducer gives; that value must be a
 * ViewModelStoreOwner, as every Fragment is, or the cast fails.
 */
public final class ViewModelStoreProducer extends ml.l_2 implements ll.a_2 {
    public final ll.a_2 ownerProducer;

    public ViewModelStoreProducer(ParentFragmentProducer ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.ownerProducer.invoke();
        ViewModelStore viewModelStore = viewModelStoreOwner.getViewModelStore();
        return viewModelStore;
    }
}
