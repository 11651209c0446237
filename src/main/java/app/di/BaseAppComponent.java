/*
 * Abstract bundle of what the root component must offer: application injection, the fragment flag
 * provider and the retained component builder entry point, all implemented by AppComponent.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import app.fragment.FragmentContextFlag;

public abstract class BaseAppComponent
    implements
    ApplicationInjector, FragmentContextFlag.FragmentFlagProvider, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {

}
