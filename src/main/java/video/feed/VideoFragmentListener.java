package video.feed;

/**
 * Notified with a VideoFragment once it is attached.
 */
public interface VideoFragmentListener {
    void onFragmentAttached(VideoFragment fragment);
}
