/*
 * Hilt's view-model component builder plus one static helper. Callers set the saved-state handle
 * and lifecycle through chained setters, then call build(). createPublicService stands apart and
 * creates Retrofit services from the app's shared client.
 */
package app.di;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builder for view-model components. It holds both parent components; build() makes a
 * ViewModelFactoryImpl over them.
 */
public final class ServiceFactory implements ViewModelComponentBuilder {
  public final AppComponent rootComponent;

  public final ApplicationComponentImpl parentComponent;

  public androidx.lifecycle.SavedStateHandle savedStateHandle;

  public dagger.hilt.android.ViewModelLifecycle viewModelLifecycle;

  public ServiceFactory(
      AppComponent appComponent,
      ApplicationComponentImpl applicationComponent) {

    this.rootComponent = appComponent;
    this.parentComponent = applicationComponent;
  }

  @Override
  public ViewModelComponentBuilder savedStateHandle(androidx.lifecycle.SavedStateHandle handle) {
    this.savedStateHandle = handle;
    return this;
  }

  @Override
  public ViewModelComponentBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle lifecycle) {
    this.viewModelLifecycle = lifecycle;
    return this;
  }

  @Override
  public dagger.hilt.android.components.ViewModelComponent build() {
    return new ViewModelFactoryImpl(rootComponent, parentComponent);
  }

  /** A service of the app's default Retrofit client (TickClients.tickApiLazy). */
  public static <T> T createPublicService(Class<T> service) {
    // Retrofit.create returns a proxy implementing the service interface and throws
    // IllegalArgumentException when service is not an interface; the cast expects the lazy value
    // to be a Retrofit instance.
    return ((retrofit2.Retrofit) http.tones.TickClients.tickApiLazy.getValue()).create(service);
  }
}
