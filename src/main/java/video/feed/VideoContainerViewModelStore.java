/*
 * Returns the ViewModelStore of the owner that the provider produces, here the parent fragment.
 * View models created with it therefore live as long as the parent and are shared by all of its
 * child pages.
 */
package video.feed;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoContainerViewModelStore extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Function0 ownerProducer;

    @Override
    public ViewModelStore invoke() {
        // The cast requires the produced owner to be a ViewModelStoreOwner, which an AndroidX
        // Fragment is.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public VideoContainerViewModelStore(VideoContainerParent parentProvider) {
        super(0);
        this.ownerProducer = parentProvider;
    }
}
