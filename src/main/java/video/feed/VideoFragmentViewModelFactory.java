/*
 * Chooses the ViewModelProvider.Factory for VideoFragment's feed-wide view model. It asks the
 * owner produced by the parent provider first and falls back to the fragment's own default
 * factory.
 */
package video.feed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoFragmentViewModelFactory extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment $this_viewModels;
    public final Function0 $ownerProducer;

    @Override
    public ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory;
        Object owner = this.$ownerProducer.invoke();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = null;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
        }
        // The fallback is used when the owner lacks HasDefaultViewModelProviderFactory or returns
        // null. With the parent fragment as owner, the parent's factory creates the shared model,
        // as the parent itself would.
        if (hasDefaultViewModelProviderFactory == null || (factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) {
            factory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        }
        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has…tViewModelProviderFactory");
        return factory;
    }

    public VideoFragmentViewModelFactory(VideoFragmentParentProvider parentProvider, Fragment fragment) {
        super(0);
        this.$ownerProducer = parentProvider;
        this.$this_viewModels = fragment;
    }
}
