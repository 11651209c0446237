package app.di;

import android.view.View;

/**
 * Keeps only the app component from its arguments. view is public and starts null.
 */
public final class ViewWrapper {
  public final AppComponent appComponent;

  public View view;

  public ViewWrapper(
      AppComponent appComponent,
      ApplicationComponentImpl applicationComponentImpl,
      ActivityComponentImpl activityComponentImpl) {

    this.appComponent = appComponent;
  }

}
