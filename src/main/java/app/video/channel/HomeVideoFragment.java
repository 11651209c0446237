/*
 * Video feed page for one channel inside a host fragment. newInstance stores the channel name
 * through an argument delegate, and getChannel2 reads it back. That value feeds both the data pump
 * given to the view model in setupObservers and the pager adapter from createListAdapter, and
 * onViewCreated then asks the view model for the first data. On resume the page warns about items
 * from blocked publishers and hooks up the home tab. A Paused event opens a report dialog whose
 * dismissal sends Skip.
 */
package app.video.channel;

import app.argument.ArgumentDelegate;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import app.content.model.VideoItemData;

import kotlin.collections.CollectionsKt;

import com.albevo.music.modules.video.impl.VideoViewModel2;

import video.overlay.FloatingVideoController;

import java.util.Collection;
import java.util.List;

import app.dispatch.SyncList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.reflect.KProperty;

import app.video.coroutines.VideoEvent;
import app.video.coroutines.VideoEffect;
import app.video.coroutines.VideoHost;

import app.videofeed.VideoPagerAdapter;

import home.tab.TabView;

import app.adposition.UserBlockedDialogFragment;

public final class HomeVideoFragment extends HiltBaseFragment {
    /**
     * Property reference for channel, used as the key when the delegate stores and reads the
     * argument; index 0 is its only entry.
     */
    public static final KProperty<Object>[] channelProperties;
    public static final Companion COMPANION;

    static {
        KProperty[] properties = new KProperty[1];
        MutablePropertyReference1Impl channelProperty = new MutablePropertyReference1Impl(HomeVideoFragment.class, "channel", "getChannel()Ljava/lang/String;", 0);
        Reflection.mutableProperty1(channelProperty);
        properties[0] = channelProperty;
        channelProperties = properties;
        COMPANION = new Companion();
    }

    public final String tabId;
    public final ArgumentDelegate channelDelegate;
    public TabView homeTab;
    /**
     * Must be assigned before a Paused event arrives, or handleEffect2 throws.
     */
    public SyncList report;

    public HomeVideoFragment() {
        tabId = "home";
        channelDelegate = new ArgumentDelegate();
    }

    @Override
    public final void handleEffect2(VideoEvent newMVIEffect) {
        Intrinsics.checkNotNullParameter(newMVIEffect, "newMVIEffect");
        super.handleEffect2(newMVIEffect);
        // Base handling runs first; this only adds the report dialog for Paused, and the dialog's
        // dismiss action sends Skip to the view model.
        if (newMVIEffect instanceof VideoEvent.Paused) {
            SyncList neteaseAdapter = this.report;
            if (neteaseAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("report");
                throw null;
            }
            FragmentManager childFragmentManager = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            SyncList.showReportSuccessDialog(childFragmentManager, new ReportDialogDismissAction(this));
        }
    }

    @Override
    public final void setupObservers() {
        VideoViewModel2 mvi = getViewModel();
        ChannelDataPump dataSource = new ChannelDataPump(getProfile(), getChannel2());
        mvi.getClass();
        // Replaces the view model's data pump with one built from the current profile and this
        // page's channel; the getClass call above throws if the view model is null.
        mvi.dataPump = dataSource;
    }

    @Override
    public final VideoPagerAdapter createListAdapter() {
        ViewPager2 musicVideoViewPager = getVideoViewBinding().musicVideoViewPager;
        Intrinsics.checkNotNullExpressionValue(musicVideoViewPager, "videoViewBinding.musicVideoViewPager");
        VideoViewModel2 mvi = getViewModel();
        VideoPagerAdapter adapter = new VideoPagerAdapter(this, musicVideoViewPager, mvi);
        // Passes the channel to the adapter so it matches the data pump set in setupObservers.
        adapter.recommendChannel = getChannel2();
        return adapter;
    }

    @Override
    public final void onPageChanged(int position) {
        super.onPageChanged(position);
        Fragment parentFragment = getParentFragment();
        // Only a parent implementing VideoHost is asked to hide its floating controller after a
        // delay; any other parent, or none, is skipped.
        VideoHost videoHostFragment = parentFragment instanceof VideoHost ? (VideoHost) parentFragment : null;
        if (videoHostFragment != null) {
            FloatingVideoController controller = videoHostFragment.getDataSource();
            if (controller != null) {
                controller.delayedHide();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.getProfile().isEnabled()) {
            // Show the blocked-user dialog when a loaded item comes from a blocked publisher.
            List<VideoItemData> items = this.getViewModel().getItems();
            boolean any;
            // An empty list skips the scan. Otherwise the loop stops at the first item whose
            // publisher id is in the profile's selected ids, e.g. items from publishers A and B
            // with B selected show the dialog once.
            if (items instanceof Collection && items.isEmpty()) {
                any = false;
            } else {
                any = false;
                for (final VideoItemData item : items) {
                    if (CollectionsKt.contains(this.getProfile().getSelectedIds(), item.getPublisherUid())) {
                        any = true;
                        break;
                    }
                }
            }
            if (any) {
                UserBlockedDialogFragment blockedDialog = new UserBlockedDialogFragment();
                // Confirming the dialog sends Collapse to the view model.
                blockedDialog.onConfirm = new UserBlockedAction();
                blockedDialog.show(this.getChildFragmentManager(), "UserBlockedDialogFragment");
            }
        }
        TabView tabView = this.homeTab;
        if (tabView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("homeTab");
            throw null;
        }
        // Each resume installs a fresh click handler that refreshes the feed and then clears the
        // tab through HomeTabSelectAction, and then marks the tab selected.
        tabView.setOnTabClick(new HomeTabClickAction());
        TabView tabView2 = this.homeTab;
        if (tabView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("homeTab");
            throw null;
        }
        tabView2.setSelected(true);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Starts the first load with no extra request parameters once the view exists.
        getViewModel().handleIntent(new VideoEffect.RequestNewData(null, null));
    }

    @Override
    public final String getChannel2() {
        return (String) channelDelegate.getValue(this, channelProperties[0]);
    }

    @Override
    public final String getPageTitle() {
        // The page title is the fixed tab id, not the channel.
        return tabId;
    }

    public static final class Companion {
        /** A page of the given channel. */
        public static HomeVideoFragment newInstance(String channel) {
            HomeVideoFragment fragment = new HomeVideoFragment();
            // Stores the channel through the same delegate and property key that getChannel2
            // reads.
            fragment.channelDelegate.setValue(fragment, channelProperties[0], channel);
            return fragment;
        }
    }

    private final class UserBlockedAction extends Lambda implements Function0 {
        UserBlockedAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            HomeVideoFragment.this.getViewModel().handleIntent(VideoEffect.Collapse.INSTANCE);
            return Unit.INSTANCE;
        }
    }

    private final class HomeTabClickAction extends Lambda implements Function0 {
        HomeTabClickAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            HomeVideoFragment.this.refreshThen(new HomeTabSelectAction(HomeVideoFragment.this));
            return Unit.INSTANCE;
        }
    }
}
