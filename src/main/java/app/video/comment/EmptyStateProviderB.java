package app.video.comment;

/**
 * Stateless shared instance that always yields DismissEvent.
 */
public final class EmptyStateProviderB extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final EmptyStateProviderB INSTANCE = new EmptyStateProviderB();

    public EmptyStateProviderB() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return CommentEvent.DismissEvent.INSTANCE;
    }
}
