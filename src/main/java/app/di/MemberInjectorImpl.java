package app.di;

import comment.CommentFragment;
import app.dispatch.SyncList;
import feed.FeedFragment;
import feed.FeedHostFragment;
import feed.FeedPagerFragment;
import fluent.FluentVideoFragment;
import profile.other.OtherProfileFragment;
import preview.PreviewFragment;
import profiledetail.ProfileDetailFragment;
import rosereward.GalsaZaFragment;
import rosereward.RoseRewardFragment;
import searchresult.SearchFragment;
import searchresult.SearchHistoryFragment;
import app.video.comment.CommentSheetFragment;
import sheet.ReplySheetFragment;
import stats.StatsFragment;
import task.TaskCentreFragment;
import task.TaskListFragment;
import task.TaskRewardFragment;
import topic.TopicFragment;
import app.topic.TopicCentreFragment;
import app.topic.rank.TopicRankFragment;
import app.video.topic.TopicVideoChildFragment;
import app.video.topic.TopicVideoFluentFragment;
import app.video.topic.TopicVideoFragment;
import app.treasure.card.TreasureCardFragment;
import treasureopen.TreasureOpenFragment;
import app.video.overlay.VideoDetailFragment;
import videohome.VideoFragment;
import videooverlay.VideoIndieFragment;
import videopager.VideoPagerFragment;
import videotopic.HomeVideoFragment;
import videotopic.VideoTopicListFragment;
import videotopic.VideoTopicTabFragment;
import viewmodel.HiltViewModelFactories;
import webpage.WebPageFragment;

/**
 * Fills fragment fields from AppComponent's providers, one inject method per fragment type. Shared
 * bindings come from the DoubleCheck-wrapped providers, while every SyncList is built with new
 * inside the method. So no two fragments, and no two calls, share a SyncList.
 */
public final class MemberInjectorImpl extends BaseComponent {
    public final AppComponent appComponent;
    public final ActivityComponentImpl activityComponentImpl;

    /**
     * Only the app and activity components are kept. The activity component serves only
     * getHiltInternalFactoryFactory.
     */
    public MemberInjectorImpl(AppComponent appComponent, ApplicationComponentImpl applicationComponentImpl, ActivityComponentImpl activityComponentImpl) {
        this.appComponent = appComponent;
        this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public final void injectStatsFragment(StatsFragment statsFragment) {
        // Fields are filled by provider type, whatever their name. statsHelper gets the
        // Preferences binding, roseHelper the ProfileBridge binding, and pageTracker the
        // UserRepository binding.
        statsFragment.statsHelper = this.appComponent.preferencesNavigator.get();
        new SyncList(4);
        statsFragment.roseHelper = this.appComponent.profileBridge.get();
        statsFragment.pageTracker = this.appComponent.userRepository.get();
    }

    @Override
    public final void injectHomeVideoFragment(HomeVideoFragment homeVideoFragment) {
        new SyncList(4);
        // storage receives the UserRepository binding.
        homeVideoFragment.storage = this.appComponent.userRepository.get();
    }

    @Override
    public final void injectSearchFragment(SearchFragment searchFragment) {
        searchFragment.adManager = appComponent.adManager.get();
    }

    @Override
    public final void injectTopicVideoFluentFragment(TopicVideoFluentFragment topicVideoFluentFragment) {
        new SyncList(4);
        topicVideoFluentFragment.userRepository = appComponent.userRepository.get();
    }

    @Override
    public final void injectPreviewFragment(PreviewFragment previewFragment) {
        // The PreviewFragment field gets the shared VideoOverlay binding, the same instance
        // FeedHostFragment and TopicVideoFragment receive.
        previewFragment.videoOverlay = appComponent.videoOverlay.get();
    }

    @Override
    public final void injectVideoPagerFragment(VideoPagerFragment videoPagerFragment) {
        // The provider called preferencesNavigator yields Preferences, not Navigator. The
        // Navigator binding is appComponent.navigator, used only by CommentFragment and
        // WebPageFragment.
        videoPagerFragment.preferencesNavigator = appComponent.preferencesNavigator.get();
        videoPagerFragment.userRepository = appComponent.userRepository.get();
        videoPagerFragment.profileBridge = appComponent.profileBridge.get();
        // A fresh SyncList of 4 for this fragment alone.
        videoPagerFragment.syncList = new SyncList(4);
        videoPagerFragment.adModule = appComponent.adModule.get();
    }

    @Override
    public final void injectTreasureCardFragment(TreasureCardFragment treasureCardFragment) {
        treasureCardFragment.zenteLor = appComponent.zenteLor.get();
        treasureCardFragment.adRequester = appComponent.adRequester.get();
    }

    @Override
    public final void injectOtherProfileFragment(OtherProfileFragment otherProfileFragment) {
        otherProfileFragment.profileBridge = appComponent.profileBridge.get();
        otherProfileFragment.preferencesNavigator = appComponent.preferencesNavigator.get();
    }

    @Override
    public final void injectSearchHistoryFragment(SearchHistoryFragment searchHistoryFragment) {
        searchHistoryFragment.adManager = appComponent.adManager.get();
    }

    @Override
    public final void injectTopicFragment(TopicFragment topicFragment) {
        topicFragment.videoTab = appComponent.videoTab.get();
    }

    @Override
    public final void injectCommentSheetFragment(CommentSheetFragment commentSheetFragment) {
        // The field called factory holds a SyncList, built new for each injection.
        commentSheetFragment.factory = new SyncList(4);
    }

    @Override
    public final void injectReplySheetFragment(ReplySheetFragment replySheetFragment) {
        replySheetFragment.syncList = new SyncList(4);
    }

    @Override
    public final void injectProfileDetailFragment(ProfileDetailFragment profileDetailFragment) {
        profileDetailFragment.profileBridge = appComponent.profileBridge.get();
    }

    @Override
    public final void injectVideoIndieFragment(VideoIndieFragment videoIndieFragment) {
        videoIndieFragment.preferencesNavigator = appComponent.preferencesNavigator.get();
        videoIndieFragment.userRepository = appComponent.userRepository.get();
        videoIndieFragment.profileBridge = appComponent.profileBridge.get();
        videoIndieFragment.videoTab = appComponent.videoTab.get();
        videoIndieFragment.syncList = new SyncList(4);
    }

    @Override
    public final void injectTopicRankFragment(TopicRankFragment topicRankFragment) {
        topicRankFragment.video = appComponent.videoTab.get();
    }

    @Override
    public final void injectMeldeTroFragment(TaskCentreFragment meldeTroFragment) {
        meldeTroFragment.zenteLor = appComponent.zenteLor.get();
        meldeTroFragment.adManager = appComponent.adManager.get();
    }

    @Override
    public final void injectFeedFragment(FeedFragment feedFragment) {
        feedFragment.preferencesNavigator = appComponent.preferencesNavigator.get();
        feedFragment.userRepository = appComponent.userRepository.get();
        feedFragment.profileBridge = appComponent.profileBridge.get();
    }

    @Override
    public final void injectFluentVideoFragment(FluentVideoFragment fluentVideoFragment) {
        fluentVideoFragment.preferencesNavigator = appComponent.preferencesNavigator.get();
        fluentVideoFragment.userRepository = appComponent.userRepository.get();
        fluentVideoFragment.profileBridge = appComponent.profileBridge.get();
        fluentVideoFragment.syncList = new SyncList(4);
        fluentVideoFragment.adModule = appComponent.adModule.get();
    }

    @Override
    public final void injectGalsaZaFragment(GalsaZaFragment galsaZaFragment) {
        galsaZaFragment.adRequester = appComponent.adRequester.get();
    }

    @Override
    public final void injectTaskRewardFragment(TaskRewardFragment taskRewardFragment) {
        taskRewardFragment.adRequester = appComponent.adRequester.get();
    }

    @Override
    public final void injectVideoTopicListFragment(VideoTopicListFragment videoTopicListFragment) {
        videoTopicListFragment.profileBridge = appComponent.profileBridge.get();
        videoTopicListFragment.videoTab = appComponent.videoTab.get();
        videoTopicListFragment.adManager = appComponent.adManager.get();
    }

    @Override
    public final void injectVideoFragment(VideoFragment videoFragment) {
        // Names here do not match types. logger holds Preferences, adLoader the AdManager,
        // btAdLoader the AdRequester, reporter a new SyncList, downloader the UserRepository,
        // roseProvider the ProfileBridge, settings the Reward binding, tracker the VideoOverlay
        // and playbackHelper the RewardDialogHost.
        videoFragment.logger = this.appComponent.preferencesNavigator.get();
        videoFragment.adLoader = this.appComponent.adManager.get();
        videoFragment.btAdLoader = this.appComponent.adRequester.get();
        videoFragment.reporter = new SyncList(4);
        videoFragment.downloader = this.appComponent.userRepository.get();
        videoFragment.roseProvider = this.appComponent.profileBridge.get();
        videoFragment.settings = this.appComponent.rewardImpl.get();
        videoFragment.tracker = this.appComponent.videoOverlay.get();
        videoFragment.playbackHelper = this.appComponent.rewardDialogHost.get();
    }

    @Override
    public final void injectFeedHostFragment(FeedHostFragment feedHostFragment) {
        feedHostFragment.rewardDialogHost = appComponent.rewardDialogHost.get();
        // reward holds the Reward binding from the provider named rewardImpl.
        feedHostFragment.reward = appComponent.rewardImpl.get();
        feedHostFragment.videoOverlay = appComponent.videoOverlay.get();
        feedHostFragment.preferencesNavigator = appComponent.preferencesNavigator.get();
        feedHostFragment.adManager = appComponent.adManager.get();
        feedHostFragment.videoTab = appComponent.videoTab.get();
        feedHostFragment.userRepository = appComponent.userRepository.get();
    }

    @Override
    public final void injectCommentFragment(CommentFragment commentFragment) {
        commentFragment.navigator = appComponent.navigator.get();
        commentFragment.adManager = appComponent.adManager.get();
        commentFragment.adRequester = appComponent.adRequester.get();
        commentFragment.profileBridge = appComponent.profileBridge.get();
        commentFragment.preferencesNavigator = appComponent.preferencesNavigator.get();
    }

    @Override
    public final void injectTopicVideoFragment(TopicVideoFragment topicVideoFragment) {
        topicVideoFragment.profileBridge = appComponent.profileBridge.get();
        topicVideoFragment.videoTab = appComponent.videoTab.get();
        topicVideoFragment.adManager = appComponent.adManager.get();
        topicVideoFragment.videoOverlay = appComponent.videoOverlay.get();
        topicVideoFragment.reward = appComponent.rewardImpl.get();
        topicVideoFragment.adModule = appComponent.adModule.get();
    }

    @Override
    public final void injectFeedPagerFragment(FeedPagerFragment feedPagerFragment) {
        // This fragment takes every app-level binding except navigator and zenteLor, plus its
        // own SyncList.
        feedPagerFragment.preferencesNavigator = appComponent.preferencesNavigator.get();
        feedPagerFragment.userRepository = appComponent.userRepository.get();
        feedPagerFragment.profileBridge = appComponent.profileBridge.get();
        feedPagerFragment.videoTab = appComponent.videoTab.get();
        feedPagerFragment.adManager = appComponent.adManager.get();
        feedPagerFragment.adRequester = appComponent.adRequester.get();
        feedPagerFragment.videoOverlay = appComponent.videoOverlay.get();
        feedPagerFragment.reward = appComponent.rewardImpl.get();
        feedPagerFragment.rewardDialogHost = appComponent.rewardDialogHost.get();
        // Built here per injection, not taken from a provider.
        feedPagerFragment.syncList = new SyncList(4);
        feedPagerFragment.adModule = appComponent.adModule.get();
    }

    @Override
    public final void injectWebPageFragment(WebPageFragment webPageFragment) {
        webPageFragment.navigator = appComponent.navigator.get();
    }

    @Override
    public final void injectTaskListFragment(TaskListFragment taskListFragment) {
        taskListFragment.adRequester = appComponent.adRequester.get();
    }

    @Override
    public final void injectVideoTopicTabFragment(VideoTopicTabFragment videoTopicTabFragment) {
        // The only dependency is a new SyncList.
        videoTopicTabFragment.syncList = new SyncList(4);
    }

    @Override
    public final void injectVideoDetailFragment(VideoDetailFragment videoDetailFragment) {
        videoDetailFragment.profileBridge = appComponent.profileBridge.get();
        videoDetailFragment.videoTab = appComponent.videoTab.get();
        videoDetailFragment.adManager = appComponent.adManager.get();
    }

    @Override
    public final void injectTopicVideoChildFragment(TopicVideoChildFragment topicVideoChildFragment) {
        // A new SyncList, while the other five fields share app-level instances.
        topicVideoChildFragment.syncList = new SyncList(4);
        topicVideoChildFragment.videoTab = appComponent.videoTab.get();
        topicVideoChildFragment.videoOverlay = appComponent.videoOverlay.get();
        topicVideoChildFragment.reward = appComponent.rewardImpl.get();
        topicVideoChildFragment.rewardDialogHost = appComponent.rewardDialogHost.get();
        topicVideoChildFragment.adManager = appComponent.adManager.get();
    }

    @Override
    public final void injectRoseRewardFragment(RoseRewardFragment roseRewardFragment) {
        roseRewardFragment.adRequester = appComponent.adRequester.get();
    }

    @Override
    public final void injectTreasureOpenFragment(TreasureOpenFragment treasureOpenFragment) {
        treasureOpenFragment.zenteLor = appComponent.zenteLor.get();
    }

    @Override
    public final void injectTopicCentreFragment(TopicCentreFragment topicCentreFragment) {
        topicCentreFragment.videoTab = appComponent.videoTab.get();
    }

    @Override
    public final HiltViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // View-model factories are resolved at activity level, so every fragment of one activity
        // gets the activity component's factory.
        return activityComponentImpl.getHiltInternalFactoryFactory();
    }

    /**
     * SupportFragment, Logout and StatsSummary injectors take no argument and have nothing to set.
     * The empty bodies only satisfy the interfaces listed in BaseComponent.
     */
    @Override
    public final void injectSupportFragment() {}

    @Override
    public final void injectLogoutFragment() {}

    @Override
    public final void injectStatsSummaryFragment() {}
}
