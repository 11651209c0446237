/*
 * Zero-argument function that asks the owner producer for its owner and returns that owner's
 * ViewModelStore, where the dialog's view model is kept.
 */
package app.card;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 ownerProducer;

    @Override
    public final Object invoke() {
        // The cast throws ClassCastException if the producer returns something that is not a
        // ViewModelStoreOwner; a Fragment is one.
        ViewModelStore vmStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(vmStore, "ownerProducer().viewModelStore");
        return vmStore;
    }

    public ViewModelStoreProvider(FragmentOwnerProvider ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
