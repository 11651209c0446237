/*
 * Defines the one-shot effects the comment section emits through its MVI flow, as MviEffect
 * subclasses of an abstract base covering reply, dismiss, long-click, send and delete results, a
 * data-changed anchor signal and a refresh. Payload events compare by field, while DismissEvent
 * and RefreshEvent are reached through shared INSTANCE fields and use identity equality; the
 * Lambda factories in this package return these objects on demand.
 */
package app.video.comment;

import androidx.annotation.NonNull;

import app.content.model.TargetInfo;
import dialog.MviEffect;

/**
 * MVI 评论区事件
 */
public abstract class CommentEvent implements MviEffect {

    /**
     * 评论回复
     *
     * @param position   位置
     * @param targetInfo 回复对象
     */
    public static final class ReplayEvent extends CommentEvent {
        public final int position;
        @NonNull
        public final TargetInfo targetInfo;

        public ReplayEvent(int position, @NonNull TargetInfo targetInfo) {
            this.position = position;
            this.targetInfo = targetInfo;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ReplayEvent)) return false;
            ReplayEvent that = (ReplayEvent) o;
            if (position != that.position) return false;
            // targetInfo is dereferenced directly, so it must be non-null for equals and hashCode
            // to work.
            if (!targetInfo.equals(that.targetInfo)) return false;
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

    public static final class DismissEvent extends CommentEvent {
        /**
         * Shared instance handed out by DismissEventFactory; without an equals override only this
         * object equals itself.
         */
        public static final DismissEvent INSTANCE = new DismissEvent();
    }

    /**
     * 长按评论
     *
     * @param position 位置
     */
    public static final class LongClickEvent extends CommentEvent {
        public final int position;

        public LongClickEvent(int position) {
            this.position = position;
        }

        @NonNull
        @Override
        public String toString() {
            // Prints LongClick, the same text as CommentAction.LongClickAction, so only the type
            // tells them apart.
            return "LongClick(position=" + position + ')';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof LongClickEvent)) return false;
            LongClickEvent that = (LongClickEvent) o;
            return position == that.position;
        }

        @Override
        public int hashCode() {
            return position;
        }
    }

    /**
     * 评论发送成功
     *
     * @param position 位置
     */
    public static final class CommentSendSuccess extends CommentEvent {
        public final int position;

        public CommentSendSuccess(int position) {
            this.position = position;
        }

        @NonNull
        @Override
        public String toString() {
            return "CommentSendSuccess(position=" + position + ")";
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof CommentSendSuccess)) return false;
            CommentSendSuccess that = (CommentSendSuccess) o;
            return position == that.position;
        }

        @Override
        public int hashCode() {
            return position;
        }
    }

    /**
     * 评论删除成功
     *
     * @param count 删除数量
     */
    public static final class CommentDeleteSuccess extends CommentEvent {
        /**
         * Holds how many comments were removed rather than a row position; equality and hash are
         * the count, so CommentDeleteSuccess(3) hashes to 3.
         */
        public final int count;

        public CommentDeleteSuccess(int count) {
            this.count = count;
        }

        @NonNull
        @Override
        public String toString() {
            return "CommentDeleteSuccess(count=" + count + ")";
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof CommentDeleteSuccess)) return false;
            CommentDeleteSuccess that = (CommentDeleteSuccess) o;
            return count == that.count;
        }

        @Override
        public int hashCode() {
            return count;
        }
    }

    /**
     * 通知更新
     */
    public static final class DataChangedAndAnchor extends CommentEvent {
        /**
         * Holds no fields, so every instance equals every other and all hash to 0; the position=0
         * in toString is fixed text, not a stored value.
         */
        @NonNull
        @Override
        public String toString() {
            return "DataChangedAndAnchor(position=0)";
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            return o instanceof DataChangedAndAnchor;
        }

        @Override
        public int hashCode() {
            return 0;
        }
    }

    public static final class RefreshEvent extends CommentEvent {
        /**
         * Shared instance handed out by RefreshEventFactory and compared by identity.
         */
        public static final RefreshEvent INSTANCE = new RefreshEvent();
    }
}
