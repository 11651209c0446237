package app.video.comment;

/**
 * Four stateless states, each with a shared instance, so they can be compared by identity.
 */
public abstract class CommentResult {
    public static final class Idle extends CommentResult {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Loading extends CommentResult {
        public static final Loading INSTANCE = new Loading();
    }

    public static final class Success extends CommentResult {
        public static final Success INSTANCE = new Success();
    }

    public static final class Failure extends CommentResult {
        public static final Failure INSTANCE = new Failure();
    }
}
