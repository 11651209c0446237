/*
 * Creates a fresh CommentDeleteSuccess event each time it is invoked, carrying the position given
 * to the constructor.
 */
package app.video.comment;

public final class ReplyItemFactoryAlt extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int position;

    @Override
    public final Object invoke() {
        return new CommentEvent.CommentDeleteSuccess(this.position);
    }

    public ReplyItemFactoryAlt(int $position) {
        super(0);
        this.position = $position;
    }
}
