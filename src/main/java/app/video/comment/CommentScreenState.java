package app.video.comment;

import androidx.annotation.NonNull;

import dialog.MviState;

public final class CommentScreenState implements MviState {
    public final CommentResult commentState;

    /**
     * commentState must not be null, since equals and hashCode call its methods without a check.
     */
    public CommentScreenState(@NonNull CommentResult commentState) {
        this.commentState = commentState;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommentScreenState)) {
            return false;
        }
        CommentScreenState that = (CommentScreenState) obj;
        if (!commentState.equals(that.commentState)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return commentState.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "State(commentState=" + commentState + ")";
    }
}
