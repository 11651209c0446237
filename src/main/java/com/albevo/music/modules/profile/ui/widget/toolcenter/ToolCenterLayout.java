/*
 * Lays out a section of three stacked children, a bold title, a two-column grid of tool entries
 * and an 8dp coloured divider, joined top to bottom by ConstraintLayout constraints. The
 * constructor gets each child from a factory held in a Lazy, styles it, sets its constraints and
 * adds it. Each later child reads the id of the one above it, so the title must exist before the
 * list and the list before the divider. ToolCenterAdapter diffs ToolCenterData items and binds
 * each into a BadgeLayout row, setting the label text, an icon loaded by Coil, a badge for new
 * items whose link has not been clicked, and a click listener.
 */
package com.albevo.music.modules.profile.ui.widget.toolcenter;


import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.profile.model2.ToolCenterData;
import app.profile2.ProfileUtilsKt;
import app.ui.view.TextViewExtKt;
import app.ui.view.ViewExtKt;
import app.util.dimen.ScreenMetrics;
import app.view.badge.BadgeLayout;
import app.view.badge.ProfileLinkClickListener;
import com.albevo.music.guidelines.R$color;
import kotlin.jvm.internal.Intrinsics;
import ui.grid.GridSpacingDecoration;

public final class ToolCenterLayout extends ConstraintLayout {

    /**
     * Field initializers run after the super constructor returns, so getContext() already holds
     * the constructor's context. NONE mode does no locking, so this must only be read from one
     * thread, normally the UI thread.
     */
    public final Lazy<RecyclerView> recyclerView = LazyKt.lazy(LazyThreadSafetyMode.NONE, new RecyclerViewFactory(getContext()));
    /**
     * Each layout gets its own adapter from the shared, stateless AdapterFactory, created only on
     * the first getValue.
     */
    public final Lazy<ToolCenterAdapter> adapter = LazyKt.lazy(LazyThreadSafetyMode.NONE, AdapterFactory.INSTANCE);

    public ToolCenterLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // Unlike the two fields, the title and divider holders are local, because they are only
        // reached inside this constructor.
        Lazy titleLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TextViewFactory(getContext()));

        Lazy dividerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewFactory(getContext()));

        // title
        TextView title = (TextView) titleLazy.getValue();
        {
            // LayoutParams(0, 0) starts at zero size; width and height are overwritten right
            // after, so these constructor arguments have no lasting effect.
            LayoutParams titleLayoutParams = new LayoutParams(0, 0);
            titleLayoutParams.width = LayoutParams.WRAP_CONTENT;
            titleLayoutParams.height = LayoutParams.WRAP_CONTENT;
            // The title is pinned to the parent's top-start corner and is the anchor the list
            // hangs from.
            titleLayoutParams.topToTop = LayoutParams.PARENT_ID;
            titleLayoutParams.startToStart = LayoutParams.PARENT_ID;
            title.setLayoutParams(titleLayoutParams);
            // Left padding 15dp, top 0, right unchanged, bottom 12dp; the bottom padding forms the
            // gap between the title text and the grid.
            title.setPadding(ScreenMetrics.dpToPx(15.0F), ScreenMetrics.dpToPx(0.0F), title.getPaddingRight(), ScreenMetrics.dpToPx(12.0F));
            TextViewExtKt.setTextSizeSp(title, 15.0F);
            TextViewExtKt.setTextColorRes(title, R$color.music_guidelines_FF13101A);
            TextViewExtKt.applyBoldFont(title);
            TextViewExtKt.setTextRes(title, com.albevo.music.modules.profile.R$string.music_profile_tool_center);
        }
        // Children are added in visual order: title, then list, then divider.
        addView(title);

        RecyclerView recyclerView = (RecyclerView) this.recyclerView.getValue();
        {
            LayoutParams recyclerViewLayoutParams = new LayoutParams(0, 0);
            recyclerViewLayoutParams.width = LayoutParams.MATCH_PARENT;
            recyclerViewLayoutParams.height = LayoutParams.WRAP_CONTENT;
            // Reads the title's id at this point. If the title has no id, View.NO_ID (-1) equals
            // ConstraintLayout's UNSET, and the list is left with no top constraint.
            recyclerViewLayoutParams.topToBottom = ((TextView) titleLazy.getValue()).getId();
            // 15dp left and right margins. Top and bottom keep their current values, which are 0
            // for freshly made params.
            recyclerViewLayoutParams.setMargins(ScreenMetrics.dpToPx(15.0F), recyclerViewLayoutParams.topMargin, ScreenMetrics.dpToPx(15.0F), recyclerViewLayoutParams.bottomMargin);
            recyclerView.setLayoutParams(recyclerViewLayoutParams);
            // Two columns of equal width. For example, on a 360dp-wide parent each column gets
            // half of 330dp, the width left after the 15dp margins, before item decoration
            // spacing.
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2));
            // Turns off the overscroll effect at the list's ends.
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            // Passes 2, the same number as the grid's column count, together with two 10dp values.
            recyclerView.addItemDecoration(new GridSpacingDecoration(2, ScreenMetrics.dpToPx(10.0F), ScreenMetrics.dpToPx(10.0F)));
        }
        addView(recyclerView);

        View divider = (View) dividerLazy.getValue();
        {
            LayoutParams dividerLayoutParams = new LayoutParams(0, 0);
            dividerLayoutParams.width = LayoutParams.MATCH_PARENT;
            // Full-width strip, 8dp tall.
            dividerLayoutParams.height = ScreenMetrics.dpToPx(8.0F);
            dividerLayoutParams.topToBottom = ((RecyclerView) this.recyclerView.getValue()).getId();
            // The divider sits below the list and is pinned to the parent's bottom, which closes
            // the vertical chain: parent top, title, list, divider, parent bottom.
            dividerLayoutParams.bottomToBottom = LayoutParams.PARENT_ID;
            // 16dp gap above the divider; the other margins keep their current values.
            dividerLayoutParams.setMargins(dividerLayoutParams.leftMargin, ScreenMetrics.dpToPx(16.0F), dividerLayoutParams.rightMargin, dividerLayoutParams.bottomMargin);
            divider.setLayoutParams(dividerLayoutParams);
            // Argument order is the colour resource first, then the view.
            ViewExtKt.setBackgroundColorRes(R$color.music_guidelines_FFF5F6F7, divider);
        }
        addView(divider);
    }

    /**
     * Items count as the same entry when their titles match. Two items with equal titles are
     * therefore diffed as one entry, and a changed title shows up as a removal plus an insertion
     * rather than an update.
     */
    public static final class ToolCenterAdapter extends ListAdapter<ToolCenterData, ToolCenterViewHolder> {
        public ToolCenterAdapter() {
            super(new DiffUtil.ItemCallback<ToolCenterData>() {
                @Override
                public boolean areItemsTheSame(@NonNull ToolCenterData oldItem, @NonNull ToolCenterData newItem) {
                    // areEqual is null-safe, so two null titles also count as the same item.
                    return Intrinsics.areEqual(oldItem.title, newItem.title);
                }

                @Override
                public boolean areContentsTheSame(@NonNull ToolCenterData oldItem, @NonNull ToolCenterData newItem) {
                    // Whole-object equality decides whether a row is rebound, so this relies on
                    // ToolCenterData's equals.
                    return Intrinsics.areEqual(oldItem, newItem);
                }
            });
        }

        @Override
        public void onBindViewHolder(@NonNull final ToolCenterViewHolder holder, int position) {
            // getItem reads the position from the list most recently submitted to the adapter.
            ToolCenterData data = getItem(position);

            // The cast holds because the ToolCenterViewHolder constructor always passes a new
            // BadgeLayout as itemView.
            BadgeLayout badgeLayout = (BadgeLayout) holder.itemView;
            {
                ((TextView) badgeLayout.label.getValue()).setText(data.title);
                // load the icon asynchronously into the image view
                ImageView imageView = badgeLayout.getImageView();
                String icon = data.icon;
                coil.ImageLoader imageLoader = coil.Coil.imageLoader(imageView.getContext());
                coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(imageView.getContext());
                requestBuilder.data(icon);
                requestBuilder.target(imageView);
                // enqueue returns at once; the image is set on imageView later, after
                // onBindViewHolder has returned.
                imageLoader.enqueue(requestBuilder.build());
                // The badge shows only when the item is new and its link is not recorded as
                // clicked. For example, isNew true with a clicked link gives false and hides the
                // badge.
                ViewExtKt.setVisibilityState((View) badgeLayout.badge.getValue(), data.isNew && !ProfileUtilsKt.isProfileOpClicked(data.link), false);
                // The listener captures position and data as they are at this bind; each bind
                // installs a fresh listener over the old one.
                badgeLayout.setOnClickListener(new ProfileLinkClickListener(badgeLayout, position, data));
            }
        }

        @NonNull
        @Override
        public ToolCenterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            // viewType is ignored, since every row is the same kind of BadgeLayout.
            return new ToolCenterViewHolder(context);
        }
    }

    public static final class ToolCenterViewHolder extends RecyclerView.ViewHolder {
        public ToolCenterViewHolder(Context context) {
            // Each holder owns a new BadgeLayout built with no attribute set.
            super(new BadgeLayout(context, null));
        }
    }
}
