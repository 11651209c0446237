/*
 * Single-method hook for asking a video page to refresh.
 */
package video.feed;

public interface VideoPageRefreshable {
    void refresh();
}
