/*
 * Holds one AppComponent reference for code that needs the app graph.
 */
package app.di;

public final class AppModuleProvider {

    public final AppComponent appModule;

    public AppModuleProvider(AppComponent appComponent) {
        this.appModule = appComponent;
    }
}
