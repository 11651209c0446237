/*
 * Declares the injection method that BaseHiltFragment calls on its component to inject a
 * HomeVideoFragment2.
 */
package video.home.ui;

public interface HomeVideoFragmentInjector {
    void injectHomeVideoFragment2(HomeVideoFragment2 homeVideoFragment2);
}
