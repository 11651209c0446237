/*
 * Declares the injection method that HiltHomeVideoFragment calls on its component to inject a
 * HomeVideoFragment.
 */
package video.home.ui;

public interface BaseFragmentInjector {
    void injectHomeVideoFragment(HomeVideoFragment homeVideoFragment);
}
