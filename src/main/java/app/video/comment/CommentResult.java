package app.video.comment;

/**
 * Five stateless states, each with a shared instance, so they can be compared by identity.
 */
public abstract class CommentResult {
    public static final class Initial extends CommentResult {
        public static final Initial INSTANCE = new Initial();
    }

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
