/*
 * Two-state marker for the comment input bar; each subclass keeps one shared instance, and callers
 * tell them apart with instanceof.
 */
package app.video.comment;

public abstract class CommentInputState {

    public static final class Enabled extends CommentInputState {
        public static final Enabled instance = new Enabled();
    }

    public static final class Disabled extends CommentInputState {
        public static final Disabled instance = new Disabled();
    }
}
