/*
 * Injection entry point that HiltBaseFragment's onAttach calls once to fill a VideoFragment's
 * fields.
 */
package app.video.home;

public interface VideoFragmentComponent {
   void injectVideoFragment(VideoFragment fragment);
}
