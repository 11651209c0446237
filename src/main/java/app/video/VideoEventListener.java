package app.video;

/** Told of video playback events. */
public interface VideoEventListener {
    void onEvent(VideoEvent event);

    /** Delivers events to one listener; app.ads4.TaskRunner kind 20 runs a delivery. */
    final class Dispatcher {
        public final VideoEventListener listener;

        public Dispatcher(VideoEventListener listener) {
            this.listener = listener;
        }
    }
}
