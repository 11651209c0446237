/*
 * Builder for the fragment-level component. It holds the app graph, the activity-retained holder
 * and the parent activity component, and build returns a MemberInjectorImpl over those three, so
 * fragments can draw on the parent activity's graph.
 */
package app.di;

public final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {

    public final AppComponent appModule;
    public final ApplicationComponentImpl componentHolder;
    public final ActivityComponentImpl activityComponent;

    public ServiceComponentBuilder(final AppComponent appModule, final ApplicationComponentImpl componentHolder, final ActivityComponentImpl activityComponent) {
        this.appModule = appModule;
        this.componentHolder = componentHolder;
        this.activityComponent = activityComponent;
    }

    /** The fragment component needs no fragment of its own: it fills the fields of whichever fragment it injects. */
    @Override
    public ServiceComponentBuilder fragment(androidx.fragment.app.Fragment fragment) {
        return this;
    }

    @Override
    public dagger.hilt.android.components.FragmentComponent build() {
        // Each call creates a new component; nothing from the fragment call is passed along.
        return new MemberInjectorImpl(appModule, componentHolder, activityComponent);
    }
}
