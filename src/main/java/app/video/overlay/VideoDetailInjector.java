/*
 * Generated component contract that HiltBaseFragment.inject uses to inject a VideoDetailFragment.
 */
package app.video.overlay;

public interface VideoDetailInjector {
    void injectVideoDetailFragment(VideoDetailFragment videoDetailFragment);
}
