/*
 * Builder that the application-level component hands out for each new activity component. It
 * records the activity passed in, and build creates an ActivityComponentImpl over the same
 * AppComponent and ApplicationComponentImpl that the builder was constructed with.
 */
package app.di;

import android.app.Activity;

public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {

    public final AppComponent appModule;
    public final ApplicationComponentImpl componentHolder;
    public Activity activity;

    public ActivityComponentBuilder(AppComponent appComponent, ApplicationComponentImpl applicationComponent) {
        this.appModule = appComponent;
        this.componentHolder = applicationComponent;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        this.activity = activity;
        return this;
    }

    @Override
    public dagger.hilt.android.components.ActivityComponent build() {
        // Each call creates a new component wired to the two graph objects from the constructor.
        return new ActivityComponentImpl(appModule, componentHolder);
    }
}
