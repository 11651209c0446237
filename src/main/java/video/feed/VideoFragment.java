/*
 * Builds one video page from components rather than from a single layout. It finds its item in the
 * feed-wide VideoViewModel2, which is shared through the parent fragment, and binds that item to a
 * VideoItemViewModel2 scoped to this page. The item view model is then handed to an ad bar, a
 * list-item overlay and an action bar. The index is recomputed from the shared list on each call,
 * so it follows removals made by other pages.
 */
package video.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBinding;

import ad.component.AdBottomComponent;

import app.content.model.VideoItemData;
import app.ui.SdkHelper;
import app.ui2.BaseComponentFragment;
import app.ui2.FragmentComponent;
import app.video.binding.ItemFragmentBinding;
import app.video.overlay.VideoListItemDelegate;
import app.video2.VideoBaseItemViewModel;
import author.VideoItemActionBar;
import com.albevo.music.modules.video.impl.VideoViewModel2;
import com.albevo.music.modules.video.impl.ui.flavor.vi.VideoItemViewModel2;
import download.NavigationHelper;
import fragment.BaseFragmentDelegate;
import profile.ProfileBridge;
import social.profile.ProfileFragmentHost;

import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public class VideoFragment extends BaseComponentFragment {

    // Property references used by the argument delegate
    public static final KProperty<Object>[] $$delegatedProperties;

    public static final Companion Companion;

    /**
     * Feed-wide view model, taken from the parent fragment's store.
     */
    public final Lazy videoViewModel$delegate;

    /**
     * Page-level view model, taken from this fragment's own store, so each page binds its own
     * item.
     */
    public final Lazy itemViewModel$delegate;

    /**
     * Delegate holding this page's VideoItemData, read through $$delegatedProperties[0].
     */
    public final SdkHelper videoItemDataDelegate;

    public NavigationHelper pageTracker;

    /**
     * Must be assigned before createComponents runs; if it is still null there, the
     * uninitialized-property error is thrown.
     */
    public ProfileBridge roseHelper;

    public ProfileFragmentHost statsHelper;

    static {
        KProperty[] properties = new KProperty[1];
        properties[0] = new MutablePropertyReference1Impl(VideoFragment.class, "videoItemData", "getVideoItemData$impl_release()Lcom/albevo/music/modules/video/impl/repository/data/VideoItemData;", 0);
        $$delegatedProperties = properties;
        Companion = new Companion();
    }

    public VideoFragment() {
        VideoFragmentParentProvider parentProvider = new VideoFragmentParentProvider(this);
        this.videoViewModel$delegate = app.video.ViewModelLazies.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VideoViewModel2.class), new VideoFragmentViewModelStore(parentProvider), new VideoFragmentViewModelFactory(parentProvider, this));
        VideoFragmentParent fragmentProvider = new VideoFragmentParent(this);
        this.itemViewModel$delegate = app.video.ViewModelLazies.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VideoItemViewModel2.class), new VideoItemViewModelStore(fragmentProvider), new VideoItemViewModelFactory(fragmentProvider, this));
        this.videoItemDataDelegate = new SdkHelper();
    }

    @Override
    public List<FragmentComponent> createComponents(Bundle savedInstanceState) {
        // The items are read by index from a snapshot, but the index itself is computed against
        // the live shared list.
        List<VideoItemData> copyList = CollectionsKt.toList(((VideoViewModel2) this.videoViewModel$delegate.getValue()).getItems());
        VideoViewModel2 videoViewModel = (VideoViewModel2) this.videoViewModel$delegate.getValue();
        getCurrentIndex();
        ((VideoViewModel2) this.videoViewModel$delegate.getValue()).getItems().size();
        Objects.toString(videoViewModel);
        // When no item is set or the item has left the list, the page gets no components at all.
        if (getCurrentIndex() < 0) {
            return (List) EmptyList.INSTANCE;
        }
        VideoItemData videoItemData = copyList.get(getCurrentIndex());
        // For index 3, the item at index 2 is the previous one and its code becomes the item view
        // model's title; at index 0 the title is left unchanged.
        int currentIndex = getCurrentIndex() - 1;
        if (currentIndex >= 0) {
            VideoItemData previousItem = copyList.get(currentIndex);
            VideoItemViewModel2 itemViewModel = getItemViewModel();
            itemViewModel.title = previousItem.getCodeOrEmpty();
        }
        getItemViewModel().bindItemData(videoItemData);
        VideoBaseItemViewModel baseItemViewModel = getItemViewModel();
        baseItemViewModel.pageTitle = "home";
        AdBottomComponent adBottomComponent = new AdBottomComponent(this, (VideoViewModel2) this.videoViewModel$delegate.getValue(), getItemViewModel());
        BaseFragmentDelegate[] components = new BaseFragmentDelegate[3];
        components[0] = adBottomComponent;
        components[1] = new VideoListItemDelegate(this, getItemViewModel());
        VideoItemViewModel2 actionBarViewModel = getItemViewModel();
        // The action bar takes the ad bar's progressId, so the ad bar has to be built first to
        // supply it.
        int progressId = adBottomComponent.progressId;
        ProfileBridge rose = this.roseHelper;
        if (rose == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rose");
            throw null;
        }
        components[2] = new VideoItemActionBar(this, actionBarViewModel, progressId, rose, true);
        return CollectionsKt.<FragmentComponent>listOf(components);
    }

    public final int getCurrentIndex() {
        VideoItemData videoItemData = (VideoItemData) this.videoItemDataDelegate.getValue(this, $$delegatedProperties[0]);
        // Returns -1 both for an unset item and for an item missing from the list, so callers
        // cannot tell the two cases apart.
        return videoItemData != null ? ((VideoViewModel2) this.videoViewModel$delegate.getValue()).getItems().indexOf(videoItemData) : -1;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ItemFragmentBinding inflate = ItemFragmentBinding.inflate(inflater, parent);
        return inflate;
    }

    /**
     * Resolves the lazy on first use; the fragment must be attached by then for its store to be
     * available.
     */
    public final VideoItemViewModel2 getItemViewModel() {
        return (VideoItemViewModel2) this.itemViewModel$delegate.getValue();
    }

    public static final class Companion {
    }
}
