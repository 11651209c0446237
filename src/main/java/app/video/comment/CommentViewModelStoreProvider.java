package app.video.comment;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 通过 ownerProducer 提供一个 ViewModelStore，即父 Fragment 存储 ViewModel 的地方。
 * <p>
 * 父 Fragment 是通过 commentFragment.requireParentFragment() 获取的。
 */
public final class CommentViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public CommentViewModelStoreProvider(CommentParentFragmentProvider ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    // 调用时，返回父 Fragment 的 ViewModelStore
    public final Object invoke() {
        // The cast holds for any androidx Fragment. ViewModels from this store last as long as the
        // parent, not this Fragment.
        ViewModelStoreOwner commentFragmentInstance = (ViewModelStoreOwner) ownerProducer.invoke();
        // 返回父 Fragment 的 ViewModelStore
        return commentFragmentInstance.getViewModelStore();
    }
}
