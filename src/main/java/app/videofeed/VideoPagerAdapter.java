/*
 * Fragment pager for the video feed. It builds a fragment for each position from the view model's
 * items: an ad fragment, an offer container, or a regular VideoFragment. Stable ids come from
 * hashes of the code, the empty type or the offer random. While attached, a scroll listener asks
 * for more data near the end of the list. A payload update pushes the new item into the existing
 * fragment's item view model instead of recreating the fragment.
 */
package app.videofeed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentViewHolder;
import androidx.viewpager2.widget.ViewPager2;

import app.content.model.VideoItemData;

import kotlin.collections.CollectionsKt;

import com.albevo.music.modules.video.impl.VideoViewModel2;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.video.coroutines.DiffFragmentAdapter;
import app.video.coroutines.VideoEffect;
import app.video.home.VideoFragment;

import app.video2.PayloadChangedCoroutineKt;
import app.video2.VideoBaseItemViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;

public class VideoPagerAdapter extends DiffFragmentAdapter<VideoItemData> {
    public final Fragment fragment;
    public final VideoViewModel2 videoViewModel;

    /**
     * False until the first full bind, which sets it and dispatches Resume; later binds skip that.
     */
    public boolean firstLoad;
    public String feedChannel;
    public String recommendChannel;
    public int selectedPosition;
    /**
     * Set when the adapter is attached and cleared on detach, so a reattach installs a fresh
     * listener after the old one is removed.
     */
    private RecyclerView.OnScrollListener scrollListener;

    public VideoPagerAdapter(Fragment fragment, ViewPager2 viewPager2, VideoViewModel2 videoViewModel2) {
        super(fragment, viewPager2, new VideoItemDiffCallback());
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(videoViewModel2, "videoViewModel2");
        this.fragment = fragment;
        this.videoViewModel = videoViewModel2;
        this.feedChannel = "home";
        this.recommendChannel = "reco";
        this.selectedPosition = -1;
    }

    /**
     * Requests more data when the last visible item is within the final five positions. Example:
     * with 20 items, 20 - 6 = 14, so a last visible position of 15 triggers a request and 14 does
     * not. A negative position counts as 0. Nothing is sent if the differ's last item has an empty
     * type set, or if the layout manager is not a LinearLayoutManager.
     */
    public static final void loadMoreIfNeeded(VideoPagerAdapter adapter, RecyclerView recyclerView) {
        LinearLayoutManager manager;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            manager = (LinearLayoutManager) layoutManager;
        } else {
            manager = null;
        }
        int lastVisible = 0;
        if (manager != null) {
            int findLastVisibleItemPosition = manager.findLastVisibleItemPosition();
            if (findLastVisibleItemPosition >= 0) {
                lastVisible = findLastVisibleItemPosition;
            }
            if (lastVisible > manager.getItemCount() - 6 && manager.getItemCount() > 0) {
                if (((VideoItemData) adapter.differ.getCurrentList().get(manager.getItemCount() - 1)).getEmptyType() == null) {
                    // This method does not guard against repeats, so each idle scroll near the end
                    // dispatches again.
                    adapter.videoViewModel.dispatchIntent(new VideoEffect.RequestNewData(null, null));
                }
            }
        }
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
        scrollListener = new RecyclerView.OnScrollListener() {
            // Limits the onScrolled check to the first callback after attach. Later checks happen
            // only when scrolling settles.
            public boolean scrolled;

            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                if (!scrolled) {
                    VideoPagerAdapter adapter = VideoPagerAdapter.this;
                    VideoPagerAdapter.loadMoreIfNeeded(adapter, recyclerView);
                    scrolled = true;
                }
            }

            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int state) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                if (state == RecyclerView.SCROLL_STATE_IDLE) {
                    VideoPagerAdapter adapter = VideoPagerAdapter.this;
                    VideoPagerAdapter.loadMoreIfNeeded(adapter, recyclerView);
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
            scrollListener = null;
        }
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public Fragment createFragment(int index) {
        getItemCount();
        // Items come from the view model, not the differ list. getOrNull gives null for an
        // out-of-range index, which falls through to a regular VideoFragment with a null item.
        VideoItemData item = (VideoItemData) CollectionsKt.getOrNull(videoViewModel.getItems(), index);
        List<VideoItemData> items = videoViewModel.getItems();
        int nextIndex = index + 1;
        VideoItemData next = (VideoItemData) CollectionsKt.getOrNull(items, nextIndex);
        // Looks at the next item before building this page. If it carries ad info and its code has
        // no entry in the pending requests map, RemoveInvalidItem is dispatched for the next
        // index.
        if (next != null && next.getAdInfo() != null && !videoViewModel.getPendingRequests().containsKey(next.getCode())) {
            videoViewModel.dispatchIntent(new VideoEffect.RemoveInvalidItem(nextIndex));
        }
        Fragment fragment;
        VideoFragment homeFragment;
        if (item != null) {
            // Ad info is checked before type, so an ad item of type offer still gets the ad
            // fragment.
            if (item.getAdInfo() != null) {
                video.feed.VideoFragment adFragment = new video.feed.VideoFragment();
                fragment = adFragment;
                adFragment.videoItemDataDelegate.setValue(fragment, video.feed.VideoFragment.$$delegatedProperties[0], item);
            } else if (Intrinsics.areEqual(item.getType(), "offer")) {
                video.feed.VideoContainerFragment containerFragment = new video.feed.VideoContainerFragment();
                fragment = containerFragment;
                containerFragment.itemDelegate.setValue(fragment, video.feed.VideoContainerFragment.$$delegatedProperties[0], item);
            } else {
                homeFragment = new VideoFragment();
                fragment = homeFragment;
                homeFragment.videoItemData$delegate.setValue(fragment, VideoFragment.$$delegatedProperties[0], item);
            }
        } else {
            homeFragment = new VideoFragment();
            fragment = homeFragment;
            homeFragment.videoItemData$delegate.setValue(fragment, VideoFragment.$$delegatedProperties[0], item);
        }
        return fragment;
    }

    @Override
    public final long getItemId(int position) {
        // FragmentStateAdapter matches fragments to ids, so ids must stay stable across list
        // changes. A position outside the items gets 100.
        VideoItemData item = (VideoItemData) CollectionsKt.getOrNull(videoViewModel.getItems(), position);
        if (item == null) {
            return 100L;
        }
        String code = item.getCode();
        // Priority: code hash, then empty type hash, then offer random hash, else 0. For example,
        // an item with a code uses code.hashCode() widened to long, whatever its empty type.
        Long id = code != null ? (long) code.hashCode() : null;
        VideoItemData.EmptyType emptyType = item.getEmptyType();
        Long id2 = emptyType != null ? (long) emptyType.hashCode() : null;
        if (id != null) {
            return id;
        }
        if (id2 != null) {
            return id2;
        }
        String offerRandom = item.getOfferRandom();
        return offerRandom != null ? offerRandom.hashCode() : 0;
    }

    @Override
    public final boolean containsItem(long itemId) {
        // Checks each item against the same three hashes that getItemId uses; a match on any of
        // them counts. A null empty type or offer random hashes to 0 here, so itemId 0 matches any
        // item that lacks one.
        for (VideoItemData videoItemData : videoViewModel.getItems()) {
            if (videoItemData.getCodeOrEmpty().hashCode() == itemId) {
                return true;
            }
            VideoItemData.EmptyType emptyType = videoItemData.getEmptyType();
            if ((emptyType != null ? emptyType.hashCode() : 0) == itemId) {
                return true;
            }
            String offerRandom = videoItemData.getOfferRandom();
            if ((offerRandom != null ? offerRandom.hashCode() : 0) == itemId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onBindViewHolder(FragmentViewHolder holder, int position, List<Object> list) {
        FragmentViewHolder viewHolder = holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // Empty payloads mean a full bind, which the base adapter handles.
        if (list.isEmpty()) {
            getItemCount();
            super.onBindViewHolder(viewHolder, position, list);
            if (!firstLoad) {
                firstLoad = true;
                videoViewModel.dispatchIntent(VideoEffect.Resume.INSTANCE);
                return;
            }
            return;
        }
        Objects.toString(list.get(0));
        // The tag returned for "f" and the holder's item id is looked up among the host fragment's
        // children. Only a VideoFragment result is updated; any other fragment is left as it is.
        String tag = android.support.v4.media.a_2.e("f", viewHolder.getItemId());
        Fragment findFragmentByTag = fragment.getChildFragmentManager().findFragmentByTag(tag);

        VideoFragment item;
        if (findFragmentByTag instanceof VideoFragment) {
            item = (VideoFragment) findFragmentByTag;
        } else {
            item = null;
        }
        // Uses get, not getOrNull, so a position past the end of the view model's items throws
        // IndexOutOfBoundsException.
        VideoItemData newItemData = videoViewModel.getItems().get(position);
        Object obj = list.get(0);
        // Only the first payload is examined. Cover, title and media changes take this branch and
        // rebind takes the next one. Both set the item view model's itemData and then call
        // payloadChanged with the same item, keeping the fragment.
        if (!(obj instanceof VideoDiffPayload.PayloadCoverChanged ? true : obj instanceof VideoDiffPayload.PayloadTitleChanged) ? obj instanceof VideoDiffPayload.PayloadMediaChanged : true) {
            if (item != null) {
                Intrinsics.checkNotNullParameter(newItemData, "newItemData");
                VideoBaseItemViewModel vm = item.getItemViewModel();
                vm.itemData = newItemData;
                PayloadChangedCoroutineKt.payloadChanged(vm, newItemData);
            }
        } else if ((obj instanceof VideoDiffPayload.PayloadRebind) && item != null) {
            Intrinsics.checkNotNullParameter(newItemData, "newItemData");
            VideoBaseItemViewModel vm = item.getItemViewModel();
            vm.itemData = newItemData;
            PayloadChangedCoroutineKt.payloadChanged(vm, newItemData);
        }
    }
}
