/*
 * Activity-level component that fills injected fields of specific activities from providers held
 * by the shared AppComponent. Each inject method calls get() on those providers and creates a new
 * ActivityCallbacks for activities that take one. getComponents builds the set of view-model class
 * names together with a ServiceFactory, and getHiltInternalFactoryFactory reuses that set for the
 * view-model factory. The fragment and view builders receive this component, so child components
 * can reach the activity graph.
 */
package app.di;

import android.app.Application;

import app.braribex.bridge.ActivityCallbacks;
import app.task.AppUtils;

import com.google.common.collect.ImmutableSet;
import com.albevo.music.foundation.web.WebActivity;
import com.albevo.music.host.HostActivity;
import com.albevo.music.launch.LaunchActivity;
import com.albevo.music.modules.login.LoginActivity;
import com.albevo.music.modules.login.signup.SignUpInputPasswordActivity;
import com.albevo.music.modules.login.signup.inputcode.SignUpInputCodeActivity;
import com.albevo.music.modules.rose.impl.ui.galsaza.GalsaZaActivity;
import com.albevo.music.modules.task.MeldeTroActivity;
import com.albevo.music.modules.toolcenter.impl.ui.BoosterActivity;
import com.albevo.music.modules.toolcenter.impl.ui.cleaner.CleanerActivity;
import com.albevo.music.modules.topic.activity.feature.AllTopicActivity;
import com.albevo.music.modules.video.impl.indie.VideoIndieActivity;

import viewmodel.HiltViewModelFactories;

public final class ActivityComponentImpl extends BaseViewComponent implements dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint {

    public final ApplicationComponentImpl componentHolder;
    public final AppComponent appModule;
    /**
     * Same object as this; handed to child builders as their parent component.
     */
    public final ActivityComponentImpl self = this;

    public ActivityComponentImpl(final AppComponent appModule, final ApplicationComponentImpl componentHolder) {
        this.appModule = appModule;
        this.componentHolder = componentHolder;
    }

    @Override
    public final void onAgreementAction(LaunchActivity launchActivity) {
        // Values come from appModule's providers, while the lifecycle helper is created here, so
        // each injected activity gets its own ActivityCallbacks.
        launchActivity.launchPresenter = appModule.adManager.get();
        launchActivity.lifecycleHandler = new ActivityCallbacks();
    }

    @Override
    public final void inject(LoginActivity loginActivity) {
        loginActivity.btyw = appModule.adManager.get();
    }

    @Override
    public final void injectActivity(WebActivity webActivity) {
        // WebActivity takes two different bindings: the ad requester and the reward dialog host.
        webActivity.bridgeConfig = appModule.adRequester.get();
        webActivity.task = appModule.rewardDialogHost.get();
    }

    @Override
    public final void inject(VideoIndieActivity videoIndieActivity) {
        videoIndieActivity.btyw = appModule.adManager.get();
        videoIndieActivity.btywLifecycle = new ActivityCallbacks();
        videoIndieActivity.downloader = appModule.userRepository.get();
    }

    @Override
    public final void inject(GalsaZaActivity galsaZaActivity) {
        galsaZaActivity.btyw = appModule.adManager.get();
        galsaZaActivity.btywLifecycle = new ActivityCallbacks();
    }

    @Override
    public final void inject(BoosterActivity boosterActivity) {
        boosterActivity.btAd = appModule.adRequester.get();
    }

    @Override
    public final void injectActivity(HostActivity hostActivity) {
        // HostActivity receives the most bindings of any target here, seven fields, including a
        // fresh ActivityCallbacks.
        hostActivity.homeTab = appModule.adModule.get();
        hostActivity.btyw = appModule.adManager.get();
        hostActivity.btAd = appModule.adRequester.get();
        hostActivity.btywLifecycle = new ActivityCallbacks();
        hostActivity.profile = appModule.preferencesNavigator.get();
        hostActivity.downloader = appModule.userRepository.get();
        hostActivity.video = appModule.videoTab.get();
    }

    @Override
    public final void injectActivity(MeldeTroActivity meldeTroActivity) {
        meldeTroActivity.btyw = appModule.adManager.get();
        meldeTroActivity.lifecycleHelper = new ActivityCallbacks();
    }

    @Override
    public final void apply(final SignUpInputPasswordActivity signUpInputPasswordActivity) {
        signUpInputPasswordActivity.btyw = appModule.adManager.get();
    }

    @Override
    public final void injectActivity(final CleanerActivity cleanerActivity) {
        cleanerActivity.btAd = appModule.adRequester.get();
    }

    /**
     * Empty on purpose; calling it changes nothing.
     */
    @Override
    public final void inject2() {
    }

    @Override
    public final void loadTopics() {
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void refresh2() {
    }

    @Override
    public final HiltViewModelFactories.HiltComponents getComponents() {
        // Resolves the Application from the context stored in appModule's
        // ApplicationContextModule. If findApplication yields null, the exception at the end is
        // thrown instead of returning.
        final Application application = AppUtils.findApplication(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appModule.applicationContextModule));
        if (application != null) {
            final int maxTableSize = com.google.common.primitives.Ints.MAX_POWER_OF_TWO;
            // Names are fully qualified view-model classes; the immutable set keeps this order. A
            // new ServiceFactory is built on every call, bound to the same two graph objects.
            return new HiltViewModelFactories.HiltComponents(application, ImmutableSet.of("com.albevo.music.modules.video.impl.ui.base.BaseGaldeVelViewModel"
                , "com.albevo.music.modules.profile.ui.follows.FollowsViewModel"
                , "com.albevo.music.modules.video.impl.ui.home.HomeVideoViewModel"
                , "com.albevo.music.modules.rose.impl.ui.galsaza.GalsaZaViewModel"
                , "com.albevo.music.modules.profile.ui.detail.ProfileDetailViewModel"
                , "com.albevo.music.modules.profile.ui.other.ProfileOtherViewModel"
                , "com.albevo.music.modules.profile.ui.video.ProfileVideoViewModel"
                , "com.albevo.music.modules.rose.impl.ui.reward.RewardViewModel"
                , "com.albevo.music.modules.search.fragment.SearchResultViewModel"
                , "com.albevo.music.modules.video.impl.ui.topic.TopicVideoViewModel"
                , "com.albevo.music.modules.treasure.impl.fragment.TreasureCardViewModel"
                , "com.albevo.music.modules.video.impl.ui.flavor.vi.VideoItemViewModel2"
                , "com.albevo.music.modules.video.impl.VideoViewModel2"), new ServiceFactory(appModule, componentHolder));
        }
        // Reached only when no Application could be found from the stored context.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The entry point of the served Hilt's DefaultViewModelFactories (the Hilt_ bases that call it): the same view
     * models as getComponents(), by class, built by a ServiceFactory bound to this graph.
     */
    @Override
    public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The name set comes from a fresh getComponents() call, so the same exception applies here
        // when no Application is found.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                ViewModelFactoryImpl.keySet(getComponents().hiltViewModelNames), new ServiceFactory(appModule, componentHolder));
    }

    @Override
    public final void inject(final SignUpInputCodeActivity signUpInputCodeActivity) {
        // This activity's repository field receives the same adManager binding that other
        // activities receive as btyw.
        signUpInputCodeActivity.repository = appModule.adManager.get();
    }

    @Override
    public final void inject(final AllTopicActivity allTopicActivity) {
        allTopicActivity.video = appModule.videoTab.get();
    }

    @Override
    public final void inject() {
    }

    @Override
    public final ServiceComponentBuilder fragmentComponentBuilder() {
        // Each call returns a new builder that carries this component as the fragment component's
        // parent.
        return new ServiceComponentBuilder(appModule, componentHolder, self);
    }

    @Override
    public final ViewWrapper viewComponentBuilder() {
        // Like the fragment builder, each call returns a new wrapper that carries this component
        // as the parent.
        return new ViewWrapper(appModule, componentHolder, self);
    }
}
