/*
 * Marks whether input is aimed at a reply or a new comment; each of the two subclasses exposes one
 * shared instance.
 */
package app.video.comment;

public abstract class InputTarget {

    public static final class ReplyTarget extends InputTarget {
        public static final ReplyTarget instance = new ReplyTarget();
    }

    public static final class CommentTarget extends InputTarget {
        public static final CommentTarget instance = new CommentTarget();
    }
}
