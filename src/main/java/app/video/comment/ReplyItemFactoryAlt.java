package app.video.comment;

/**
 * Makes a delete-success event for a position fixed at construction.
 */
public final class ReplyItemFactoryAlt extends ml.l_2 implements ll.a_2 {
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
