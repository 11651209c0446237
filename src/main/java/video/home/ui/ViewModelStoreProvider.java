/*
 * Returns the ViewModelStore of an owner produced on demand, so the view model lives in the parent
 * fragment's store rather than this fragment's.
 */
package video.home.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 ownerProducer;

    @Override
    public final Object invoke() {
        // The produced owner is cast to ViewModelStoreOwner without a check, so an owner of any
        // other type throws ClassCastException.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke())
                .getViewModelStore();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreProvider(ParentFragmentProvider ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
