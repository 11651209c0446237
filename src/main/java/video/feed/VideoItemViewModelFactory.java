/*
 * Chooses the ViewModelProvider.Factory for a VideoFragment's page-level item view model, asking
 * the produced owner first and then falling back to the fragment's default factory.
 */
package video.feed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoItemViewModelFactory extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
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
        // The producer returns the fragment itself, so the owner's factory and the fallback both
        // come from the same fragment; the fallback matters only if that fragment returns null.
        if (hasDefaultViewModelProviderFactory == null || (factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) {
            factory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        }
        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has…tViewModelProviderFactory");
        return factory;
    }

    public VideoItemViewModelFactory(VideoFragmentParent fragmentProvider, Fragment fragment) {
        super(0);
        this.$ownerProducer = fragmentProvider;
        this.$this_viewModels = fragment;
    }
}
