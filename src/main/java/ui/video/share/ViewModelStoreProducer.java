/*
 * Supplies the ViewModelStore of the owner the producer yields, which is the delete dialog's
 * parent fragment, so the confirmation's view model lookup uses that fragment's store. The cast
 * throws ClassCastException if the owner is not a ViewModelStoreOwner.
 */
package ui.video.share;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreProducer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 ownerProducer;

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
