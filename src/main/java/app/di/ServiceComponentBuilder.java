package app.di;

/**
 * Carries the app, application and activity components to a child component. All three are fixed
 * at construction.
 */
public final class ServiceComponentBuilder {

    public final AppComponent appModule;
    public final ApplicationComponentImpl componentHolder;
    public final ActivityComponentImpl activityComponent;

    public ServiceComponentBuilder(final AppComponent appModule, final ApplicationComponentImpl componentHolder, final ActivityComponentImpl activityComponent) {
        this.appModule = appModule;
        this.componentHolder = componentHolder;
        this.activityComponent = activityComponent;
    }
}
