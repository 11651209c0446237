/*
 * Contract for handing a VideoViewPagerFragment to an implementation through bind.
 */
package app.video.coroutines;

public interface VideoPagerBinder {
    void bind(VideoViewPagerFragment fragment);
}
