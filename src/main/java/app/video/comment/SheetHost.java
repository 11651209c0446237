package app.video.comment;

/**
 * Lets an implementation be handed a CommentSheetFragment through bindHost.
 */
public interface SheetHost {
    void bindHost(CommentSheetFragment commentSheetFragment);
}
