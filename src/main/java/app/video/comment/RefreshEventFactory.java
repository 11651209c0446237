/*
 * Stateless supplier returning the shared RefreshEvent.INSTANCE on every call; its own INSTANCE
 * lets callers reuse one factory.
 */
package app.video.comment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshEventFactory extends Lambda<CommentEvent.RefreshEvent> implements Function0<CommentEvent.RefreshEvent> {
    public static final RefreshEventFactory INSTANCE = new RefreshEventFactory();

    public RefreshEventFactory() {
        super(0);
    }

    @Override
    public final CommentEvent.RefreshEvent invoke() {
        return CommentEvent.RefreshEvent.INSTANCE;
    }
}
