/*
 * Injection entry point that fills in a HomeVideoFragment's dependencies.
 */
package app.video.channel;

public interface HomeFragmentInjector {

    void injectHomeVideoFragment(final HomeVideoFragment delegate);
}
