/*
 * Abstract activity-scoped component base. It lists the injector and callback interfaces of the
 * app's activities, Hilt's activity view-model entry point and the builders for fragment and view
 * components, and it marks itself as a Hilt ActivityComponent. It has no body, so a concrete
 * subclass must implement every method these interfaces declare. Adding an activity injector to
 * the list adds a method that subclass must supply.
 */
package app.di;

import app.topic.video2.AllTopicInjector;
import app.host.badge.ActivityContextReceiver;
import booster.BoosterInjector;
import app.cleaner.CleanerInjector;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import app.signup.inputcode.SignUpInputCodeInjectable;
import launch.LaunchAgreementListener;
import login.LoginNavigator;
import app.galsaza.GalsaZaActivityInjector;
import app.login.signup.PasswordSetupCallback;
import app.task.MeldeTroInjector;
import app.topic.TopicCentreView;
import app.topic.rank.TopicRankView;
import app.video.overlay.VideoIndieInjector;
import app.video.topic.TopicActivityComponent;
import viewmodel.HiltViewModelFactories;

public abstract class BaseViewComponent
    implements
    app.web.ActivityInjector, ActivityContextReceiver, LaunchAgreementListener, LoginNavigator, PasswordSetupCallback, SignUpInputCodeInjectable, app.follows.Refreshable, profile.other.ActivityInjector, GalsaZaActivityInjector, app.search.ActivityInjector, MeldeTroInjector, BoosterInjector, CleanerInjector, TopicCentreView, AllTopicInjector, TopicRankView, VideoIndieInjector, TopicActivityComponent, HiltViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, dagger.hilt.android.components.ActivityComponent {

}
