/*
 * Load states for a video item: loading, error and empty, each a singleton subclass so a state can
 * be checked by identity or type without carrying data.
 */
package app.video2;

public abstract class VideoItemLoadState {
    public static final class LoadingState extends VideoItemLoadState {
        public static final LoadingState INSTANCE = new LoadingState();
    }
    public static final class ErrorState extends VideoItemLoadState {
        public static final ErrorState INSTANCE = new ErrorState();
    }
    public static final class EmptyState extends VideoItemLoadState {
        public static final EmptyState INSTANCE = new EmptyState();
    }
}
