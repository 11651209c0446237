/*
 * Captures a row position and reply target, and each invoke builds a new ReplayEvent from them;
 * targetInfo must be non-null because ReplayEvent's equals and hashCode dereference it.
 */
package app.video.comment;

import app.content.model.TargetInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReplayEventFactory extends Lambda<CommentEvent.ReplayEvent> implements Function0<CommentEvent.ReplayEvent> {
    public final int position;
    public final TargetInfo targetInfo;

    public ReplayEventFactory(int i, TargetInfo targetInfo) {
        super(0);
        this.position = i;
        this.targetInfo = targetInfo;
    }

    @Override
    public final CommentEvent.ReplayEvent invoke() {
        return new CommentEvent.ReplayEvent(position, targetInfo);
    }
}
