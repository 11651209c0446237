/*
 * Resolves the ViewModelProvider.Factory for the comment ViewModel, asking the owner from
 * CommentParentFragmentProvider first and falling back to this fragment's default.
 */
package app.video.comment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 提供 ViewModel 工厂，优先使用 ownerProducer 返回对象的默认 ViewModelProvider.Factory，如果不可用，则使用本 Fragment 的默认工厂。
 * <p>
 * 首先，检查目标是否实现了 HasDefaultViewModelProviderFactory 接口。
 * <p>
 * 如果父 Fragment 提供了工厂，则使用父 Fragment 的工厂。
 * 如果父 Fragment 没有提供工厂，则使用当前 Fragment 的默认工厂 getDefaultViewModelProviderFactory()。
 */
public final class CommentViewModelFactoryProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    public final Fragment fragment;

    public CommentViewModelFactoryProvider(CommentParentFragmentProvider ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

    /**
     * The owner is fetched on every call, so the comment fragment must already have a parent; an
     * owner returning a null factory lands in the same fallback as one lacking the interface.
     */
    public final Object invoke() {
        ViewModelProvider.Factory factory;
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
