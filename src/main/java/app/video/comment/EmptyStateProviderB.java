package app.video.comment;

/**
 * Stateless shared instance that always yields DismissEvent.
 */
public final class EmptyStateProviderB extends ml.l_2 implements ll.a_2 {
    public static final EmptyStateProviderB INSTANCE = new EmptyStateProviderB();

    public EmptyStateProviderB() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return CommentEvent.DismissEvent.INSTANCE;
    }
}
