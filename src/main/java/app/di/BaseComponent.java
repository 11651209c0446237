package app.di;

import dagger.hilt.internal.GeneratedComponent;
import viewmodel.HiltViewModelFactories;

/**
 * Every injector listed here must be implemented by the final class MemberInjectorImpl. Adding a
 * fragment injector means adding its inject method there, or that class no longer compiles. The
 * search-result and follows injectors take no argument and are implemented empty. Several
 * injectors share a simple name (FragmentInjector...) and are written with their package.
 * FragmentEntryPoint is answered by delegating to the activity component.
 */
public abstract class BaseComponent
    implements
    app.calronia.FragmentInjector, app.calronia.CalroNiaCallback, app.card.TipsResultListener, app.follows.Reloadable, app.meldetro.InviteFragmentInjector, app.meldetro.TaskFragmentInjector, app.profile.ads.ComponentInjector, app.profile.detail.FragmentInjector, app.profile.logout.FragmentComponent, app.task.FragmentInjector, app.task.SupportFragmentInjector, app.task.MeldeTroFragment_GeneratedInjector, app.topic.HiltInjector, app.topic.rank.FragmentInjector,
    app.treasure.card.SceneListener, app.treasure.open.FragmentInjector, app.ui.factory.ComponentInjector, app.video.channel.HomeFragmentInjector, app.video.comment.FragmentInjector, app.video.comment.CommentSheetFragmentInjector, app.video.coroutines.VideoFragmentCallback, app.video.coroutines.FragmentInjector, app.video.coroutines.VideoPagerBinder, app.video.follow.VideoTabInjector, app.video.home.VideoFragmentComponent, app.video.overlay.VideoDetailInjector, app.video.topic.ChildFragmentInjector, app.video.topic.TopicVideoFragmentInjector, video.home.ui.TabFragmentInjector, app.video.topic.TopicFragmentInjector, profile.other.ProfileHost, reward.FragmentBinder, search.result.FragmentInjector, video.home.ui.HomeVideoFragmentInjector, video.home.ui.BaseFragmentInjector, HiltViewModelFactories.FragmentEntryPoint, GeneratedComponent, dagger.hilt.android.components.FragmentComponent {
}
