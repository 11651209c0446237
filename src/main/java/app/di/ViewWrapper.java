/*
 * Hilt's view-component builder: view() stores the view and returns this for chaining, and build()
 * returns a new ToolbarMemberInjector bound to the root component.
 */
package app.di;

import android.view.View;

public final class ViewWrapper implements dagger.hilt.android.internal.builders.ViewComponentBuilder {
  public final AppComponent appComponent;

  public View view;

  public ViewWrapper(
      AppComponent appComponent,
      ApplicationComponentImpl applicationComponentImpl,
      ActivityComponentImpl activityComponentImpl) {

    this.appComponent = appComponent;
  }

  @Override
  public ViewWrapper view(View view) {
    this.view = view;
    return this;
  }

  @Override
  public dagger.hilt.android.components.ViewComponent build() {
    return new ToolbarMemberInjector(appComponent);
  }

}
