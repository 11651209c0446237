/*
 * Declares the injection method used to inject dependencies into a HomeVideoFluentFragment.
 */
package video.home.ui;

public interface TabFragmentInjector {
    void inject(HomeVideoFluentFragment fluentFragment);
}
