/*
 * Supplies the shared DismissEvent each time it is invoked. Being stateless, it is reached through
 * the single INSTANCE.
 */
package app.video.comment;

public final class EmptyStateProviderB extends kotlin.jvm.internal.Lambda<CommentEvent.DismissEvent> implements kotlin.jvm.functions.Function0<CommentEvent.DismissEvent> {
    public static final EmptyStateProviderB INSTANCE = new EmptyStateProviderB();

    public EmptyStateProviderB() {
        super(0);
    }

    @Override
    public final CommentEvent.DismissEvent invoke() {
        return CommentEvent.DismissEvent.INSTANCE;
    }
}
