package app.di;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import app.fragment.FragmentContextFlag;

/**
 * Base for AppComponent, which implements the application injector, fragment-flag provider and
 * retained-component builder entry point.
 */
public abstract class BaseAppComponent
    implements
    ApplicationInjector, FragmentContextFlag.FragmentFlagProvider, ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {

}
