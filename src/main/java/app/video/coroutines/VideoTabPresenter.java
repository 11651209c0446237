/*
 * Implements the feed controller for a video tab. It holds the channel list, the current tab key,
 * an ad source slot and a lazily created page fragment. createPage builds that fragment once,
 * choosing a view-pager, home or plain video fragment, and keeps it until reset clears it together
 * with the ad source. setVideoList stores the channels, notifies the fragment and updates its
 * title, while getCurrentPosition finds the index of the "reco" channel. configure launches the
 * standalone video activity, and show opens a description bottom sheet.
 */
package app.video.coroutines;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.content.model.AdSource;
import app.content.model.ChannelData;
import app.content.model.DescDetail;
import com.albevo.music.modules.video.impl.indie.VideoIndieActivity;
import app.persist.PersistentManager;
import settings.AppConfig;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import video.desc.ui.DescBottomSheet;
import video.home.ui.HomeVideoFragment;
import video.overlay.VideoFlags;
import video.screen.VideoFeedController;
import video.screen.VideoPageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class VideoTabPresenter implements VideoFeedController {
    /**
     * Starts as an empty list, so getCurrentPosition and getVideoList work before the first
     * setVideoList call.
     */
    public List<ChannelData> topics = new ArrayList();
    /**
     * Returned by getTitle and replaced through setChannel.
     */
    public String tabKey = "reco";
    public AdSource topicState;
    /**
     * Created by the first createPage call and cleared by reset. setVideoList reaches it only
     * through instanceof checks, so a null or unrelated fragment just skips those calls.
     */
    public Fragment fragment;

    @Override
    public final void configure(Context context, int position, boolean detail, int flags, boolean showTopic) {
        Intrinsics.checkNotNullParameter(context, "context");
        int defaultPosition = VideoIndieActivity.DEFAULT_POSITION;
        Intent intent = new Intent(context, VideoIndieActivity.class);
        // Any positive flags value adds the same fixed pair of flags; zero or a negative value
        // launches the activity without them.
        if (flags > 0) {
            // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
            intent.addFlags(603979776);
        }
        // The new activity receives position, detail and showTopic under these string keys, so the
        // activity must read exactly these keys.
        intent.putExtra("videoIndiePosition", position);
        intent.putExtra("isMineWork", detail);
        intent.putExtra("showTopic", showTopic);
        context.startActivity(intent);
    }

    @Override
    public final void setVideoList(List<ChannelData> topics) {
        this.topics = topics;
        Fragment fragment = this.fragment;
        // Only a fragment that implements VideoHost is told the channels are ready; any other
        // fragment, or none, is skipped.
        VideoHost host = fragment instanceof VideoHost ? (VideoHost) fragment : null;
        if (host != null) {
            host.onChannelsReady();
        }
        Fragment fragment2 = this.fragment;
        HomeVideoFragment home = fragment2 instanceof HomeVideoFragment ? (HomeVideoFragment) fragment2 : null;
        // The title TextView is reached through the content fragment's view binding only when the
        // fragment is a HomeVideoFragment. Otherwise textView stays null and the title is left
        // unchanged.
        TextView textView = home == null ? null : home.createContentFragment().viewBinding.text;
        if (textView != null) {
            Iterable<ChannelData> $this$find$iv = this.topics;
            Object element$iv = null;
            Iterator iterator$iv = $this$find$iv.iterator();
            // Linear search for the first channel labelled "reco". If none matches, element stays
            // null and the title text is set to null.
            while (true) {
                if (!iterator$iv.hasNext()) {
                    break;
                }
                Object element$ivx = iterator$iv.next();
                ChannelData it = (ChannelData) element$ivx;
                if (Intrinsics.areEqual(it.getLabel(), "reco")) {
                    element$iv = element$ivx;
                    break;
                }
            }
            ChannelData channel = (ChannelData) element$iv;
            textView.setText(channel != null ? channel.getName() : null);
        }
    }

    @Override
    public final void setChannel(String string) {
        // Rejects null with a Kotlin runtime check before the key is stored.
        Intrinsics.checkNotNullParameter(string, "<set-?>");
        this.tabKey = string;
    }

    @Override
    public final void show(FragmentManager fragmentManager, DescDetail model) {
        Intrinsics.checkNotNullParameter(model, "model");
        DescBottomSheet sheet = new DescBottomSheet();
        sheet.setData(model);
        sheet.show(fragmentManager, "TopicTipsFragment");
    }

    @Override
    public final int getCurrentPosition() {
        Iterable $this$indexOfFirst$iv = this.topics;
        // Maps the channels to their labels first, presizing the list to the collection's size, or
        // to 10 when the size is not known.
        Collection<Object> destination$iv$iv = new ArrayList(CollectionsKt.collectionSizeOrDefault($this$indexOfFirst$iv, 10));
        for (Object item$iv$iv : $this$indexOfFirst$iv) {
            ChannelData channel = (ChannelData) item$iv$iv;
            destination$iv$iv.add(channel.getLabel());
        }
        Iterable $this$indexOfFirst$iv2 = (List) destination$iv$iv;
        Iterator iterator$iv = $this$indexOfFirst$iv2.iterator();
        int index$iv = 0;
        // Returns the index of the first "reco" label, or -1 when there is none. For example,
        // labels [news, reco, music] give 1, and an empty list gives -1.
        while (true) {
            if (iterator$iv.hasNext()) {
                Object item$iv = iterator$iv.next();
                String label = (String) item$iv;
                if (Intrinsics.areEqual(label, "reco")) {
                    break;
                }
                index$iv++;
            } else {
                index$iv = -1;
                break;
            }
        }
        return index$iv;
    }

    @Override
    public final String getTitle() {
        return this.tabKey;
    }

    @Override
    public final List<ChannelData> getVideoList() {
        return this.topics;
    }

    @Override
    public final AdSource getPlayerState() {
        return this.topicState;
    }

    @Override
    public final void setPlayerState(AdSource adSource) {
        this.topicState = adSource;
    }

    @Override
    public final Set<String> getFilters() {
        // Delegates to VideoBlockList on every call, so the set always comes from there and is
        // never stored in this presenter.
        return VideoBlockList.INSTANCE.getBlockVideoIds2();
    }

    @Override
    public final VideoPageView createPage(Bundle pageArg, String videoId) {
        Intrinsics.checkNotNullParameter(videoId, "videoId");
        Fragment fragment = this.fragment;
        // Only the first call after construction or reset builds a fragment. Later calls return
        // the cached one and ignore their pageArg and videoId.
        if (fragment == null) {
            VideoFlags.INSTANCE.getClass();
            // View-pager mode takes priority. Otherwise feature C selects HomeVideoFragment, and
            // any other case selects VideoFragment.
            // enableLogging holds the server's home-pager switch (homePagerEnableV1).
            if (!PersistentManager.InstanceHolder.instance.getPersistent(AppConfig.class).enableLogging) {
                if (VideoFlags.isFeatureC()) {
                    HomeVideoFragment.Companion.getClass();
                    fragment = HomeVideoFragment.Companion.newInstance(videoId);
                } else {
                    VideoFragment.Companion.getClass();
                    fragment = VideoFragment.Companion.newInstance(pageArg, videoId);
                }
            } else {
                VideoViewPagerFragment.Companion.getClass();
                VideoViewPagerFragment fragment2 = VideoViewPagerFragment.Companion.newInstance(pageArg, videoId);
                fragment = fragment2;
            }
            // Caching here makes setVideoList and later createPage calls work on this same
            // fragment.
            this.fragment = fragment;
        }
        // A fragment type that does not implement VideoPageView would fail this cast with
        // ClassCastException.
        return (VideoPageView) fragment;
    }

    @Override
    public final void reset() {
        // Clearing both fields lets the next createPage call build a fresh fragment.
        this.fragment = null;
        this.topicState = null;
    }
}
