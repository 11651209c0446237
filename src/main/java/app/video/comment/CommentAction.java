/*
 * Defines the closed set of user intents the comment section feeds into its MVI flow, each a final
 * nested subclass of an abstract base that implements MVIIntent. Most variants carry an adapter
 * position naming the comment row acted on, while AppendComment carries a whole CommentItem and
 * OnCreateData carries load options. Most override equals and hashCode by field, so two intents
 * with the same payload compare equal; ClearAll and SendComment keep Object identity, so only the
 * very same instance compares equal.
 */
package app.video.comment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.content.model.CommentItem;
import app.content.model.TargetInfo;
import dialog.MVIIntent;

import java.util.Objects;

/**
 * MVI 评论区动作
 */
public abstract class CommentAction implements MVIIntent {

    /**
     * Carries one comment item to add; the item must be non-null because hashCode calls it without
     * a check.
     */
    public static final class AppendComment extends CommentAction {
        @NonNull
        public final CommentItem commentItemData;

        public AppendComment(@NonNull CommentItem commentItemData) {
            this.commentItemData = commentItemData;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof AppendComment)) return false;

            AppendComment that = (AppendComment) o;

            return Objects.equals(commentItemData, that.commentItemData);
        }

        @Override
        public int hashCode() {
            return commentItemData.hashCode();
        }

        @NonNull
        @Override
        public String toString() {
            return "AppendComment(" + "commentItemData=" + commentItemData + ")";
        }
    }

    /**
     * @param currentCount 当前数量
     * @param useCache     使用缓存
     */
    public static final class OnCreateData extends CommentAction {
        /**
         * Null means no count was supplied; equals uses Objects.equals so two null counts match,
         * and hashCode maps null to 0.
         */
        @Nullable
        public final Integer currentCount;
        public final boolean useCache;

        public OnCreateData(@Nullable Integer currentCount, boolean useCache) {
            this.currentCount = currentCount;
            this.useCache = useCache;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof OnCreateData)) return false;
            OnCreateData that = (OnCreateData) o;
            if (!Objects.equals(currentCount, that.currentCount)) return false;
            return useCache == that.useCache;
        }

        @Override
        public int hashCode() {
            int result = currentCount != null ? currentCount.hashCode() : 0;
            // Standard 31-multiplier combination: currentCount 5 with useCache false gives 5*31+0
            // = 155, and a null count with useCache true gives 0*31+1 = 1.
            result = 31 * result + (useCache ? 1 : 0);
            return result;
        }

        @NonNull
        @Override
        public String toString() {
            return "OnCreateData(" + "currentCount=" + currentCount + ", useCache=" + useCache + ")";
        }
    }

    /**
     * 加载子评论
     *
     * @param pCommentID 父评论id
     * @param position   父评论位置
     */
    public static final class LoadChildComments extends CommentAction {
        @NonNull
        public final String pCommentId;
        public final int position;

        /**
         * The parameter is spelled pCommentID but stored in pCommentId, and toString prints the
         * key as pCommentID, so log text and field name differ in case.
         */
        public LoadChildComments(@NonNull String pCommentID, int position) {
            this.pCommentId = pCommentID;
            this.position = position;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof LoadChildComments)) return false;

            LoadChildComments that = (LoadChildComments) o;

            // pCommentId is dereferenced here and in hashCode, so a null id passed despite the
            // annotation fails on first comparison or hashing.
            if (!pCommentId.equals(that.pCommentId)) return false;
            return position == that.position;
        }

        @Override
        public int hashCode() {
            int result = pCommentId.hashCode();
            // For position 3 the hash is 31 times the id's string hash plus 3, so the same parent
            // id at different rows hashes apart.
            result = 31 * result + position;
            return result;
        }

        @NonNull
        @Override
        public String toString() {
            return "LoadChildComments(" + "pCommentID=" + pCommentId + ", position=" + position + ")";
        }
    }

    public static final class ClearAll extends CommentAction {
        /**
         * Shared instance; with no equals override, equality is identity, so a separately
         * constructed ClearAll never equals this one.
         */
        public static final ClearAll INSTANCE = new ClearAll();
    }

    /**
     * Pairs a row position with the text to send; lacking equals, hashCode and toString overrides,
     * two SendComment objects with the same fields are unequal and print in the default Object
     * form.
     */
    public static final class SendComment extends CommentAction {
        public final int position;
        @NonNull
        public final String text;

        public SendComment(int position, @NonNull String text) {
            this.position = position;
            this.text = text;
        }
    }

    /**
     * The constructor takes the row as pos; equality and hash are the position alone, so
     * FoldAll(2) equals any other FoldAll(2) and hashes to 2.
     */
    public static final class FoldAll extends CommentAction {
        public final int position;

        public FoldAll(int pos) {
            this.position = pos;
        }

        @NonNull
        @Override
        public String toString() {
            return "FoldAll(position=" + position + ")";
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof FoldAll)) return false;
            FoldAll foldAll = (FoldAll) o;
            return position == foldAll.position;
        }

        @Override
        public int hashCode() {
            return position;
        }
    }

    /**
     * The toString label is LongClick, the same text CommentEvent.LongClickEvent prints, so in
     * logs only the surrounding context tells the intent from the event.
     */
    public static final class LongClickAction extends CommentAction {
        public final int position;

        public LongClickAction(int position) {
            this.position = position;
        }

        @NonNull
        @Override
        public String toString() {
            return "LongClick(position=" + position + ')';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof LongClickAction)) return false;
            LongClickAction that = (LongClickAction) o;
            return position == that.position;
        }

        @Override
        public int hashCode() {
            return position;
        }
    }

    public static final class DeleteComment extends CommentAction {
        public final int position;

        public DeleteComment(int position) {
            this.position = position;
        }

        @NonNull
        @Override
        public String toString() {
            return "DeleteComment(position=" + position + ")";
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof DeleteComment)) return false;
            DeleteComment that = (DeleteComment) o;
            return position == that.position;
        }

        @Override
        public int hashCode() {
            return position;
        }
    }

    /**
     * Same position-only equality as DeleteComment; the instanceof check keeps DeleteComment(1)
     * and BlockComment(1) unequal even though both hash to 1.
     */
    public static final class BlockComment extends CommentAction {
        public final int position;

        public BlockComment(int position) {
            this.position = position;
        }

        @NonNull
        @Override
        public String toString() {
            return "BlockComment(position=" + position + ")";
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof BlockComment)) return false;
            BlockComment that = (BlockComment) o;
            return position == that.position;
        }

        @Override
        public int hashCode() {
            return position;
        }
    }

    /**
     * Pairs a row with the TargetInfo being replied to, mirroring CommentEvent.ReplayEvent, and
     * prints as Replay like that event.
     */
    public static final class ReplayAction extends CommentAction {
        public final int position;
        @NonNull
        public final TargetInfo targetInfo;

        public ReplayAction(int position, @NonNull TargetInfo targetInfo) {
            this.position = position;
            this.targetInfo = targetInfo;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ReplayAction)) return false;
            ReplayAction that = (ReplayAction) o;
            if (position != that.position) return false;
            // Objects.equals tolerates a null target here, but hashCode calls
            // targetInfo.hashCode() directly, so the non-null annotation is a real precondition.
            if (!Objects.equals(targetInfo, that.targetInfo)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = position;
            result = 31 * result + targetInfo.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "Replay(" + "position=" + position + ", targetInfo=" + targetInfo + ")";
        }
    }

    /**
     * Equality and hash are the row position alone, so CommentLikeChanged(0) hashes to 0.
     */
    public static final class CommentLikeChanged extends CommentAction {
        public final int position;

        public CommentLikeChanged(int position) {
            this.position = position;
        }

        @NonNull
        @Override
        public String toString() {
            return "CommentLikeChanged(position=" + position + ")";
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof CommentLikeChanged)) return false;
            CommentLikeChanged that = (CommentLikeChanged) o;
            return position == that.position;
        }

        @Override
        public int hashCode() {
            return position;
        }
    }
}
