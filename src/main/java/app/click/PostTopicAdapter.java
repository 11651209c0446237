/*
 * RecyclerView adapter that shows one chip per entry in items followed by a single footer chip.
 * getItemCount reports one more than the list size, and getItemViewType marks that extra last
 * position as type 1; onCreateViewHolder turns type 1 into a FooterViewHolder and every other type
 * into a TopicItemViewHolder. On each bind the holder receives the adapter's current listener and
 * a fresh throttled click handler, and topic chips are styled as selected when their id equals
 * that of PublishTopicStore.selectedTopic. Only position 0 gets a start margin.
 */
package app.click;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.albevo.music.guidelines.R$color;

import app.util.dimen.ScreenMetrics;
import kotlin.jvm.internal.Intrinsics;
import app.publish.model.PublishTopicModel;
import app.publish.model.PublishTopicStore;
import publish.MoreTagBinding;
import publish.TagBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class PostTopicAdapter extends RecyclerView.Adapter<BaseChipViewHolder> {

    /**
     * After replacing or changing this list, the adapter must be notified before the RecyclerView
     * shows the change.
     */
    public List<PublishTopicModel> items;
    /**
     * Copied into each holder during bind, so rows already bound pick up a newly set listener only
     * when they are bound again.
     */
    public TopicActionListener listener;

    public PostTopicAdapter() {
        this.items = new ArrayList<>();
    }

    @Override

    public BaseChipViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        BaseChipViewHolder viewHolder;
        // Type 1 comes from getItemViewType and marks the footer position.
        if (viewType == 1) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            MoreTagBinding binding = MoreTagBinding.inflate(inflater, parent);
            viewHolder = new FooterViewHolder(binding);
        } else {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            TagBinding binding = TagBinding.inflate(inflater, parent);
            viewHolder = new TopicItemViewHolder(binding);
        }

        return viewHolder;
    }

    @Override

    public void onBindViewHolder(final BaseChipViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Assigned before the type check, so topic chips and the footer both call the same
        // listener.
        holder.listener = listener;
        if (holder instanceof TopicItemViewHolder) {
            TopicItemViewHolder topicItemViewHolder = (TopicItemViewHolder) holder;
            PublishTopicModel item = items.get(position);
            Intrinsics.checkNotNullParameter(item, "item");
            TagBinding binding = topicItemViewHolder.binding;
            TextView textView = binding.textView;
            // A new click handler on every bind means a recycled view always reports the item it
            // now shows, not the one it showed before.
            textView.setOnClickListener(new ItemClickListener(textView, topicItemViewHolder, item));
            binding.textView.setText(item.getName());
            PublishTopicModel selectedTopic = PublishTopicStore.selectedTopic;
            // areEqual tolerates nulls: with no selected topic the right side is null, so a chip
            // counts as selected only if its own id is also null. When both ids hold the same
            // value, the chip is selected.
            boolean selected = Intrinsics.areEqual(item.getTopicId(), selectedTopic != null ? selectedTopic.getTopicId() : null);
            Objects.toString(PublishTopicStore.selectedTopic);
            // setSelected also drives any state-dependent drawables on the chip, in addition to
            // the colour chosen below.
            binding.textView.setSelected(selected);
            final TextView nameView = binding.textView;
            int resId = R$color.music_guidelines_FFFF247B;
            // Selected chips keep the first colour resource and every other chip falls back to the
            // second.
            if (!selected) {
                resId = R$color.music_guidelines_FFA6A6A6;
            }
            nameView.setTextColor(ContextCompat.getColor(topicItemViewHolder.binding.rootLayout.getContext(), resId));
        } else if (holder instanceof FooterViewHolder) {
            ConstraintLayout constraintLayout = ((FooterViewHolder) holder).binding.contentLayout;
            constraintLayout.setOnClickListener(new FooterClickListener(constraintLayout, (FooterViewHolder) holder));
        }
        // The margin is reset to 0 on every other position because views are recycled. A view
        // first bound at position 0 and later reused at position 5 would otherwise keep its start
        // margin.
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp instanceof RecyclerView.LayoutParams) {
            ((RecyclerView.LayoutParams) lp).setMarginStart(position == 0 ? ScreenMetrics.dpToPx(15.0f) : 0);
            holder.itemView.setLayoutParams(lp);
        }
    }

    @Override

    public int getItemViewType(final int position) {
        // Any position at or past the end of items is the footer. With 3 items, positions 0 to 2
        // are type 0 and position 3 is type 1.
        return position >= items.size() ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer, so an empty list still shows the footer chip on its own.
        return items.size() + 1;
    }
}
