package app.di;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builder for view-model components. It holds both parent components and adds no methods.
 */
public final class ServiceFactory implements ViewModelComponentBuilder {
  public final AppComponent appComponent;

  public final ApplicationComponentImpl applicationComponent;

  public ServiceFactory(
      AppComponent appComponent,
      ApplicationComponentImpl applicationComponent) {

    this.appComponent = appComponent;
    this.applicationComponent = applicationComponent;
  }

  /** A service of the app's default Retrofit client (TickClients.tickApiLazy). */
  public static <T> T createPublicService(Class<T> service) {
    return ((retrofit2.Retrofit) http.tones.TickClients.tickApiLazy.getValue()).create(service);
  }
}
