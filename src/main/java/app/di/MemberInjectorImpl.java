/*
 * Fragment-scoped injector: Hilt hands each method a fragment or dialog being attached, and the
 * method writes that object's dependency fields. App-wide bindings come from the memoized
 * AppComponent providers, so every fragment given a binding shares one instance of it and any
 * state it holds. Each SyncList(4) is created per call and belongs to that fragment alone. The
 * order of assignments inside a method carries no dependency, because each provider resolves on
 * its own. View-model lookups are passed on to the activity component.
 */
package app.di;

import app.calronia.CalroNiaDialog;
import app.calronia.DailyTaskRewardDialog;
import app.card.TreasureTipsDialog;
import app.dispatch.SyncList;
import app.meldetro.InviteFragment;
import app.profile.ads.ProfileVideoFragment;
import app.profile.logout.LogoutFragment;
import app.task.PublishTaskCompleteOldDialogFragment;
import app.task.TaskCompleteDialog;
import app.treasure.open.OpenFragment;
import app.treasure2.TreasureBubbleController;
import app.ui.factory.AbstractVideoFluentFragment;
import app.video.comment.VideoCommentFragment;
import app.video.coroutines.BaseVideoFragment;
import app.video.coroutines.VideoViewPagerFragment;
import app.video.follow.VideoTabFragment;
import profile.other.OtherProfileFragment;
import profiledetail.ProfileDetailFragment;
import reward.RewardFragment;
import app.video.comment.CommentSheetFragment;
import video.home.ui.HomeVideoFluentFragment;
import video.home.ui.HomeVideoFragment2;
import app.task.MeldeTroFragment;
import app.topic.TopicCentreFragment;
import app.topic.rank.TopicRankFragment;
import app.video.topic.TopicVideoChildFragment;
import app.video.topic.TopicVideoFluentFragment;
import app.video.topic.TopicVideoFragment;
import app.treasure.card.TreasureCardFragment;
import app.video.overlay.VideoDetailFragment;
import app.video.home.VideoFragment;
import viewmodel.HiltViewModelFactories;

public final class MemberInjectorImpl extends BaseComponent implements dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint {
    public final AppComponent appComponent;
    public final ActivityComponentImpl activityComponentImpl;

    /**
     * The ApplicationComponentImpl argument is not kept; later calls read only the root and
     * activity components.
     */
    public MemberInjectorImpl(AppComponent appComponent, ApplicationComponentImpl applicationComponentImpl, ActivityComponentImpl activityComponentImpl) {
        this.appComponent = appComponent;
        this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public final void injectBaseVideoFragment(BaseVideoFragment statsFragment) {
        // Fields are filled by provider type, whatever their name. profile gets the
        // ProfileFragmentHost binding, rose the ProfileBridge binding, and downloader the
        // NavigationHelper binding.
        statsFragment.profile = this.appComponent.preferencesNavigator.get();
        new SyncList(4);
        statsFragment.rose = this.appComponent.profileBridge.get();
        statsFragment.downloader = this.appComponent.userRepository.get();
    }

    @Override
    public final void injectHomeVideoFragment(app.video.channel.HomeVideoFragment homeVideoFragment) {
        // report is a new SyncList owned by this fragment alone.
        homeVideoFragment.report = new SyncList(4);
        // homeTab receives the TabView binding.
        homeVideoFragment.homeTab = this.appComponent.adModule.get();
    }

    @Override
    public final void inject(InviteFragment searchFragment) {
        // presenter takes the shared AdManager, built as BtywImpl.
        searchFragment.presenter = appComponent.adManager.get();
    }

    @Override
    public final void inject(TopicVideoFluentFragment topicVideoFluentFragment) {
        // pagerHelper is private to this fragment; rose and video are the shared ProfileBridge and
        // VideoFeedController.
        topicVideoFluentFragment.pagerHelper = new SyncList(4);
        topicVideoFluentFragment.rose = appComponent.profileBridge.get();
        topicVideoFluentFragment.video = appComponent.videoTab.get();
    }

    @Override
    public final void onAttached(TreasureCardFragment previewFragment) {
        // The TreasureCardFragment field gets the shared VideoOverlay binding (a
        // TreasureBubbleController), the same instance the video fragments receive.
        previewFragment.treasure = (TreasureBubbleController) appComponent.videoOverlay.get();
    }

    @Override
    public final void inject(HomeVideoFluentFragment videoPagerFragment) {
        // The provider called preferencesNavigator yields ProfileFragmentHost, not Navigator. The
        // Navigator binding is appComponent.navigator, used only by ProfileDetailFragment and
        // LogoutFragment.
        videoPagerFragment.treasure = appComponent.videoOverlay.get();
        // reward and treasure are the same HostCallbacks and VideoOverlay instances the other
        // video fragments receive.
        videoPagerFragment.reward = appComponent.rewardImpl.get();
        videoPagerFragment.rose = appComponent.profileBridge.get();
        videoPagerFragment.pagerHelper = new SyncList(4);
        videoPagerFragment.homeTab = appComponent.adModule.get();
        videoPagerFragment.video = appComponent.videoTab.get();
    }

    @Override
    public final void inject(OpenFragment treasureCardFragment) {
        // taskTreasure takes the shared RewardTaskView (ZenteLorBinder) and btAd the shared
        // AdRequester (MaxAdProvider).
        treasureCardFragment.taskTreasure = appComponent.zenteLor.get();
        treasureCardFragment.btAd = appComponent.adRequester.get();
    }

    @Override
    public final void bindFragment(OtherProfileFragment otherProfileFragment) {
        // rose takes ProfileBridge, and profile takes ProfileFragmentHost from the provider named
        // preferencesNavigator.
        otherProfileFragment.rose = appComponent.profileBridge.get();
        otherProfileFragment.profile = appComponent.preferencesNavigator.get();
    }

    @Override
    public final void inject11(app.meldetro.MeldeTroFragment searchHistoryFragment) {
        // presenter takes the shared AdManager, the same instance InviteFragment and the
        // self-profile toolbar receive.
        searchHistoryFragment.presenter = appComponent.adManager.get();
    }

    @Override
    public final void inject(ProfileVideoFragment topicFragment) {
        // video takes the shared VideoFeedController, built as VideoTabPresenter.
        topicFragment.video = appComponent.videoTab.get();
    }

    @Override
    public final void inject(CommentSheetFragment commentSheetFragment) {
        // Only a private SyncList is set; no shared binding is read.
        commentSheetFragment.report = new SyncList(4);
    }

    @Override
    public final void inject(VideoTabFragment replySheetFragment) {
        // reporter is private to this fragment; homeTab is the shared TabView.
        replySheetFragment.reporter = new SyncList(4);
        replySheetFragment.homeTab = appComponent.adModule.get();
    }

    @Override
    public final void initViewModelAndBinding(RewardFragment profileDetailFragment) {
        // rose takes the shared ProfileBridge, built as RoseRewardModule.
        profileDetailFragment.rose = appComponent.profileBridge.get();
    }

    @Override
    public final void inject(TopicVideoChildFragment videoIndieFragment) {
        // downloader takes the NavigationHelper binding, built as DownloaderImpl.
        videoIndieFragment.downloader = appComponent.userRepository.get();
    }

    @Override
    public final void inject(TopicRankFragment topicRankFragment) {
        topicRankFragment.video = appComponent.videoTab.get();
    }

    @Override
    public final void injectMeldeTroFragment(MeldeTroFragment meldeTroFragment) {
        // pageParams holds the AdManager binding, whatever its name suggests.
        meldeTroFragment.taskTreasure = appComponent.zenteLor.get();
        meldeTroFragment.pageParams = appComponent.adManager.get();
    }

    @Override
    public final void injectHomeVideoFragment2(HomeVideoFragment2 feedFragment) {
        // downloader takes the shared NavigationHelper.
        feedFragment.downloader = appComponent.userRepository.get();
    }

    @Override
    public final void inject(AbstractVideoFluentFragment fluentVideoFragment) {
        fluentVideoFragment.rose = appComponent.profileBridge.get();
        fluentVideoFragment.pagerHelper = new SyncList(4);
        fluentVideoFragment.video = appComponent.videoTab.get();
    }

    @Override
    public final void injectFragment(DailyTaskRewardDialog galsaZaFragment) {
        // buttonAd takes the shared AdRequester.
        galsaZaFragment.buttonAd = appComponent.adRequester.get();
    }

    @Override
    public final void onDialogEvent(CalroNiaDialog taskRewardFragment) {
        taskRewardFragment.btAd = appComponent.adRequester.get();
    }

    @Override
    public final void inject(VideoCommentFragment videoTopicListFragment) {
        videoTopicListFragment.report = new SyncList(4);
    }

    @Override
    public final void injectVideoFragment(VideoFragment videoFragment) {
        // Names here do not match types. reward holds the HostCallbacks binding, treasure the
        // VideoOverlay, task the RewardDialogHost, report a new SyncList, and both
        // navigationHelper and downloader the NavigationHelper binding.
        videoFragment.adManager = this.appComponent.adManager.get();
        videoFragment.btAd = this.appComponent.adRequester.get();
        videoFragment.report = new SyncList(4);
        videoFragment.navigationHelper = this.appComponent.userRepository.get();
        // userRepository is memoized, so navigationHelper and downloader end up as one and the
        // same object.
        videoFragment.downloader = this.appComponent.userRepository.get();
        videoFragment.rose = this.appComponent.profileBridge.get();
        videoFragment.reward = this.appComponent.rewardImpl.get();
        videoFragment.treasure = this.appComponent.videoOverlay.get();
        videoFragment.task = this.appComponent.rewardDialogHost.get();
    }

    @Override
    public final void bind(VideoViewPagerFragment feedHostFragment) {
        // task takes the shared RewardDialogHost, built as TaskCompleteDialogHelper.
        feedHostFragment.task = appComponent.rewardDialogHost.get();
        // reward holds the HostCallbacks binding from the provider named rewardImpl.
        feedHostFragment.reward = appComponent.rewardImpl.get();
        feedHostFragment.treasure = appComponent.videoOverlay.get();
        // btyw holds the AdManager binding and loader the NavigationHelper binding.
        feedHostFragment.btyw = appComponent.adManager.get();
        feedHostFragment.video = appComponent.videoTab.get();
        feedHostFragment.loader = appComponent.userRepository.get();
    }

    @Override
    public final void injectFragment(ProfileDetailFragment commentFragment) {
        // preferences takes ActivityBinder from the provider named navigator, built as
        // PreferencesNavigator.
        commentFragment.preferences = appComponent.navigator.get();
        commentFragment.btyw = appComponent.adManager.get();
        commentFragment.btAd = appComponent.adRequester.get();
        commentFragment.rose = appComponent.profileBridge.get();
        // fragmentFactory takes ProfileFragmentHost, built as ProfileEntry.
        commentFragment.fragmentFactory = appComponent.preferencesNavigator.get();
    }

    @Override
    public final void inject(TopicVideoFragment topicVideoFragment) {
        topicVideoFragment.report = new SyncList(4);
    }

    @Override
    public final void dispatch(app.video.coroutines.VideoFragment feedPagerFragment) {
        // This fragment takes every app-level binding except navigator and zenteLor, plus its
        // own SyncList.
        feedPagerFragment.profile = appComponent.preferencesNavigator.get();
        feedPagerFragment.downloader = appComponent.userRepository.get();
        feedPagerFragment.rose = appComponent.profileBridge.get();
        feedPagerFragment.videoData = appComponent.videoTab.get();
        feedPagerFragment.btyw = appComponent.adManager.get();
        feedPagerFragment.btAd = appComponent.adRequester.get();
        feedPagerFragment.treasure = appComponent.videoOverlay.get();
        feedPagerFragment.reward = appComponent.rewardImpl.get();
        feedPagerFragment.task = appComponent.rewardDialogHost.get();
        // report is the only field here that does not come from a shared provider.
        feedPagerFragment.report = new SyncList(4);
        feedPagerFragment.homeTab = appComponent.adModule.get();
    }

    @Override
    public final void inject(LogoutFragment webPageFragment) {
        // preferences takes the same ActivityBinder instance as ProfileDetailFragment.
        webPageFragment.preferences = appComponent.navigator.get();
    }

    @Override
    public final void inject(TaskCompleteDialog taskListFragment) {
        // btAd takes the shared AdRequester, built as MaxAdProvider.
        taskListFragment.btAd = appComponent.adRequester.get();
    }

    @Override
    public final void inject(PublishTaskCompleteOldDialogFragment videoTopicTabFragment) {
        // Same binding as TaskCompleteDialog: the shared AdRequester.
        videoTopicTabFragment.btAd = appComponent.adRequester.get();
    }

    @Override
    public final void injectVideoDetailFragment(VideoDetailFragment videoDetailFragment) {
        // video is shared; report is private to this fragment.
        videoDetailFragment.video = appComponent.videoTab.get();
        videoDetailFragment.report = new SyncList(4);
    }

    @Override
    public final void injectHomeVideoFragment(video.home.ui.HomeVideoFragment topicVideoChildFragment) {
        // Draws the shared VideoFeedController, VideoOverlay, HostCallbacks, RewardDialogHost and
        // AdManager, plus a private SyncList.
        topicVideoChildFragment.report = new SyncList(4);
        topicVideoChildFragment.video = appComponent.videoTab.get();
        topicVideoChildFragment.treasure = appComponent.videoOverlay.get();
        topicVideoChildFragment.reward = appComponent.rewardImpl.get();
        topicVideoChildFragment.task = appComponent.rewardDialogHost.get();
        topicVideoChildFragment.btyw = appComponent.adManager.get();
    }

    @Override
    public final void onTipsDismissed(TreasureTipsDialog treasureOpenFragment) {
        // taskTreasure takes the shared RewardTaskView, built as ZenteLorBinder.
        treasureOpenFragment.taskTreasure = appComponent.zenteLor.get();
    }

    @Override
    public final void injectTopicCentreFragment(TopicCentreFragment topicCentreFragment) {
        // video takes the shared VideoFeedController.
        topicCentreFragment.video = appComponent.videoTab.get();
    }

    @Override
    public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // As getComponents(): the activity component's factory.
        return activityComponentImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public final HiltViewModelFactories.HiltComponents getComponents() {
        // Returns the activity component's answer, so this fragment's view models are resolved
        // with the components of its host activity.
        return activityComponentImpl.getComponents();
    }

    /**
     * The search-result and follows injectors take no argument and have nothing to set.
     * The empty bodies only satisfy the interfaces listed in BaseComponent.
     */
    @Override
    public final void inject() {}

    @Override
    public final void reload() {}
}
