package app.media;

import app.media.format.VideoFormat;
import app.media.select.SelectionCallback;

/**
 * Holds the video format a media source plays and the callback told of its selection; a deferred
 * task (app.dispatch.DispatchRunnable kind 8) resets it and then sets the newly chosen format.
 */
public class MediaSourceController {
    public VideoFormat format;
    public SelectionCallback callback;

    /** A deferred change of format for its controller. */
    public static class MediaSourceTask {
        public MediaSourceController controller;
    }

    public void reset() {
        format = null;
        callback = null;
    }

    public void update(VideoFormat format, SelectionCallback callback) {
        this.format = format;
        this.callback = callback;
    }
}
