/*
 * Shows daily task rows in a RecyclerView, each with a title, a reward badge, a description, an
 * optional progress bar and a post view styled by the task's status. ListAdapter compares
 * submitted lists with the callback built in the constructor: rows match by task type, and a
 * changed row gets a list of TaskChange markers naming what differs. The payload overload of
 * onBindViewHolder applies only those markers, and falls back to the full bind when it gets none.
 * Clicks on the post view go to the listener field with the row's current position and item.
 */
package app.belnorix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.albevo.music.guidelines.R$color;
import com.albevo.music.modules.task.R$id;
import com.albevo.music.modules.task.R$layout;

import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import shape.ShapeDrawableBuilder;
import task.binding.TaskItemBinding;
import app.task.model.TaskDailyModel;
import app.ui.view.ThrottledClickListener;

import java.util.ArrayList;
import java.util.List;

public final class TaskAdapter extends ListAdapter<TaskDailyModel, TaskAdapter.TaskViewHolder> {

    /**
     * Read only at click time, so setting it after rows are bound still takes effect; while it is
     * null, throttled clicks are dropped.
     */
    public TaskItemListener listener;

    public static interface TaskItemListener {
        void onItemClick(int position, TaskDailyModel item);
    }

    public static final class TaskViewHolder extends RecyclerView.ViewHolder {

        public final TaskItemBinding binding;

        /**
         * The card and coin backgrounds do not depend on the item, so they are built once per
         * holder here; binds only change texts, progress and the post view's background.
         */
        public TaskViewHolder(TaskItemBinding binding) {
            super(binding.root);
            this.binding = binding;
            View card = binding.card;
            ShapeDrawableBuilder shapeDrawableBuilder = new ShapeDrawableBuilder();
            shapeDrawableBuilder.solidColor(R$color.music_guidelines_white);
            shapeDrawableBuilder.setCornerRadius(4.0f, true);
            card.setBackground(shapeDrawableBuilder.build());
            View coin = binding.coin;
            ShapeDrawableBuilder coinShapeBuilder = new ShapeDrawableBuilder();
            coinShapeBuilder.solidColor(R$color.music_guidelines_FFFFFBDF);
            coinShapeBuilder.setCornerRadius(8.0f, true);
            coinShapeBuilder.setStroke(R$color.music_guidelines_FFFADF2D, 0.5f);
            coin.setBackground(coinShapeBuilder.build());
        }

        /**
         * Picks the post view's fill from the progress status: 1 gives music_guidelines_FFF5B400,
         * 3 gives music_guidelines_FFCCCCCC, and any other value, such as 0 or 2, gives
         * music_guidelines_FFFF247B, each with a 2.0 corner radius.
         */
        public final void applyStatusStyle(TaskDailyModel taskDailyModel) {
            TaskItemBinding taskItemBinding = this.binding;
            // The button text is set here as well, so a CoinChange payload refreshes the text
            // along with the colour.
            taskItemBinding.post.setText(taskDailyModel.getButtonTxt());
            int progressStatus = taskDailyModel.getProgressStatus();
            if (progressStatus != 1) {
                if (progressStatus != 3) {
                    View post = taskItemBinding.post;
                    ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
                    builder.solidColor(R$color.music_guidelines_FFFF247B);
                    builder.setCornerRadius(2.0f, true);
                    post.setBackground(builder.build());
                    return;
                }
                View post = taskItemBinding.post;
                ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
                builder.solidColor(R$color.music_guidelines_FFCCCCCC);
                builder.setCornerRadius(2.0f, true);
                post.setBackground(builder.build());
                return;
            }
            View post = taskItemBinding.post;
            ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
            builder.solidColor(R$color.music_guidelines_FFF5B400);
            builder.setCornerRadius(2.0f, true);
            post.setBackground(builder.build());
        }

        /**
         * Uses taskValue as the bar's maximum and targetValue as its progress, and writes them as
         * targetValue/taskValue; with targetValue 2 and taskValue 5 the bar is two fifths full and
         * the text reads 2/5.
         */
        public final void bindProgress(TaskDailyModel taskDailyModel) {
            TaskItemBinding taskItemBinding = this.binding;
            // The maximum is set first because ProgressBar clamps progress to the current maximum;
            // in the other order a new value could be cut down to the old limit.
            taskItemBinding.progressBar.setMax(taskDailyModel.getTaskValue());
            taskItemBinding.progressBar.setProgress(taskDailyModel.getTargetValue());
            taskItemBinding.progressText.setText(taskDailyModel.getTargetValue() + "/" + taskDailyModel.getTaskValue());
        }
    }

    /**
     * Only pairs that areItemsTheSame accepts but areContentsTheSame rejects reach
     * getChangePayload.
     */
    public TaskAdapter() {
        super(new DiffUtil.ItemCallback<TaskDailyModel>() {
            @Override
            public boolean areContentsTheSame(TaskDailyModel oldItem, TaskDailyModel newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Relies on TaskDailyModel's equals, so a difference in any field counts as a
                // content change.
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(TaskDailyModel oldItem, TaskDailyModel newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Row identity is the task type alone, so equal types in one list make those rows
                // indistinguishable to the diff.
                return Intrinsics.areEqual(oldItem.getTaskType(), newItem.getTaskType());
            }

            // Adds one marker for each of four compared fields that differs: progress status,
            // title, description and target value. A new title plus a new target value gives
            // [TitleChange, ProgressChange].
            @Override
            public Object getChangePayload(TaskDailyModel oldItem, TaskDailyModel newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                ArrayList arrayList = new ArrayList();
                if (oldItem.getProgressStatus() != newItem.getProgressStatus()) {
                    arrayList.add(TaskChange.CoinChange.INSTANCE);
                }
                if (!Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle())) {
                    arrayList.add(TaskChange.TitleChange.INSTANCE);
                }
                if (!Intrinsics.areEqual(oldItem.getDesc(), newItem.getDesc())) {
                    arrayList.add(TaskChange.DescChange.INSTANCE);
                }
                if (oldItem.getTargetValue() != newItem.getTargetValue()) {
                    arrayList.add(TaskChange.ProgressChange.INSTANCE);
                }
                // When the items differ only in other fields, such as label or reward amount, the
                // list is empty and null is returned, so the row gets an empty payload list and a
                // full rebind.
                return arrayList.isEmpty() ? null : arrayList;
            }
        });
    }

    /**
     * Sets every text, the progress, the visibility and the status style, then attaches a new
     * click listener that replaces the one left by any earlier bind of this holder.
     */
    @Override
    public void onBindViewHolder(TaskViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final TaskDailyModel item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "item");
        final TaskDailyModel taskDailyModel = item;
        TaskItemBinding taskItemBinding = holder.binding;
        taskItemBinding.title.setText(taskDailyModel.getTitle());
        String label = taskDailyModel.getLabel();
        // A null or empty label falls back to the reward amount with a plus sign, so a reward of
        // 50 shows +50.
        if (label == null || label.length() == 0) {
            taskItemBinding.coin.setText("+" + taskDailyModel.getRewardAmount());
        } else {
            taskItemBinding.coin.setText(taskDailyModel.getLabel());
        }
        holder.binding.desc.setText(taskDailyModel.getDesc());
        holder.bindProgress(taskDailyModel);
        // Progress is shown only for multi-step tasks. A taskValue of 0 or 1 hides both views.
        if (taskDailyModel.getTaskValue() > 1) {
            taskItemBinding.progressBar.setVisibility(View.VISIBLE);
            taskItemBinding.progressText.setVisibility(View.VISIBLE);
        } else {
            taskItemBinding.progressBar.setVisibility(View.GONE);
            taskItemBinding.progressText.setVisibility(View.GONE);
        }
        holder.applyStatusStyle(taskDailyModel);
        TextView textView = holder.binding.post;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.taskPost");
        textView.setOnClickListener(new ThrottledClickListener(1000) {
            @Override
            public void onClickThrottled(View view) {
                Intrinsics.checkNotNullParameter(view, "view");
                TaskAdapter.TaskItemListener taskItemListener = TaskAdapter.this.listener;
                if (taskItemListener != null) {
                    // The position is read when the click happens, not taken from this bind,
                    // because rows can move after later updates without being rebound; NO_POSITION
                    // means the holder has no current position, and that click is dropped.
                    int clickedPosition = holder.getAdapterPosition();
                    if (clickedPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    TaskDailyModel clickedItem = TaskAdapter.this.getItem(clickedPosition);
                    Intrinsics.checkNotNullExpressionValue(clickedItem, "getItem(position)");
                    taskItemListener.onItemClick(clickedPosition, clickedItem);
                }
            }
        });
    }

    /**
     * Looks up the six child views in a fixed order; the first one that is missing ends the search
     * and leaves its id in id.
     */
    @Override
    public TaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R$layout.music_task_item_daily_earn, parent, false);
        int id = R$id.taskCoin;
        TextView coin = (TextView) ViewBindings.findChildViewById(view, id);
        if (coin != null) {
            id = R$id.taskDesc;
            TextView desc = (TextView) ViewBindings.findChildViewById(view, id);
            if (desc != null) {
                id = R$id.taskPost;
                TextView post = (TextView) ViewBindings.findChildViewById(view, id);
                if (post != null) {
                    id = R$id.taskProgress;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                    if (progressBar != null) {
                        id = R$id.taskProgressTxt;
                        TextView progressText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (progressText != null) {
                            id = R$id.taskTitle;
                            TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                            if (title != null) {
                                ConstraintLayout root = (ConstraintLayout) view;
                                // The inflated root is a ConstraintLayout and is passed as both of
                                // the first two binding arguments.
                                return new TaskViewHolder(new TaskItemBinding(root, root, coin, desc, post, progressBar, progressText, title));
                            }
                        }
                    }
                }
            }
        }
        // id still holds the lookup that failed, so the message names that resource, for example
        // taskDesc when the coin view exists but the description does not.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Applies only the change markers and keeps the click listener from the last full bind, which
     * still works because it reads the position at click time.
     */
    @Override
    public void onBindViewHolder(TaskViewHolder holder, int position, List payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        // The item is read once at the current position, so markers from several merged payload
        // lists all apply the newest data.
        TaskDailyModel item = getItem(position);
        int index = 0;
        // Every payload entry is read, each being a marker list built by
        // getChangePayload. Unrecognized entries are skipped.
        for (Object payloadList : payloads) {
        for (Object payload : TypeIntrinsics.asMutableList(payloadList)) {
            int nextIndex = index + 1;
            // index overflow guard
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            if (payload instanceof TaskChange.CoinChange) {
                Intrinsics.checkNotNullExpressionValue(item, "newItemData");
                holder.applyStatusStyle(item);
            } else if (payload instanceof TaskChange.TitleChange) {
                Intrinsics.checkNotNullExpressionValue(item, "newItemData");
                holder.binding.title.setText(item.getTitle());
            } else if (payload instanceof TaskChange.DescChange) {
                Intrinsics.checkNotNullExpressionValue(item, "newItemData");
                holder.binding.desc.setText(item.getDesc());
            } else if (payload instanceof TaskChange.ProgressChange) {
                Intrinsics.checkNotNullExpressionValue(item, "newItemData");
                holder.bindProgress(item);
            }
            index = nextIndex;
        }
        }
    }
}
