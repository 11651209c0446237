/*
 * Runs the follow-channel video feed. It tracks which activity is in front through
 * application-wide lifecycle callbacks, registered in onCreate and removed in onDestroy. The
 * tracker sets skipNextResume, and the next onResume consumes that flag to decide whether to
 * request new data. The same onResume also checks loaded items against the profile's selected
 * publisher ids and wires the home tab. Paused effects open a report dialog, and page changes ask
 * the parent host's floating controller to hide.
 */
package app.video.follow;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import com.albevo.music.modules.video.impl.VideoViewModel2;

import app.flow.AppContext;

import app.adposition.UserBlockedDialogFragment;

import app.video.overlay.HomeVideoPagerAdapter;

import home.tab.TabView;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import video.overlay.FloatingVideoController;

import app.dispatch.SyncList;

import app.tracking2.BaseActivityCallbacks;

import app.content.model.VideoItemData;

import app.videofeed.VideoPagerAdapter;

import app.video.coroutines.VideoEffect;
import app.video.coroutines.VideoEvent;
import app.video.coroutines.VideoHost;

public final class VideoTabFragment extends InjectableVideoFragment {
    /**
     * Class name of the most recently resumed activity anywhere in the app, updated by
     * ActivityTracker.
     */
    public String currentActivityClass;

    public SyncList reporter;

    /**
     * Set by ActivityTracker. The next onResume clears it and skips its data-refresh check once.
     */
    public boolean skipNextResume;
    /**
     * Class name of the activity hosting this fragment, captured in onCreate; null if no activity
     * was attached then.
     */
    public String hostActivityClass;

    public TabView homeTab;

    public final String followKey = "follow";
    public final String homeKey = "home";

    /**
     * Registered on the Application, so it sees every activity resume, not only the host
     * activity's.
     */
    public final class ActivityTracker extends BaseActivityCallbacks {
        @Override
        public final void onActivityResumed(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            String className = activity.getComponentName().getClassName();
            Intrinsics.checkNotNullExpressionValue(className, "activity.componentName.className");
            // reporter must be injected before any activity resumes while the tracker is
            // registered, otherwise this throws.
            if (reporter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("report");
                throw null;
            }

            // Acts only on a switch into the host activity from another activity. For example,
            // with current "A", host "H" and resumed "H", it compares "A" with reporter.list and
            // sets skipNextResume if they differ.
            if (!Intrinsics.areEqual(className, currentActivityClass) && Intrinsics.areEqual(className, hostActivityClass)) {
                boolean needsRefresh = !Intrinsics.areEqual(currentActivityClass, (String) reporter.list);
                if (needsRefresh) {
                    VideoTabFragment.this.skipNextResume = true;
                }
            }
            // Recorded on every resume, whether or not the host activity is involved.
            currentActivityClass = className;
        }
    }

    public final ActivityTracker activityTracker = new ActivityTracker();

    @Override
    public final void handleEffect2(VideoEvent newMVIEffect) {
        Intrinsics.checkNotNullParameter(newMVIEffect, "newMVIEffect");
        super.handleEffect2(newMVIEffect);

        // The dialog's callback dispatches Skip to the view model. Other events get only the base
        // handling.
        if (newMVIEffect instanceof VideoEvent.Paused) {
            if (reporter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("report");
                throw null;
            }
            FragmentManager childFragmentManager = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            SyncList.showReportSuccessDialog(childFragmentManager, () -> {
                getViewModel().dispatchIntent(VideoEffect.Skip.INSTANCE);
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public final void setupObservers() {
        VideoViewModel2 model = getViewModel();
        // Instead of registering observers, this assigns a new FollowDataPump as the view model's
        // dataPump.
        FollowDataPump followDataPump = new FollowDataPump();
        model.dataPump = followDataPump;
    }

    @Override
    public final void onPageChanged(int newPage) {
        super.onPageChanged(newPage);
        Object parent = getParentFragment();
        // Nothing is hidden when the parent is not a VideoHost or when it has no controller.
        VideoHost host = parent instanceof VideoHost ? (VideoHost)parent : null;
        if (host != null) {
            FloatingVideoController controller = host.getDataSource();
            if (controller != null) {
                controller.delayedHide();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Application application = AppContext.application;
        if (application == null) {
            Intrinsics.throwUninitializedPropertyAccessException("application");
            throw null;
        }
        // This registration holds a reference to the fragment from the Application; onDestroy
        // removes it, otherwise the fragment would outlive its lifecycle.
        application.registerActivityLifecycleCallbacks(this.activityTracker);

        // getActivity can be null here, in which case hostActivityClass stays null and the tracker
        // never matches the host.
        Activity activity = this.getActivity();
        String activityClass = null;
        ComponentName componentName = activity != null ? activity.getComponentName() : null;
        if (componentName != null) {
            activityClass = componentName.getClassName();
        }
        this.hostActivityClass = activityClass;
    }

    @Override
    public final void onDestroy() {
        Application application = AppContext.application;
        if (application == null) {
            Intrinsics.throwUninitializedPropertyAccessException("application");
            throw null;
        }
        application.unregisterActivityLifecycleCallbacks(this.activityTracker);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (getProfile().isEnabled()) {
            List<VideoItemData> items = getViewModel().getItems();
            boolean blocked = false;

            // An empty list skips the scan and leaves blocked false. The loop stops at the first
            // item whose publisher uid is among the profile's selected ids.
            if (!(items instanceof Collection) || !items.isEmpty()) {
                for (VideoItemData item : items) {
                    if (CollectionsKt.contains(getProfile().getSelectedIds(), item.getPublisherUid())) {
                        blocked = true;
                        break;
                    }
                }
            }

            if (blocked) {
                UserBlockedDialogFragment dialog = new UserBlockedDialogFragment();
                // Confirming the dialog dispatches Collapse to the view model.
                dialog.onConfirm = () -> {
                    getViewModel().dispatchIntent(VideoEffect.Collapse.INSTANCE);
                    return Unit.INSTANCE;
                };
                dialog.show(getChildFragmentManager(), "UserBlockedDialogFragment");
            }
        }

        // No adapter means the feed was never loaded, so data is requested regardless of
        // skipNextResume.
        if (getVideoViewBinding().musicVideoViewPager.getAdapter() == null) {
            getViewModel().dispatchIntent(new VideoEffect.RequestNewData(null, null));
        } else if (skipNextResume) {
            skipNextResume = false;
        } else {
            boolean needsRefresh = false;
            // Being on the last page also triggers a request. For example, with 10 items and
            // current item 9, 9 == 10 - 1, so needsRefresh is true.
            if (getVideoViewBinding().musicVideoViewPager.getAdapter() != null && getVideoViewBinding().musicVideoViewPager.getCurrentItem() == getVideoListAdapter2().getItemCount() - 1){
                needsRefresh = true;
            }
            if (getViewModel().getItems().isEmpty() || needsRefresh) {
                getViewModel().dispatchIntent(new VideoEffect.RequestNewData(null, null));
            }
        }

        TabView tabView = this.homeTab;
        if (tabView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("homeTab");
            throw null;
        }
        // Reassigned on every resume. A tab click passes to refreshThen a callback that clears the
        // home tab.
        tabView.setOnTabClick(() -> {
            refreshThen(() -> {
                TabView homeTabView = this.homeTab;
                if (homeTabView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("homeTab");
                    throw null;
                }
                homeTabView.clear();
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
        TabView homeTabView2 = this.homeTab;
        if (homeTabView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("homeTab");
            throw null;
        }
        // The home tab is marked selected on every resume.
        homeTabView2.setSelected(true);
    }

    @Override
    public final String getChannel2() {
        return this.followKey;
    }

    @Override
    public final String getPageTitle() {
        return this.homeKey;
    }

    @Override
    public final VideoPagerAdapter createListAdapter() {
        ViewPager2 viewPager = getVideoViewBinding().musicVideoViewPager;
        Intrinsics.checkNotNullExpressionValue(viewPager, "videoViewBinding.musicVideoViewPager");
        VideoViewModel2 model = getViewModel();
        return new HomeVideoPagerAdapter(this, viewPager, model);
    }
}
