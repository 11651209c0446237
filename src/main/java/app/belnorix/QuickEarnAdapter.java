/*
 * Shows TaskQuicklyModel items as tiles, each with an icon and a name. ListAdapter diffs each
 * submitted list with the callback given in the constructor. onCreateViewHolder inflates the tile
 * layout into a TaskItemBinding2. onBindViewHolder loads the icon through Coil, sets the name,
 * sizes the tile to a quarter of the screen width less a margin and attaches an ItemClickListener.
 * Clicks reach the public listener field.
 */
package app.belnorix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.albevo.music.modules.task.R$id;
import com.albevo.music.modules.task.R$layout;

import app.task.AppUtils;
import app.task.model.TaskQuicklyModel;
import app.flow.AppContext;
import app.util.dimen.ScreenMetrics;
import coil.ImageLoader;
import coil.request.ImageRequest;
import kotlin.jvm.internal.Intrinsics;
import task.binding.TaskItemBinding2;

import org.jetbrains.annotations.NotNull;

public final class QuickEarnAdapter extends ListAdapter<TaskQuicklyModel, QuickEarnAdapter.ItemViewHolder> {
    /**
     * Read by ItemClickListener on each click. It may stay null, and then clicks do nothing.
     */
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position, TaskQuicklyModel item);
    }

    public QuickEarnAdapter() {
        super(new DiffUtil.ItemCallback<TaskQuicklyModel>() {
            @Override
            public boolean areItemsTheSame(TaskQuicklyModel oldItem, TaskQuicklyModel newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Identity is the task type alone, so an item whose type is unchanged is updated
                // in place instead of being removed and inserted.
                return Intrinsics.areEqual(oldItem.getTaskType(), newItem.getTaskType());
            }

            @Override
            public boolean areContentsTheSame(TaskQuicklyModel oldItem, TaskQuicklyModel newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Contents are compared with the model's equals, so any field change rebinds that
                // row.
                return Intrinsics.areEqual(oldItem, newItem);
            }
        });
    }

    @Override
    @NotNull
    public final ItemViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R$layout.music_task_item_quickly_earn, parent, false);
        // id is reassigned before each lookup so that, if a lookup fails, the exception below
        // names the exact view that was missing.
        int id = R$id.icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = R$id.name;
            TextView name = (TextView) ViewBindings.findChildViewById(view, id);
            if (name != null) {
                TaskItemBinding2 binding = new TaskItemBinding2((ConstraintLayout) view, icon, name);
                return new ItemViewHolder(binding);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(@NotNull ItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        TaskQuicklyModel item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "item");
        TaskItemBinding2 binding = holder.binding;
        ImageView imageView = binding.icon;
        String icon = item.getIcon();
        ImageLoader imageLoader = AppUtils.INSTANCE.obtainImageLoader(imageView.getContext());
        Context context = imageView.getContext();
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(context);
        requestBuilder.data(icon);
        // The request targets this ImageView, so the loader writes the loaded image straight into
        // it.
        requestBuilder.target(imageView);
        imageLoader.enqueue(requestBuilder.build());
        binding.title.setText(item.getName());

        Context appContext = AppContext.appContext;
        // AppContext.appContext must be set before any bind. While it is still null, an
        // UninitializedPropertyAccessException is thrown here.
        if (appContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        // Example: on a 1080 px wide screen where 30 dp converts to 90 px, each tile is (1080 -
        // 90) / 4 = 247 px wide with integer division, so four tiles fit across. The height
        // follows the content.
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(
            (ScreenMetrics.getScreenWidth(appContext) - ScreenMetrics.dpToPx(30.0F)) / 4,
            RecyclerView.LayoutParams.WRAP_CONTENT
        ));

        // A new listener is made on each bind and captures the position passed in here. It
        // therefore reports the position as of the last bind, not the adapter's live position.
        holder.itemView.setOnClickListener(new ItemClickListener(holder.itemView, this, position, item));
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TaskItemBinding2 binding;

        public ItemViewHolder(@NotNull TaskItemBinding2 binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
