/*
 * Contract that the search activity's generated component is cast to so that inject2 can run the
 * injection.
 */
package app.search;

public interface ActivityInjector {
    void inject2();
}
