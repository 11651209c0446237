/*
 * Detail video page that shows a pager of videos opened at a given position. createListAdapter
 * builds a DetailVideoPagerAdapter with the isMineWork argument, setupObservers gives the view
 * model a data source and requests the first data, and onDataReady moves the pager to the position
 * argument. handleEffect2 turns Paused, Dismissed and Played events into a report dialog,
 * finishing the activity, or a list reset. The finishRequested flag, set by a reset or a
 * dismissal, decides whether onDestroy sends the page number and items to a profile navigator
 * channel.
 */
package app.video.overlay;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import app.content.model.AdSource;
import app.content.model.VideoListData;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import app.dispatch.SyncList;
import app.argument.ArgumentDelegate;
import app.video.coroutines.VideoEffect;
import app.video.coroutines.VideoEvent;
import app.video.follow.FollowDataPump;
import video.screen.VideoFeedController;
import app.videofeed.VideoPagerAdapter;

import kotlinx.coroutines.channels.Channel;
import kotlin.reflect.KProperty;
import social.profile.ProfileComponent;
import social.profile.ProfileHolder;

import com.albevo.music.modules.video.impl.VideoViewModel2;

import java.util.Objects;

public final class VideoDetailFragment extends HiltBaseFragment {
    /**
     * Keys for the argument delegates: index 0 is position, 1 is isMineWork and 2 is showTopic.
     * VideoListFragment also reads index 2 from its parent.
     */
    public static final KProperty<Object>[] properties;
    public static final Companion companion;
    public VideoFeedController video;
    public SyncList report;
    /**
     * Only ever set to true, by resetList and by the Dismissed event; onDestroy reads it to decide
     * whether to publish the list.
     */
    public boolean finishRequested;
    public final ArgumentDelegate positionProperty = new ArgumentDelegate();
    public final ArgumentDelegate isMineWorkProperty = new ArgumentDelegate();
    public final ArgumentDelegate showTopicProperty = new ArgumentDelegate();
    public final String pageTag = "detail";
    public final String subtitle = "";

    // Property metadata for the position, isMineWork and showTopic arguments.
    static {
        KProperty[] references = new KProperty[3];
        MutablePropertyReference1Impl positionReference = new MutablePropertyReference1Impl(VideoDetailFragment.class, "position", "getPosition()I", 0);
        Reflection.mutableProperty1(positionReference);
        references[0] = positionReference;
        references[1] = new MutablePropertyReference1Impl(VideoDetailFragment.class, "isMineWork", "isMineWork()Z", 0);
        references[2] = new MutablePropertyReference1Impl(VideoDetailFragment.class, "showTopic", "getShowTopic$impl_release()Z", 0);
        properties = references;
        companion = new Companion();
    }

    @Override
    public final void resetList() {
        super.resetList();
        this.finishRequested = true;
    }

    @Override
    public final void handleEffect2(VideoEvent newMVIEffect) {
        Intrinsics.checkNotNullParameter(newMVIEffect, "newMVIEffect");
        if (newMVIEffect instanceof VideoEvent.Paused) {
            // The report store must have been injected before a Paused event arrives, otherwise
            // this throws UninitializedPropertyAccessException.
            if (this.report == null) {
                Intrinsics.throwUninitializedPropertyAccessException("report");
                throw null;
            }
            FragmentManager childFragmentManager = this.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            EffectDispatchAction effectDispatchAction = new EffectDispatchAction(this);
            // The dialog is shown in the child fragment manager; when invoked, the callback
            // dispatches VideoEffect.Skip to the view model.
            SyncList.showReportSuccessDialog(childFragmentManager, effectDispatchAction);
        }else if (newMVIEffect instanceof VideoEvent.Dismissed) {
            // Set before finishing the activity so that onDestroy, which follows, sees it and
            // publishes the list.
            this.finishRequested = true;
            this.requireActivity().finish();
        }else if (newMVIEffect instanceof VideoEvent.Played) {
            resetList();
        } else {
            super.handleEffect2(newMVIEffect);
        }
    }

    @Override
    public final void setupObservers() {
        VideoViewModel2 VideoViewModel2 = getViewModel();
        VideoFeedController videoFeedController = this.video;
        if (videoFeedController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("video");
            throw null;
        }

        // The controller's player state serves as the data source; when it is null, a new
        // FollowDataPump takes its place, so the view model always gets one here.
        AdSource dataPump = videoFeedController.getPlayerState();
        if (dataPump == null) {
            dataPump = new FollowDataPump();
        }
        VideoViewModel2.getClass();
        VideoViewModel2.dataPump = dataPump;
        Objects.toString(getViewModel());
        // Requests the first batch of data, with both arguments null, once the data source is in
        // place.
        VideoEffect payload = new VideoEffect.RequestNewData(null, null);
        this.getViewModel().dispatchIntent(payload);
    }

    @Override
    public final VideoPagerAdapter createListAdapter() {
        ViewPager2 musicVideoViewPager = this.getVideoViewBinding().musicVideoViewPager;
        Intrinsics.checkNotNullExpressionValue(musicVideoViewPager, "videoViewBinding.musicVideoViewPager");
        VideoViewModel2 videoViewModel2 = this.getViewModel();
        boolean isMineWork = (Boolean) this.isMineWorkProperty.getValue(this, properties[1]);
        return new DetailVideoPagerAdapter(this, musicVideoViewPager, videoViewModel2, isMineWork);
    }

    @Override
    public final void onDataReady() {
        this.getVideoViewBinding().musicVideoRefreshLayout.finishRefresh();
        ((Number) this.positionProperty.getValue(this, properties[0])).intValue();
        getViewModel().getItems().size();
        // Posting defers the follow-up to a later main-loop turn, so it does not run inside this
        // callback.
        // The follow-up moves the pager to the position the page was opened at.
        this.getVideoViewBinding().musicVideoViewPager.post(() -> getVideoViewBinding().musicVideoViewPager.setCurrentItem(getPosition(), false));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.finishRequested) {
            // Each lookup from profile fragment to holder, component and navigator may come up
            // empty, and any missing link skips the send without error.
            Fragment currentFragment = getProfile().createFragment();
            ProfileHolder profileHolder;
            if (currentFragment instanceof ProfileHolder) {
                profileHolder = (ProfileHolder) currentFragment;
            } else {
                profileHolder = null;
            }

            ProfileComponent profileComponent;
            if (profileHolder != null) {
                profileComponent = profileHolder.getProfileComponent();
            } else {
                profileComponent = null;
            }

            Channel navigator;
            if (profileComponent != null) {
                navigator = profileComponent.getNavigator();
            } else {
                navigator = null;
            }

            if (navigator != null) {
                // Wraps the page number and current items in VideoListData and hands them to the
                // navigator channel.
                app.coroutines.JavaBridges.trySend(navigator, new VideoListData(getViewModel().getPageNumber(), getViewModel().getItems()));
            }

            VideoFeedController videoFeedController = video;
            // The controller must have been injected by now, otherwise this throws
            // UninitializedPropertyAccessException.
            if (videoFeedController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("video");
                throw null;
            } else {
                videoFeedController.getPlayerState();
            }
        }
    }

    /**
     * Reads the position argument through its delegate; onDataReady uses it as the initial pager
     * page.
     */
    public final int getPosition() {
        return ((Number) this.positionProperty.getValue(this, properties[0])).intValue();
    }

    @SuppressWarnings("unchecked")
    public final void setPosition(int position) {
        this.positionProperty.setValue(this, properties[0], position);
    }

    public final boolean isMineWork() {
        return (Boolean) this.isMineWorkProperty.getValue(this, properties[1]);
    }

    @SuppressWarnings("unchecked")
    public final void setMineWork(boolean isMineWork) {
        this.isMineWorkProperty.setValue(this, properties[1], isMineWork);
    }

    /**
     * Each VideoListFragment page reads this through the same delegate and passes it to its
     * VideoBottomBar.
     */
    public final boolean getShowTopic() {
        return (Boolean) this.showTopicProperty.getValue(this, properties[2]);
    }

    @SuppressWarnings("unchecked")
    public final void setShowTopic(boolean showTopic) {
        this.showTopicProperty.setValue(this, properties[2], showTopic);
    }

    /**
     * getChannel2 returns the empty subtitle and getPageTitle returns "detail".
     */
    @Override
    public final String getChannel2() {
        return this.subtitle;
    }

    @Override
    public final String getPageTitle() {
        return this.pageTag;
    }

    public static final class Companion {

    }
}
