package app.video.comment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 提供创建 ViewModel 所用的工厂。
 * <p>
 * 首先，它通过 ownerProducer.invoke() 获取目标 Fragment，在这里是父 Fragment。
 * <p>
 * 然后，它检查目标 Fragment 是否实现了 HasDefaultViewModelProviderFactory 接口。这个接口提供了一个方法 getDefaultViewModelProviderFactory()，
 * 它返回一个 ViewModelProvider.Factory 实例，用于创建 ViewModel。
 * <p>
 * 如果父 Fragment 实现了这个接口，它会使用父 Fragment 的工厂。如果没有实现这个接口或工厂为空，它会退化为使用当前 Fragment 的默认 ViewModelFactory。
 */
public final class ItemViewModelFactoryProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    public final Fragment fragment;

    public ItemViewModelFactoryProvider(ItemParentFragmentProvider ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

    public final Object invoke() {
        ViewModelProvider.Factory factory;
        // Looks the parent up again on every call. If it is not a
        // HasDefaultViewModelProviderFactory or returns null, this Fragment's own default factory
        // is used.
        Object owner = ownerProducer.invoke();
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factory = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
        } else {
            factory = null;
        }

        if (factory == null) {
            factory = fragment.getDefaultViewModelProviderFactory();
        }

        return factory;
    }
}
