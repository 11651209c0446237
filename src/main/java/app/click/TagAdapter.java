/*
 * Adapter for the tag chip row. items holds the tag models, and the list shows one more position
 * than items; the last slot is the add entry. getItemViewType returns 1 for that slot, which
 * onCreateViewHolder turns into an AddViewHolder, and 0 for tag rows, which get a TagViewHolder.
 * Each bind copies the adapter's listener into the holder, attaches a throttled click handler that
 * calls back through it, and sets the row's start margin.
 */
package app.click;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.publish.model.PublishTagModel;
import app.util.dimen.ScreenMetrics;
import kotlin.jvm.internal.Intrinsics;
import publish.MoreTagBinding;
import publish.TagBinding;

import com.albevo.music.guidelines.R$color;

import java.util.ArrayList;
import java.util.List;

public final class TagAdapter extends RecyclerView.Adapter {
    /**
     * Public and mutable, and the adapter has no method that updates it, so whoever changes it
     * must also notify the adapter.
     */
    public List<PublishTagModel> items = new ArrayList();
    public TagListener listener;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseTagViewHolder baseTagViewHolder2 = (BaseTagViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(baseTagViewHolder2, "holder");
        // Copied at bind time, so a later change to the adapter's listener reaches a row only
        // after that row is bound again.
        baseTagViewHolder2.listener = this.listener;
        if (baseTagViewHolder2 instanceof TagViewHolder) {
            TagViewHolder tagViewHolder2 = (TagViewHolder) baseTagViewHolder2;
            PublishTagModel publishTagModel = this.items.get(position);
            Intrinsics.checkNotNullParameter(publishTagModel, "item");
            TagBinding tagBinding = tagViewHolder2.binding;
            TextView textView = tagBinding.textView;
            // A new handler replaces the old one on every bind, so a recycled chip reports the
            // model of its current position.
            textView.setOnClickListener(new TagClickListener(textView, tagViewHolder2, publishTagModel));
            tagViewHolder2.binding.textView.setText(publishTagModel.getTagName());
            // The selected flag drives the StateListDrawable set up in TagViewHolder, so checked
            // chips show the highlighted outline.
            tagViewHolder2.binding.textView.setSelected(publishTagModel.isChecked());
            TextView textView2 = tagViewHolder2.binding.textView;
            Context context = tagBinding.rootLayout.getContext();
            boolean checked = publishTagModel.isChecked();
            // Text color follows the same checked flag: the first resource by default, and the
            // second one when the tag is checked.
            int textColorRes = R$color.music_guidelines_FFA6A6A6;
            if (checked) {
                textColorRes = R$color.music_guidelines_FFFF247B;
            }
            textView2.setTextColor(ContextCompat.getColor(context, textColorRes));
        } else if (baseTagViewHolder2 instanceof AddViewHolder) {
            AddViewHolder addViewHolder = (AddViewHolder) baseTagViewHolder2;
            ConstraintLayout constraintLayout = addViewHolder.binding.contentLayout;
            // The add entry has no model; its handler only needs the holder, to reach the listener
            // at click time.
            constraintLayout.setOnClickListener(new AddClickListener(constraintLayout, addViewHolder));
        }
        // Only the first row gets a 15dp start margin; other rows have none.
        ViewGroup.LayoutParams layoutParams = baseTagViewHolder2.itemView.getLayoutParams();
        // Holders are recycled, so rows after the first must get margin 0 explicitly. Otherwise a
        // holder first bound at position 0 would keep its 15dp margin elsewhere.
        if (layoutParams instanceof RecyclerView.LayoutParams) {
            ((RecyclerView.LayoutParams) layoutParams).setMarginStart(position == 0 ? ScreenMetrics.dpToPx(15.0f) : 0);
            baseTagViewHolder2.itemView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        BaseTagViewHolder baseTagViewHolder;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Type 1 comes only from the slot after the last item; every other type builds a tag chip.
        if (viewType == 1) {
            baseTagViewHolder = new AddViewHolder(MoreTagBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
        } else {
            baseTagViewHolder = new TagViewHolder(TagBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
        }
        return baseTagViewHolder;
    }

    // One extra trailing item for the "add" entry
    @Override
    public final int getItemCount() {
        // With empty items the count is 1, so only the add entry is shown.
        return this.items.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // With 3 items, positions 0 to 2 are tag chips (type 0) and position 3 is the add entry
        // (type 1).
        return position >= this.items.size() ? 1 : 0;
    }
}
