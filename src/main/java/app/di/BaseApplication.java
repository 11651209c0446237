/*
 * Application base that creates the root AppComponent through Hilt's ApplicationComponentManager
 * on the first call to generatedComponent(), and injects the application in onCreate before
 * super.onCreate runs. The subclass must be MusicApplication, because onCreate casts this object
 * to it.
 */
package app.di;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

public abstract class BaseApplication extends Application implements GeneratedComponentManager {
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new ComponentSupplier() {
                @Override
                public Object get() {
                    return new AppComponent(new ApplicationContextModule(BaseApplication.this));
                }
            });
  public boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    // The injected flag limits injection to the first onCreate call on this object.
    if (!injected) {
      injected = true;
      ((ApplicationInjector) generatedComponent()).injectApplication((com.albevo.music.MusicApplication) this);
    }
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }
}
