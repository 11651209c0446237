package app.video.comment;

/**
 * Stateless shared instance that always yields DismissEvent.
 */
public final class EmptyStateProviderC extends ml.l_2 implements ll.a_2 {
    public static final EmptyStateProviderC INSTANCE = new EmptyStateProviderC();

    public EmptyStateProviderC() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return CommentEvent.DismissEvent.INSTANCE;
    }
}
