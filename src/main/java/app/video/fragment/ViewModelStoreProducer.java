/*
 * Supplies the ViewModelStore of the owner returned by the wrapped supplier, so view models are
 * kept in, and shared through, that owner's store.
 */
package app.video.fragment;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProducer extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public ViewModelStoreProducer(FragmentOwnerProducer ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override public final Object invoke() {
        // The cast throws ClassCastException if the owner is not a ViewModelStoreOwner.
        ViewModelStore vms = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(vms, "ownerProducer().viewModelStore");
        return vms;
    }
}
