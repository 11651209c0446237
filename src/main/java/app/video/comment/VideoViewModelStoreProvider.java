package app.video.comment;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 获取祖父 Fragment 的 ViewModelStore，用来存储和管理祖父 Fragment 上的 ViewModel。
 * <p>
 * 首先，调用 ownerProducer.invoke() 来获取目标 Fragment，这里是祖父 Fragment，通过 commentFragment.requireParentFragment().requireParentFragment()。
 * <p>
 * 然后，将返回的 Fragment 转换为 ViewModelStoreOwner 接口，并调用 getViewModelStore() 方法来获取其关联的 ViewModelStore。
 */
public final class VideoViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public VideoViewModelStoreProvider(GrandparentFragmentProvider ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    public final Object invoke() {
        // Goes up two levels, so it throws IllegalStateException if either the parent or the
        // grandparent is missing. The video ViewModel is scoped to the grandparent's lifetime.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerProducer.invoke();
        ViewModelStore viewModelStore = owner.getViewModelStore();
        return viewModelStore;
    }
}
