/*
 * Captures a row position and builds a new CommentSendSuccess for it on each invoke; results are
 * distinct objects that still compare equal by position.
 */
package app.video.comment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CommentSendSuccessFactory extends Lambda<CommentEvent.CommentSendSuccess> implements Function0<CommentEvent.CommentSendSuccess> {
    public final int position;

    public CommentSendSuccessFactory(int i) {
        super(0);
        this.position = i;
    }

    @Override
    public final CommentEvent.CommentSendSuccess invoke() {
        return new CommentEvent.CommentSendSuccess(position);
    }
}
