/*
 * Supplies the view-model store of whatever owner the producer returns; with FragmentOwnerProducer
 * that is the fragment's own store, so the view model is scoped to it.
 */
package app.imagepick;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProducer extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public ViewModelStoreProducer(FragmentOwnerProducer fragmentOwnerProducer) {
        super(0);
        this.ownerProducer = fragmentOwnerProducer;
    }

    @Override
    public final Object invoke() {
        // The owner must be a ViewModelStoreOwner, or this cast throws ClassCastException.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
