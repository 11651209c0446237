/*
 * A RecyclerView adapter for publish tags. Each row shows the tag name, plus a check icon visible
 * only for checked tags, and clicking a row reports its tag to an optional listener. Diffing
 * treats two tags as the same row when their ids match and as unchanged only when the whole models
 * are equal. This lets submitList update rows in place instead of replacing them. Row views are
 * inflated from a layout and bound by hand, and creation fails fast when a required child view is
 * missing.
 */
package app.click;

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

import app.publish.model.PublishTagModel;
import com.albevo.music.modules.publish.R$id;
import com.albevo.music.modules.publish.R$layout;
import publish.ImageTextBinding;

public final class TagListAdapter
        extends ListAdapter<PublishTagModel, TagListAdapter.TagViewHolder> {
    /**
     * Receives the tag of a clicked row; it is supplied through the public listener field.
     */
    public interface OnTagClickListener {
        void onTagClick(PublishTagModel publishTagModel);
    }

    public TagListAdapter() {
        super(new DiffUtil.ItemCallback<PublishTagModel>() {
            @Override
            public boolean areItemsTheSame(PublishTagModel oldItem, PublishTagModel newItem) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Rows are matched by tag id alone, so a tag whose name or checked flag changed is
                // rebound in place rather than removed and reinserted.
                return kotlin.jvm.internal.Intrinsics.areEqual(oldItem.getTagId(), newItem.getTagId());
            }

            @Override
            public boolean areContentsTheSame(PublishTagModel oldItem, PublishTagModel newItem) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Whether a row needs rebinding depends entirely on the model's equals.
                return kotlin.jvm.internal.Intrinsics.areEqual(oldItem, newItem);
            }
        });
    }

    /**
     * Keeps the binding so that onBindViewHolder reaches the child views without looking them up
     * again.
     */
    public static final class TagViewHolder extends RecyclerView.ViewHolder {
        public final ImageTextBinding binding;

        public TagViewHolder(ImageTextBinding viewBinding) {
            super(viewBinding.rootLayout);
            this.binding = viewBinding;
        }
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R$layout.music_publish_item_all_tag, parent, false);
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        // Holds the id of the view being looked up, so a missing one can be reported
        int viewId = R$id.ivChecked;
        // The lookups run in order and stop at the first missing view, leaving viewId at that
        // view's id. For example, if ivChecked is found but tagText is not, the exception names
        // tagText.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, viewId);
        if (imageView != null) {
            viewId = R$id.tagText;
            TextView titleView = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (titleView != null) {
                // The root layout is used both as the binding root and as the content layout that
                // later receives the row's click listener.
                ImageTextBinding binding = new ImageTextBinding(rootLayout, rootLayout, imageView, titleView);
                return new TagViewHolder(binding);
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(TagViewHolder holder, int position) {
        TagViewHolder tagViewHolder = holder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tagViewHolder, "holder");
        PublishTagModel tag = this.getItem(position);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tag, "getItem(position)");
        PublishTagModel tag2 = tag;
        ImageTextBinding binding = tagViewHolder.binding;
        binding.titleView.setText(tag2.getTagName());
        // GONE, rather than INVISIBLE, removes the icon from the layout for unchecked tags.
        binding.imageView.setVisibility(tag2.isChecked() ? View.VISIBLE : View.GONE);
        ConstraintLayout tagRootView = tagViewHolder.binding.contentLayout;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tagRootView, "binding.contentView");
        // A new listener is attached on every bind and captures that bind's position. Rebinding a
        // recycled row replaces the previous listener.
        tagRootView.setOnClickListener(new TagItemClickListener(tagRootView, this, position));
    }

    /**
     * May be null, in which case TagItemClickListener ignores row clicks.
     */
    public OnTagClickListener listener;
}
