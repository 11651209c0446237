/*
 * Builds the app's view models for Hilt's factory. The constructor creates one ViewModelProvider2
 * per view model, with ids 0 to 12. getViewModelMap keys those providers by fully qualified class
 * name, and getHiltViewModelMap turns each name into its Class through Class.forName so lookups
 * can use the class. These providers are not memoized, so every get() builds a new view model with
 * fresh helpers such as VodPlayerController, SyncList and the sharers. App-wide dependencies still
 * come from the memoized AppComponent providers and are shared.
 */
package app.di;

import com.google.common.collect.ImmutableMap;
import com.albevo.music.modules.profile.ui.detail.ProfileDetailViewModel;
import com.albevo.music.modules.profile.ui.follows.FollowsViewModel;
import com.albevo.music.modules.profile.ui.other.ProfileOtherViewModel;
import com.albevo.music.modules.profile.ui.video.ProfileVideoViewModel;
import com.albevo.music.modules.rose.impl.ui.galsaza.GalsaZaViewModel;
import com.albevo.music.modules.rose.impl.ui.reward.RewardViewModel;
import com.albevo.music.modules.search.fragment.SearchResultViewModel;
import com.albevo.music.modules.treasure.impl.fragment.TreasureCardViewModel;
import com.albevo.music.modules.video.impl.VideoViewModel2;
import com.albevo.music.modules.video.impl.ui.base.BaseGaldeVelViewModel;
import com.albevo.music.modules.video.impl.ui.flavor.vi.VideoItemViewModel2;
import com.albevo.music.modules.video.impl.ui.home.HomeVideoViewModel;
import com.albevo.music.modules.video.impl.ui.topic.TopicVideoViewModel;

import cache.AppUtils;
import app.dispatch.SyncList;
import javax.inject.Provider;
import app.follow.FollowSharer;
import app.follow.LikeSharer;
import video.player.VodPlayerController;
import sheet.ShareSheetProviderImpl;

public final class ViewModelFactoryImpl extends BaseViewModelComponent implements dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint {

  /**
   * The ApplicationComponentImpl argument is not kept; only the root component reaches the
   * providers.
   */
  public ViewModelFactoryImpl(
      AppComponent appComponent,
      ApplicationComponentImpl applicationComponent) {
    // Each id must match both its case in ViewModelProvider2.get() and the map key given to this
    // field. For example, homeVideoProvider uses id 2, which builds HomeVideoViewModel, and is put
    // under the HomeVideoViewModel name. A shifted id would serve another class under that key,
    // and the unchecked cast would not catch it until the view model is used.
    baseGaldeVelProvider = new ViewModelProvider2<>(appComponent, 0);
    followsProvider = new ViewModelProvider2<>(appComponent, 1);
    homeVideoProvider = new ViewModelProvider2<>(appComponent, 2);
    galsaZaProvider = new ViewModelProvider2<>(appComponent, 3);
    profileDetailProvider = new ViewModelProvider2<>(appComponent, 4);
    profileOtherProvider = new ViewModelProvider2<>(appComponent, 5);
    profileVideoProvider = new ViewModelProvider2<>(appComponent, 6);
    rewardProvider = new ViewModelProvider2<>(appComponent, 7);
    searchResultProvider = new ViewModelProvider2<>(appComponent, 8);
    topicVideoProvider = new ViewModelProvider2<>(appComponent, 9);
    treasureCardProvider = new ViewModelProvider2<>(appComponent, 10);
    videoItemProvider = new ViewModelProvider2<>(appComponent, 11);
    videoProvider2 = new ViewModelProvider2<>(appComponent, 12);
  }

  @Override
  public final ImmutableMap getViewModelMap() {
    com.google.common.base.Preconditions.checkArgument(13 >= 0, "expectedSize cannot be negative but was: %s", 13);
    // Sized for the 13 entries; Guava's build() throws IllegalArgumentException if a key is put
    // twice.
    com.google.common.collect.ImmutableMap.Builder mapBuilder = com.google.common.collect.ImmutableMap.builderWithExpectedSize(13);
    // Each key must equal Class.getName() of its view model, because getHiltViewModelMap looks
    // providers up by that name; a name that does not load makes keySet throw.
    mapBuilder.put("com.albevo.music.modules.video.impl.ui.base.BaseGaldeVelViewModel", baseGaldeVelProvider);
    mapBuilder.put("com.albevo.music.modules.profile.ui.follows.FollowsViewModel", followsProvider);
    mapBuilder.put("com.albevo.music.modules.video.impl.ui.home.HomeVideoViewModel", homeVideoProvider);
    mapBuilder.put("com.albevo.music.modules.rose.impl.ui.galsaza.GalsaZaViewModel", galsaZaProvider);
    mapBuilder.put("com.albevo.music.modules.profile.ui.detail.ProfileDetailViewModel", profileDetailProvider);
    mapBuilder.put("com.albevo.music.modules.profile.ui.other.ProfileOtherViewModel", profileOtherProvider);
    mapBuilder.put("com.albevo.music.modules.profile.ui.video.ProfileVideoViewModel", profileVideoProvider);
    mapBuilder.put("com.albevo.music.modules.rose.impl.ui.reward.RewardViewModel", rewardProvider);
    mapBuilder.put("com.albevo.music.modules.search.fragment.SearchResultViewModel", searchResultProvider);
    mapBuilder.put("com.albevo.music.modules.video.impl.ui.topic.TopicVideoViewModel", topicVideoProvider);
    mapBuilder.put("com.albevo.music.modules.treasure.impl.fragment.TreasureCardViewModel", treasureCardProvider);
    mapBuilder.put("com.albevo.music.modules.video.impl.ui.flavor.vi.VideoItemViewModel2", videoItemProvider);
    mapBuilder.put("com.albevo.music.modules.video.impl.VideoViewModel2", videoProvider2);
    return mapBuilder.build();
  }

  /**
   * The provider fields are set once in the constructor and read by getViewModelMap.
   */
  public ViewModelProvider2 baseGaldeVelProvider;

  public ViewModelProvider2 followsProvider;

  public ViewModelProvider2 homeVideoProvider;

  public ViewModelProvider2 galsaZaProvider;

  public ViewModelProvider2 profileDetailProvider;

  public ViewModelProvider2 profileOtherProvider;

  public ViewModelProvider2 profileVideoProvider;

  public ViewModelProvider2 rewardProvider;

  public ViewModelProvider2 searchResultProvider;

  public ViewModelProvider2 topicVideoProvider;

  public ViewModelProvider2 treasureCardProvider;

  public ViewModelProvider2 videoItemProvider;

  public ViewModelProvider2 videoProvider2;

  /** The served Hilt factories' key set: each view-model class of the names, not assisted. */
  public static java.util.Map<Class<?>, Boolean> keySet(java.util.Set<String> names) {
    java.util.Map<Class<?>, Boolean> keys = new java.util.HashMap<>();
    for (String name : names) {
      try {
        keys.put(Class.forName(name), false);
      } catch (ClassNotFoundException e) {
        // One unloadable name aborts the whole map with IllegalStateException carrying that name,
        // instead of skipping the entry.
        throw new IllegalStateException(name, e);
      }
    }
    return keys;
  }

  /** getViewModelMap() by class, for the served Hilt's HiltViewModelFactory. */
  @SuppressWarnings("unchecked")
  @Override
  public final java.util.Map<Class<?>, Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
    java.util.Map<Class<?>, Provider<androidx.lifecycle.ViewModel>> map = new java.util.HashMap<>();
    java.util.Map<String, Provider<androidx.lifecycle.ViewModel>> byName = getViewModelMap();
    // Round trip: a name such as the TopicVideoViewModel key loads its class, whose getName()
    // gives back the same string, so byName.get finds its provider. This holds for top-level
    // classes, whose names use dots only.
    for (Class<?> type : keySet(byName.keySet()).keySet()) {
      map.put(type, byName.get(type.getName()));
    }
    return map;
  }

  /** No view model here is built with assisted injection. */
  @Override
  public final java.util.Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    return java.util.Collections.emptyMap();
  }

  /**
   * Unlike ProviderSwitch, these providers are not wrapped in DoubleCheck, so each get() returns a
   * new view model.
   */
  public static final class ViewModelProvider2<T>
      implements Provider<T> {
    public final AppComponent appComponent;

    public final int id;

    public ViewModelProvider2(
        AppComponent appComponent, int id) {
      this.appComponent = appComponent;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      switch (id) {
        case 0:
          // Ids 0, 2 and 9 share one argument shape. Each view model gets a new player controller,
          // SyncList(4), FollowSharer, LikeSharer and AppUtils, plus the shared
          // ProfileFragmentHost, ProfileBridge and NavigationHelper.
          return (T) new BaseGaldeVelViewModel(new VodPlayerController(), new SyncList(4), appComponent.preferencesNavigator.get(),
              appComponent.profileBridge.get(), new FollowSharer(), new LikeSharer(), new AppUtils(),
              appComponent.userRepository.get());
        case 1:
          // Ids 1, 4 and 11 use no shared binding; their helpers are new for each view model.
          return (T) new FollowsViewModel(new FollowSharer());
        case 2:
          return (T) new HomeVideoViewModel(new VodPlayerController(), new SyncList(4), appComponent.preferencesNavigator.get(),
              appComponent.profileBridge.get(), new FollowSharer(), new LikeSharer(), new AppUtils(),
              appComponent.userRepository.get());
        case 3:
          // Ids 3, 7 and 10 need only the shared AdRequester.
          return (T) new GalsaZaViewModel(appComponent.adRequester.get());
        case 4:
          return (T) new ProfileDetailViewModel(new FollowSharer());
        case 5:
          return (T) new ProfileOtherViewModel(appComponent.videoTab.get(), appComponent.preferencesNavigator.get(),
              new FollowSharer());
        case 6:
          return (T) new ProfileVideoViewModel(new FollowSharer(), new LikeSharer(), appComponent.adRequester.get());
        case 7:
          return (T) new RewardViewModel(appComponent.adRequester.get());
        case 8:
          return (T) new SearchResultViewModel(new LikeSharer(), appComponent.videoTab.get());
        case 9:
          return (T) new TopicVideoViewModel(new VodPlayerController(), new SyncList(4), appComponent.preferencesNavigator.get(),
              appComponent.profileBridge.get(), new FollowSharer(), new LikeSharer(), new AppUtils(),
              appComponent.userRepository.get());
        case 10:
          return (T) new TreasureCardViewModel(appComponent.adRequester.get());
        case 11:
          return (T) new VideoItemViewModel2(new ShareSheetProviderImpl());
        case 12:
          return (T) new VideoViewModel2(appComponent.preferencesNavigator.get(), new FollowSharer(),
              new LikeSharer());
        default:
          // An id outside 0 to 12 fails with AssertionError when get() is called.
          throw new AssertionError(id);
      }
    }
  }
}
