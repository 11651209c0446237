/*
 * Tells the RecyclerView differ how to match comment rows, whether their content changed, and
 * which partial-update payload to send. Identity is the comment ID, content is CommentItem.equals,
 * and DiffUtil asks for a payload only for matched items whose contents differ.
 */
package app.video.comment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import app.content.model.CommentItem;
import app.content.model.FoldState;

import java.util.Objects;

public final class CommentItemDiffCallback extends DiffUtil.ItemCallback<CommentItem> {

    /**
     * Objects.equals treats two items whose IDs are both null as the same item.
     */
    @Override
    public boolean areItemsTheSame(@NonNull CommentItem oldItem, @NonNull CommentItem newItem) {
        // 以评论 ID 判断是否为同一项
        return Objects.equals(oldItem.getCommentId(), newItem.getCommentId());
    }

    @Override
    public boolean areContentsTheSame(@NonNull CommentItem oldItem, @NonNull CommentItem newItem) {
        return Objects.equals(oldItem, newItem);
    }

    /**
     * getChangePayload 是 DiffUtil.ItemCallback 中的一个方法，它允许你返回一个 “payload” 来指示哪些特定的字段发生了变化。
     * 如果这个方法返回了非 null 的 payload，RecyclerView 将会调用 onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads)，而不是 Adapter 中通常使用的 onBindViewHolder(RecyclerView.ViewHolder holder, int position)。
     * 这使得你可以更高效地只更新某些特定的视图，而不是整个 item。
     */
    @Nullable
    @Override
    public Object getChangePayload(@NonNull CommentItem oldItem, @NonNull CommentItem newItem) {
        InputTarget target = null;
        // Praise changes win over fold-state changes: when both the praised flag and the fold
        // state differ, only CommentTarget is returned; null means neither changed, so the row
        // gets a full rebind without a payload.
        if (oldItem.getIsPraised() != newItem.getIsPraised()
                || !Objects.equals(oldItem.getPraiseNum(), newItem.getPraiseNum())) {
            target = InputTarget.CommentTarget.instance;
        } else if (oldItem.getInteractionState() != newItem.getInteractionState()) {
            FoldState oldState = oldItem.getInteractionState();
            FoldState newState = newItem.getInteractionState();
            Objects.toString(oldState);
            Objects.toString(newState);
            target = InputTarget.ReplyTarget.instance;
        }
        return target;
    }
}
