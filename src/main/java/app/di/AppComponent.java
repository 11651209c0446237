/*
 * Root dependency container. The constructor wraps a ProviderSwitch for each of twelve ids in
 * DoubleCheck, so each binding is built lazily on its first get() and the same instance is
 * returned afterwards. The fragment, view-model and toolbar injectors read these provider fields
 * directly, and injectApplication fills the application's fields from them at startup. Field names
 * often differ from their types, so the comment on each field gives the type served and the class
 * built.
 */
package app.di;

import com.google.common.collect.ImmutableSet;
import com.albevo.music.MusicApplication;

import app.ads9.AdManager;
import app.ads9.AdRequester;
import app.braribex.MaxAdProvider;
import app.braribex.BtywImpl;
import home.tab.TabView;
import cache.AppUtils;
import app.dialog.RewardDialogHost;
import app.download.DownloaderImpl;
import app.video.coroutines.VideoTabPresenter;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import ui.fragment.ActivityBinder;
import app.ui3.PreferencesNavigator;
import app.videooverlay.VideoOverlay;
import app.treasure2.TreasureBubbleController;
import social.profile.ProfileFragmentHost;
import app.profile.ProfileEntry;
import profile.ProfileBridge;
import javax.inject.Provider;
import app.follow.RoseRewardModule;
import sylefen.HostCallbacks;
import reward3.RewardImpl;
import dagger.internal.DoubleCheck;
import ui.tabs.TabPresenter;
import app.task.TaskCompleteDialogHelper;
import reward2.RewardTaskView;
import app.treasure.ZenteLorBinder;
import download.NavigationHelper;
import video.screen.VideoFeedController;

public final class AppComponent extends BaseAppComponent implements dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint {
  /**
   * Self reference handed to child builders such as RetainedComponentBuilder.
   */
  public final AppComponent appComponent = this;
  public final ApplicationContextModule applicationContextModule;
  /**
   * Serves AdManager, built as BtywImpl by id 0.
   */
  public Provider<AdManager> adManager;
  /**
   * Serves AdRequester, built as MaxAdProvider by id 1.
   */
  public Provider<AdRequester> adRequester;
  /**
   * Serves RewardDialogHost, built as TaskCompleteDialogHelper by id 2.
   */
  public Provider<RewardDialogHost> rewardDialogHost;
  /**
   * Serves TabView, built as TabPresenter by id 3.
   */
  public Provider<TabView> adModule;
  /**
   * The name says navigator but the type is ProfileFragmentHost, built as ProfileEntry by id 4.
   * The navigator binding is the field navigator, built as PreferencesNavigator by id 7.
   */
  public Provider<ProfileFragmentHost> preferencesNavigator;
  /**
   * Serves NavigationHelper, built as DownloaderImpl by id 5.
   */
  public Provider<NavigationHelper> userRepository;
  /**
   * Serves VideoFeedController, built as VideoTabPresenter by id 6.
   */
  public Provider<VideoFeedController> videoTab;
  public Provider<ActivityBinder> navigator;
  /**
   * Serves ProfileBridge, built as RoseRewardModule by id 8.
   */
  public Provider<ProfileBridge> profileBridge;
  /**
   * Serves RewardTaskView, built as ZenteLorBinder by id 9.
   */
  public Provider<RewardTaskView> zenteLor;
  /**
   * Serves VideoOverlay, built as TreasureBubbleController by id 10.
   */
  public Provider<VideoOverlay> videoOverlay;
  /**
   * Serves HostCallbacks, built as RewardImpl by id 11.
   */
  public Provider<HostCallbacks> rewardImpl;

  public AppComponent(
      ApplicationContextModule applicationContextModule) {
    this.applicationContextModule = applicationContextModule;
    // Each id must match a case in ProviderSwitch.get(). An unmatched id fails only on the first
    // get(), with AssertionError. The cast there is unchecked, so a class that does not fit the
    // field type fails with ClassCastException only where the value is used.
    adManager = DoubleCheck.provider(new ProviderSwitch<>(0));
    adRequester = DoubleCheck.provider(new ProviderSwitch<>(1));
    rewardDialogHost = DoubleCheck.provider(new ProviderSwitch<>(2));
    adModule = DoubleCheck.provider(new ProviderSwitch<>(3));
    preferencesNavigator = DoubleCheck.provider(new ProviderSwitch<>(4));
    userRepository = DoubleCheck.provider(new ProviderSwitch<>(5));
    videoTab = DoubleCheck.provider(new ProviderSwitch<>(6));
    navigator = DoubleCheck.provider(new ProviderSwitch<>(7));
    profileBridge = DoubleCheck.provider(new ProviderSwitch<>(8));
    zenteLor = DoubleCheck.provider(new ProviderSwitch<>(9));
    videoOverlay = DoubleCheck.provider(new ProviderSwitch<>(10));
    rewardImpl = DoubleCheck.provider(new ProviderSwitch<>(11));
  }

  @Override
  public final ImmutableSet getFlags() {
    int maxTableSize = com.google.common.primitives.Ints.MAX_POWER_OF_TWO;
    // No flags are set, so the set served to Hilt is always empty.
    return ImmutableSet.of();
  }

  /** The served Hilt's fragment-flag entry point (its Hilt_ fragment bases read it): the flags above. */
  @Override
  public final java.util.Set<Boolean> getDisableFragmentGetContextFix() {
    return getFlags();
  }

  @Override
  public final void injectApplication(MusicApplication musicApplication) {
    // loginHandler takes the shared AdManager singleton, while shareHandler gets a new AppUtils on
    // each call.
    musicApplication.loginHandler = adManager.get();
    musicApplication.shareHandler = new AppUtils();
  }

  @Override
  public final RetainedComponentBuilder retainedComponentBuilder() {
    return new RetainedComponentBuilder(appComponent);
  }

  /**
   * Holds no state besides id. Every get() builds a new object, and the single instance per
   * binding comes from the DoubleCheck wrapping in the constructor.
   */
  public static final class ProviderSwitch<T> implements Provider<T> {
    public final int id;

    public ProviderSwitch(int id) {
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      switch (id) {
        case 0:
          return (T) new BtywImpl();
        case 1:
          return (T) new MaxAdProvider();
        case 2:
          return (T) new TaskCompleteDialogHelper();
        case 3:
          return (T) new TabPresenter();
        case 4:
          return (T) new ProfileEntry();
        case 5:
          return (T) new DownloaderImpl();
        case 6:
          return (T) new VideoTabPresenter();
        case 7:
          return (T) new PreferencesNavigator();
        case 8:
          return (T) new RoseRewardModule();
        case 9:
          return (T) new ZenteLorBinder();
        case 10:
          return (T) new TreasureBubbleController();
        case 11:
          return (T) new RewardImpl();
        default:
          throw new AssertionError(id);
      }
    }
  }
}
