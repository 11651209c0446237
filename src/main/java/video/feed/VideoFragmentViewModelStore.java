/*
 * Returns the ViewModelStore of the parent fragment produced by the provider. The feed-wide view
 * model is kept there, survives individual pages, and is the same instance for all of them.
 */
package video.feed;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoFragmentViewModelStore extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Function0 ownerProducer;

    @Override
    public ViewModelStore invoke() {
        // The cast requires the produced owner to be a ViewModelStoreOwner, which an AndroidX
        // Fragment is.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public VideoFragmentViewModelStore(VideoFragmentParentProvider parentProvider) {
        super(0);
        this.ownerProducer = parentProvider;
    }
}
