/*
 * Returns the ViewModelStore of the fragment itself, as produced by VideoFragmentParent, so the
 * item view model lives and dies with that single page.
 */
package video.feed;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoItemViewModelStore extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Function0 ownerProducer;

    @Override
    public ViewModelStore invoke() {
        // The cast requires the produced owner to be a ViewModelStoreOwner, which an AndroidX
        // Fragment is.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public VideoItemViewModelStore(VideoFragmentParent fragmentProvider) {
        super(0);
        this.ownerProducer = fragmentProvider;
    }
}
