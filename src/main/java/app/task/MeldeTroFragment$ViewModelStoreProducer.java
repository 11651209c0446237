/*
 * Resolves the ViewModelStore from whatever owner ownerProducer returns.
 */
package app.task;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class MeldeTroFragment$ViewModelStoreProducer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 ownerProducer;

    @Override
    public final Object invoke() {
        // The cast throws ClassCastException if the owner is not a ViewModelStoreOwner, and a null
        // store fails the check on the next line.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public MeldeTroFragment$ViewModelStoreProducer(MeldeTroFragment$ViewModelOwnerProducer ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
