/*
 * Builds the quick-earn card in code: a left-aligned bold title, a thin divider and a horizontal
 * RecyclerView filled by a QuickEarnAdapter. Children come from Lazy factories that assign
 * generated ids, and the constructor reads those ids to stack title, divider and list with
 * ConstraintLayout constraints. Clicks go from the adapter's listener to itemAction, which
 * receives only the model; the position the adapter reports is not passed on. Title text and list
 * data are set by other code after construction.
 */
package com.albevo.music.modules.task.widget;

import kotlin.LazyKt;
import kotlin.Lazy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.albevo.music.guidelines.R$color;

import app.util.dimen.ScreenMetrics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.task.model.TaskQuicklyModel;

import shape.ShapeDrawableBuilder;

import app.belnorix.ItemAction;
import app.belnorix.QuickEarnAdapter;

import app.ui.view.TextViewExtKt;
import app.ui.view.ViewExtKt;

/**
 * 快速赚钱卡片：标题、分割线和横向列表
 */
public final class TaskQuicklyEarnLayout extends ConstraintLayout {

    /**
     * Initialized after the superclass constructor has run, so getContext() is usable; the
     * TextView is created on the constructor's first getValue().
     */
    @NonNull
    public final Lazy titleView = LazyKt.lazy(new TitleViewFactory(getContext()));
    /**
     * Attached to the list once in the constructor; replacing this field later leaves the
     * RecyclerView on the original adapter.
     */
    @NonNull
    public QuickEarnAdapter adapter;
    /**
     * Null until other code sets it; any click arriving before then is ignored by the null check
     * in the adapter listener.
     */
    public ItemAction itemAction;

    public TaskQuicklyEarnLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Each Lazy creates its view on the first getValue() and caches it, so repeated reads
        // return the same view and the same id.
        Lazy itemDivider = LazyKt.lazy(new DividerViewFactory(context));
        Lazy recyclerView = LazyKt.lazy(new ListViewFactory(context));

        adapter = new QuickEarnAdapter();
        adapter.listener = new QuickEarnAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, @NonNull TaskQuicklyModel model) {
                if (null != itemAction) {
                    itemAction.onItemAction(model);
                }
            }
        };

        ShapeDrawableBuilder background = new ShapeDrawableBuilder();
        background.solidColor(R$color.music_guidelines_white);
        background.setCornerRadius(4f, true);
        setBackground(background.build());

        TextView titleView = (TextView) this.titleView.getValue();
        titleView.setLayoutParams(new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
        ) {{
            // Start and end anchors with horizontalBias 0 and constrainedWidth keep the title
            // left-aligned while letting long text wrap within the card width.
            topToTop = ConstraintSet.PARENT_ID;
            startToStart = ConstraintSet.PARENT_ID;
            endToEnd = ConstraintSet.PARENT_ID;
            constrainedWidth = true;
            topMargin = ScreenMetrics.dpToPx(12.0f);
            leftMargin = ScreenMetrics.dpToPx(15.0f);
            horizontalBias = 0;
        }});
        titleView.setIncludeFontPadding(false);
        TextViewExtKt.setTextSizeSp(titleView, 16.0f);
        TextViewExtKt.applyBoldFont(titleView);
        TextViewExtKt.setTextColorRes(titleView, (com.albevo.music.guidelines.R$color.music_guidelines_FF13101A));
        addView(titleView);

        View itemDividerView = (View) itemDivider.getValue();
        // Width fills the space between the parent edges less 15dp on each side, so a 360dp card
        // gets a 330dp line, 0.5dp tall, placed 12dp below the title.
        itemDividerView.setLayoutParams(new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ScreenMetrics.dpToPx(0.5f)
        ) {{
            topToBottom = ((TextView) titleView).getId();
            startToStart = ConstraintSet.PARENT_ID;
            endToEnd = ConstraintSet.PARENT_ID;
            topMargin = ScreenMetrics.dpToPx(12.0f);
            leftMargin = ScreenMetrics.dpToPx(15.0f);
            rightMargin = ScreenMetrics.dpToPx(15.0f);
        }});
        ShapeDrawableBuilder dividerBackground = new ShapeDrawableBuilder();
        dividerBackground.solidColor(R$color.music_guidelines_FFE0E0E0);
        itemDividerView.setBackground(dividerBackground.build());
        addView(itemDividerView);

        RecyclerView recyclerView1 = (RecyclerView) recyclerView.getValue();
        recyclerView1.setLayoutParams(new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT
        ) {{
            // Reads the same cached divider as itemDividerView, so this id links the list directly
            // below the line just added.
            topToBottom = ((View) itemDivider.getValue()).getId();
            startToStart = ConstraintSet.PARENT_ID;
            endToEnd = ConstraintSet.PARENT_ID;
            // With the list anchored to the parent bottom and 12dp margins above and below, a card
            // that wraps its content is as tall as title, divider, list and spacing together.
            bottomToBottom = ConstraintSet.PARENT_ID;
            topMargin = ScreenMetrics.dpToPx(12.0f);
            bottomMargin = ScreenMetrics.dpToPx(12.0f);
        }});

        // Turns off nested scrolling so the horizontal list's drags are not handed on to a
        // nested-scrolling parent.
        recyclerView1.setNestedScrollingEnabled(false);
        recyclerView1.setOverScrollMode(OVER_SCROLL_NEVER);
        // Horizontal and not reversed: items start at the start edge and the list scrolls
        // sideways.
        recyclerView1.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerView1.setAdapter(adapter);
        addView(recyclerView1);
    }

    private static final class TitleViewFactory extends Lambda implements Function0 {
        private final Context context;

        private TitleViewFactory(Context context) {
            super(0);
            this.context = context;
        }

        @Override
        @NonNull
        public final Object invoke() {
            TextView view = new TextView(context);
            ViewExtKt.generateViewId(view);
            return view;
        }
    }

    private static final class DividerViewFactory extends Lambda implements Function0 {
        private final Context context;

        private DividerViewFactory(Context context) {
            super(0);
            this.context = context;
        }

        @Override
        @NonNull
        public final Object invoke() {
            View view = new View(context);
            ViewExtKt.generateViewId(view);
            return view;
        }
    }

    /**
     * Builds the RecyclerView for the list's Lazy; invoke runs once and gives the view an id for
     * the constraints.
     */
    private static final class ListViewFactory extends Lambda implements Function0 {
        private final Context context;

        private ListViewFactory(Context context) {
            super(0);
            this.context = context;
        }

        @Override
        @NonNull
        public final Object invoke() {
            RecyclerView view = new RecyclerView(context);
            ViewExtKt.generateViewId(view);
            return view;
        }
    }
}
