package app.di;

import comment.CommentFragmentInjector;
import dagger.hilt.internal.GeneratedComponent;
import feed.FeedFragmentInjector;
import feed.FeedHostFragmentInjector;
import feed.FeedPagerFragmentInjector;
import fluent.FluentVideoFragmentInjector;
import logout.LogoutInjector;
import otherprofile.OtherProfileFragmentInjector;
import preview.PreviewFragmentInjector;
import profiledetail.ProfileDetailFragmentInjector;
import rosereward.GalsaZaFragmentInjector;
import rosereward.RoseRewardFragmentInjector;
import search.result.FragmentInjector;
import searchresult.SearchHistoryFragmentInjector;
import sheet.CommentSheetFragmentInjector;
import sheet.ReplySheetFragmentInjector;
import stats.StatsFragmentInjector;
import stats.StatsSummaryFragmentInjector;
import app.task.SupportFragmentInjector;
import task.TaskCentreFragmentInjector;
import task.TaskListFragmentInjector;
import task.TaskRewardFragmentInjector;
import app.video.topic.TopicFragmentInjector;
import topiccentre.TopicCentreFragmentInjector;
import topicrank.TopicRankFragmentInjector;
import topicvideo.TopicVideoChildFragmentInjector;
import topicvideo.TopicVideoFluentFragmentInjector;
import app.video.topic.TopicVideoFragmentInjector;
import treasurecard.TreasureCardFragmentInjector;
import treasureopen.TreasureOpenFragmentInjector;
import videodetail.VideoDetailFragmentInjector;
import videohome.VideoFragmentInjector;
import videooverlay.VideoIndieFragmentInjector;
import videopager.VideoPagerFragmentInjector;
import video.home.ui.HomeVideoFragmentInjector;
import videotopic.VideoTopicListFragmentInjector;
import videotopic.VideoTopicTabFragmentInjector;
import viewmodel.HiltViewModelFactories;
import webpage.WebPageFragmentInjector;

/**
 * Every injector listed here must be implemented by the final class MemberInjectorImpl. Adding a
 * fragment injector means adding its inject method there, or that class no longer compiles. The
 * Support, Logout and StatsSummary injectors take no argument and are implemented empty.
 * FragmentEntryPoint is answered by delegating to the activity component.
 */
public abstract class BaseComponent
    implements
    RoseRewardFragmentInjector, GalsaZaFragmentInjector, FragmentInjector, SearchHistoryFragmentInjector, CommentFragmentInjector, SupportFragmentInjector, WebPageFragmentInjector, OtherProfileFragmentInjector, TopicFragmentInjector, ProfileDetailFragmentInjector, LogoutInjector, TaskRewardFragmentInjector, TaskListFragmentInjector, TaskCentreFragmentInjector,
    TopicCentreFragmentInjector, TopicRankFragmentInjector, PreviewFragmentInjector, TreasureCardFragmentInjector, TreasureOpenFragmentInjector, FeedFragmentInjector, FeedPagerFragmentInjector, FeedHostFragmentInjector, VideoIndieFragmentInjector, FluentVideoFragmentInjector, CommentSheetFragmentInjector, ReplySheetFragmentInjector, StatsFragmentInjector, StatsSummaryFragmentInjector, VideoFragmentInjector, VideoDetailFragmentInjector, VideoPagerFragmentInjector, TopicVideoFragmentInjector, TopicVideoChildFragmentInjector, TopicVideoFluentFragmentInjector, VideoTopicListFragmentInjector, VideoTopicTabFragmentInjector, HomeVideoFragmentInjector, HiltViewModelFactories.FragmentEntryPoint, GeneratedComponent {
}
