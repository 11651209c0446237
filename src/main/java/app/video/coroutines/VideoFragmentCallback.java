/*
 * One-method callback that receives the VideoFragment to act on.
 */
package app.video.coroutines;

public interface VideoFragmentCallback {
    void dispatch(VideoFragment fragment);
}
