package app.video.comment;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 获取父 Fragment 的 ViewModelStore，用来存储和管理父 Fragment 上的 ViewModel。
 * <p>
 * 首先，调用 ownerProducer.invoke() 来获取目标 Fragment，这里是父 Fragment，通过 commentFragment.requireParentFragment()。
 * <p>
 * 然后，将返回的父 Fragment 转换为 ViewModelStoreOwner 接口，并调用 getViewModelStore() 方法来获取父 Fragment 关联的 ViewModelStore。
 */
public final class ItemViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public ItemViewModelStoreProvider(ItemParentFragmentProvider ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    public final Object invoke() {
        // Resolves the direct parent, the same owner as CommentViewModelStoreProvider, so the item
        // and comment ViewModels share one store and lifetime.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerProducer.invoke();
        ViewModelStore viewModelStore = owner.getViewModelStore();
        return viewModelStore;
    }
}
