package app.video.comment;

/**
 * Stateless shared instance that always yields DismissEvent.
 */
public final class EmptyStateProvider extends ml.l_2 implements ll.a_2 {
    public static final EmptyStateProvider INSTANCE = new EmptyStateProvider();

    public EmptyStateProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return CommentEvent.DismissEvent.INSTANCE;
    }
}
