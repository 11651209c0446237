/*
 * Stateless supplier returning the shared DismissEvent.INSTANCE on every call, so each result is
 * the same object; its own INSTANCE lets callers reuse one factory.
 */
package app.video.comment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissEventFactory extends Lambda<CommentEvent.DismissEvent> implements Function0<CommentEvent.DismissEvent> {
    public static final DismissEventFactory INSTANCE = new DismissEventFactory();

    public DismissEventFactory() {
        super(0);
    }

    @Override
    public final CommentEvent.DismissEvent invoke() {
        return CommentEvent.DismissEvent.INSTANCE;
    }
}
