/*
 * Component between the application and activity levels. It hands out activity component builders
 * over the shared AppComponent and supplies one retained lifecycle object. That object is created
 * lazily through a DoubleCheck provider, so repeated getActivityRetainedLifecycle calls return the
 * same instance.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ApplicationComponentImpl extends BaseActivityComponent {
    public final ApplicationComponentImpl self = this;
    public final AppComponent appModule;
    public Provider builderProvider;

    public ApplicationComponentImpl(final AppComponent appModule) {
        this.appModule = appModule;
        // DoubleCheck caches the first get() result, so BuilderProvider creates at most one
        // RetainedLifecycleImpl per component.
        this.builderProvider = DoubleCheck.provider(new BuilderProvider<>());
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder(appModule, self);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The cast holds only while the provider yields an ActivityRetainedLifecycle.
        return (ActivityRetainedLifecycle)builderProvider.get();
    }

    public static final class BuilderProvider<T> implements Provider<T> {

        @Override
        public final T get() {
            return (T)new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
        }
    }
}
