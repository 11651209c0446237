/*
 * Hosts one page of the video feed. The first time its view is created it takes a ready player
 * fragment from the shared MediaPlayerManager pool and adds it as a child; if none is ready, it
 * asks VideoViewModel2 to remove this page's item. That view model comes from the parent fragment,
 * so sibling pages share one item list. A static count of added players is sent as an analytics
 * event on each resume and pause.
 */
package video.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.ads.AdManager;
import app.ads8.EventDispatcher2;
import app.content.model.VideoItemData;
import app.ui.MediaPlayerManager;
import app.ui.PlayerFragment;
import app.ui.RewardVideoView;
import app.ui.SdkHelper;
import app.video.binding.ItemFragmentBinding;
import app.video.coroutines.VideoEffect;
import com.albevo.music.modules.video.impl.R$id;
import com.albevo.music.modules.video.impl.VideoViewModel2;
import com.albevo.music.modules.video.impl.ui.widget.DoubleClickConstraintLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class VideoContainerFragment extends Fragment {

    // Property references used by the argument delegate
    public static final KProperty<Object>[] $$delegatedProperties;

    public static final Companion Companion;

    /**
     * Inflated once and kept across view recreations; onCreateView reuses it rather than inflating
     * again.
     */
    public ItemFragmentBinding binding;

    public final Lazy viewModel$delegate;

    public final SdkHelper itemDelegate = new SdkHelper();
    /**
     * Static, so it counts players added by every instance in the process; nothing in this class
     * resets it.
     */
    public static int impressionCount = 0;

    static {
        KProperty[] properties = new KProperty[1];
        properties[0] = new MutablePropertyReference1Impl(VideoContainerFragment.class, "videoItemData", "getVideoItemData()Lcom/albevo/music/modules/video/impl/repository/data/VideoItemData;", 0);
        $$delegatedProperties = properties;
        Companion = new Companion();
    }

    public VideoContainerFragment() {
        final VideoContainerParent videoContainerParent = new VideoContainerParent(this);
        // The store and the factory both come from the parent fragment through
        // VideoContainerParent. The view model can only be reached while the fragment has a
        // parent, since requireParentFragment throws otherwise.
        this.viewModel$delegate = app.video.ViewModelLazies.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VideoViewModel2.class), new VideoContainerViewModelStore(videoContainerParent), new VideoContainerViewModelFactory(videoContainerParent, this));
    }

    /**
     * Looks up this page's item in the shared list and returns -1 when no item is set or the list
     * no longer holds it. Matching uses equals, so if there are equal duplicates the first one's
     * index is returned.
     */
    public final int getSelectedIndex() {
        int indexOf;
        if (this.itemDelegate.getValue(this, $$delegatedProperties[0]) != null) {
            List<VideoItemData> items = ((VideoViewModel2) this.viewModel$delegate.getValue()).getItems();
            VideoItemData videoItemData = (VideoItemData) this.itemDelegate.getValue(this, $$delegatedProperties[0]);
            Intrinsics.checkNotNullParameter(items, "<this>");
            indexOf = items.indexOf(videoItemData);
        } else {
            indexOf = -1;
        }
        return indexOf;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Player selection happens only on the first call; later calls reuse the existing binding.
        if (this.binding == null) {
            this.binding = ItemFragmentBinding.inflate(inflater, container);
            AtomicBoolean enabledFlag = EventDispatcher2.enabled;
            Fragment fragment = null;
            MediaPlayerManager mediaPlayerManager = MediaPlayerManager.getInstance();
            ArrayList all = mediaPlayerManager.pool.copy();
            if (!all.isEmpty()) {
                ArrayList arrayList = new ArrayList();
                Iterator iterator = all.iterator();
                while (iterator.hasNext()) {
                    PlayerFragment playerFragment = (PlayerFragment) iterator.next();
                    RewardVideoView rewardVideoView = playerFragment.playerView;
                    // A player counts as ready when it has a view whose stateFlag is set.
                    if (rewardVideoView != null && rewardVideoView.stateFlag.get()) {
                        arrayList.add(playerFragment);
                    }
                }
                if (!arrayList.isEmpty()) {
                    // Rotate through the ready players, one per created page
                    int counter = mediaPlayerManager.state;
                    mediaPlayerManager.state = counter + 1;
                    // The counter lives on the shared manager, so every pick advances it. For
                    // example, with 3 ready players and state 7, index 7 % 3 = 1 is taken and
                    // state becomes 8.
                    fragment = (Fragment) arrayList.get(counter % arrayList.size());
                }
            }
            if (fragment != null) {
                fragment.toString();
                // commitAllowingStateLoss lets the add go through even after the host state has
                // been saved, where commit would throw.
                getChildFragmentManager().beginTransaction().add(R$id.container, fragment).commitAllowingStateLoss();
                impressionCount++;
            } else {
                // With no ready player the page has nothing to play, so its item is removed from
                // the shared list by index; when no item is set, -1 is passed.
                getSelectedIndex();
                this.itemDelegate.getValue(this, $$delegatedProperties[0]);
                ((VideoViewModel2) this.viewModel$delegate.getValue()).dispatchIntent(new VideoEffect.RemoveInvalidItem(getSelectedIndex()));
            }
        }
        if (container != null) {
            ItemFragmentBinding itemFragmentBinding = this.binding;
            if (itemFragmentBinding != null) {
                // The cached root is taken out of the container first, so the same view is not
                // already a child when the fragment manager adds it.
                container.removeView(itemFragmentBinding.root);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
        }
        ItemFragmentBinding itemFragmentBinding2 = this.binding;
        if (itemFragmentBinding2 != null) {
            DoubleClickConstraintLayout doubleClickConstraintLayout = itemFragmentBinding2.root;
            Intrinsics.checkNotNullExpressionValue(doubleClickConstraintLayout, "viewBinding.root");
            return doubleClickConstraintLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        throw null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Nothing is sent until at least one player has been added; the remark carries the running
        // total as text.
        int count = impressionCount;
        if (count > 0) {
            String valueOf = String.valueOf(count);
            LinkedHashMap params = new LinkedHashMap();
            params.put("data_page_title", "cpAPP");
            if (valueOf != null) {
                params.put("data_remarks", valueOf);
            }
            AdManager.trackEvent("passOfferVideo", params);
            params.toString();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        int count = impressionCount;
        if (count > 0) {
            String valueOf = String.valueOf(count);
            LinkedHashMap params = new LinkedHashMap();
            params.put("data_page_title", "cpAPP");
            if (valueOf != null) {
                params.put("data_remarks", valueOf);
            }
            // Sends the same parameters as onPause under a different event name, so each resume
            // and pause pair produces two events.
            AdManager.trackEvent("showOfferVideo", params);
            params.toString();
        }
    }

    public static final class Companion {
    }
}
