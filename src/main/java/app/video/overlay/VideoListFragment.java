/*
 * Fragment for one page of the detail pager; it builds the page's components from its
 * argIsMineWork argument and from its parent's showTopic argument. Both lists hold four components
 * in the order item delegate, a button bar, VideoBottomBar and VideoItemPageHolder. With the
 * argument true the button bar is VideoMoreButtons; otherwise it is VideoItemActionBar, which also
 * needs the rose dependency.
 */
package app.video.overlay;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import app.argument.ArgumentDelegate;
import app.ui2.FragmentComponent;
import app.video.home.VideoFragment;
import app.video2.VideoBaseItemViewModel;

import author.VideoItemActionBar;
import author.VideoMoreButtons;
import kotlin.reflect.KProperty;

import com.albevo.music.modules.video.impl.ui.flavor.vi.VideoItemViewModel2;

import java.util.List;
import java.util.Objects;

public final class VideoListFragment extends VideoFragment {
    /**
     * Holds the single key for argIsMineWork; DetailVideoPagerAdapter writes that argument with
     * index 0 when it creates the page.
     */
    public static final KProperty<Object>[] properties2;
    public static final Companion companion;
    public final ArgumentDelegate argIsMineWorkProperty = new ArgumentDelegate();

    static {
        KProperty[] references = new KProperty[1];
        MutablePropertyReference1Impl argIsMineWorkReference = new MutablePropertyReference1Impl(VideoListFragment.class, "argIsMineWork", "getArgIsMineWork()Z", 0);
        Reflection.mutableProperty1(argIsMineWorkReference);
        references[0] = argIsMineWorkReference;
        properties2 = references;
        companion = new Companion();
    }


    @Override
    public final List<FragmentComponent> createComponents(Bundle bundle) {
        // Cleared before the base builds its components; the item delegate below then receives
        // whatever values these fields hold.
        this.reward = null;
        this.treasure = null;
        super.createComponents(bundle);
        VideoBaseItemViewModel baseViewModel = getItemViewModel();
        baseViewModel.getClass();
        // Sets this item view model's page title to "details" after the base components exist.
        baseViewModel.pageTitle = "details";
        VideoItemViewModel2 videoItemViewModel = getItemViewModel();
        Fragment parentFragment = this.getParentFragment();
        VideoDetailFragment detailFragment;
        if (parentFragment instanceof VideoDetailFragment) {
            detailFragment = (VideoDetailFragment) parentFragment;
        } else {
            detailFragment = null;
        }
        // A parent that is not a VideoDetailFragment yields false; otherwise the parent's
        // showTopic argument, index 2 of its properties, decides.
        boolean showTopic = detailFragment != null && (Boolean) detailFragment.showTopicProperty.getValue(detailFragment, VideoDetailFragment.properties[2]);

        // The bottom bar is built first because both button bars need its topicViewId.
        VideoBottomBar bottomBar = new VideoBottomBar(this, videoItemViewModel, showTopic);
        VideoItemViewModel2 model = getItemViewModel();
        getItemData();
        Objects.toString(model);
        List<FragmentComponent> components;
        if ((Boolean) argIsMineWorkProperty.getValue(this, properties2[0])) {
            // Built with the fragment's reward, treasure and task fields, so the five-argument
            // constructor turns off auto-load on the parent view model.
            VideoListItemDelegate itemDelegate = new VideoListItemDelegate(this, getItemViewModel(), reward, treasure, task);
            VideoMoreButtons moreButtons = new VideoMoreButtons(this, getItemViewModel(), bottomBar.topicViewId);
            // The report store and the downloader must be injected by now in either branch,
            // otherwise UninitializedPropertyAccessException is thrown.
            if (report == null) {
                Intrinsics.throwUninitializedPropertyAccessException("report");
                throw null;
            }
            if (downloader == null) {
                Intrinsics.throwUninitializedPropertyAccessException("downloader");
                throw null;
            }
            components = CollectionsKt.<FragmentComponent>listOf(
                    itemDelegate,
                    moreButtons,
                    bottomBar,
                    new VideoItemPageHolder(this, getItemViewModel(), report, downloader)
            );
        }else{
            VideoListItemDelegate itemDelegate = new VideoListItemDelegate(this, getItemViewModel(), reward, treasure, task);
            // Only this branch needs rose, which the action bar receives along with false as its
            // last argument.
            if (rose == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rose");
                throw null;
            }
            VideoItemActionBar actionBar = new VideoItemActionBar(this, getItemViewModel(), bottomBar.topicViewId, rose, false);
            if (report == null) {
                Intrinsics.throwUninitializedPropertyAccessException("report");
                throw null;
            }
            if (downloader == null) {
                Intrinsics.throwUninitializedPropertyAccessException("downloader");
                throw null;
            }
            components = CollectionsKt.<FragmentComponent>listOf(
                    itemDelegate,
                    actionBar,
                    bottomBar,
                    new VideoItemPageHolder(this, getItemViewModel(), report, downloader)
            );
        }

        return components;
    }

    public static final class Companion {

    }
}
