/*
 * Builds the daily task card entirely in code: a left-aligned bold title, a thin divider under it
 * and a vertical RecyclerView of tasks filled by a TaskAdapter. Each child comes from a Lazy
 * factory that also gives it a generated view id, and the constructor reads those ids to chain the
 * children top to bottom with ConstraintLayout constraints. Item clicks go from the adapter's
 * listener to the clickListener field, so the title text, list data and listener are supplied by
 * other code after construction.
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

import app.task.model.TaskDailyModel;
import app.task.model.TaskDailyModelWrap;

import shape.ShapeDrawableBuilder;

import app.belnorix.ItemSelectListener;
import app.belnorix.TaskAdapter;

import app.ui.view.TextViewExtKt;
import app.ui.view.ViewExtKt;

/**
 * 每日任务卡片：标题、分割线和纵向任务列表
 */
public final class TaskDailyEarnLayout extends ConstraintLayout {

    public TaskDailyModelWrap dataSource;
    /**
     * Receives each item click with its position and model; while it is null, the check in the
     * adapter listener drops the click.
     */
    @Nullable
    public ItemSelectListener clickListener;
    /**
     * Created and attached to the list once in the constructor; assigning another adapter to this
     * field later does not reach the RecyclerView, which keeps the first instance.
     */
    @NonNull
    public TaskAdapter adapter;
    /**
     * Field initializers run after the superclass constructor, so getContext() already returns the
     * context here; the TextView itself is only built on the first getValue() call in the
     * constructor.
     */
    @NonNull
    public final Lazy titleView = LazyKt.lazy(new TitleViewFactory(getContext()));

    public TaskDailyEarnLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Kept local because only the constructor uses them; each Lazy builds its view once and
        // caches it, so every later getValue() returns the same view with the same id.
        Lazy itemDivider = LazyKt.lazy(new DividerViewFactory(context));
        Lazy recyclerView = LazyKt.lazy(new RecyclerViewFactory(context));

        adapter = new TaskAdapter();
        adapter.listener = new TaskAdapter.TaskItemListener() {
            @Override
            public void onItemClick(int position, @NonNull TaskDailyModel model) {
                if (null != clickListener) {
                    clickListener.onItemSelected(position, model);
                }
            }
        };

        ShapeDrawableBuilder background = new ShapeDrawableBuilder();
        background.solidColor(R$color.music_guidelines_white);
        background.setCornerRadius(4f, true);
        setBackground(background.build());

        // Reading the value creates the TextView and its generated id, which the divider's
        // constraint below needs before it can anchor to the title.
        TextView titleView = (TextView) this.titleView.getValue();
        titleView.setLayoutParams(new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
        ) {{
            // Tying start and end to the parent with horizontalBias 0 and constrainedWidth keeps
            // the wrapped title pinned left and lets a long title wrap inside the card instead of
            // running past its edges.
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
        // MATCH_CONSTRAINT width fills the space between the start and end anchors minus both 15dp
        // margins, so on a 360dp-wide card the line is 330dp wide and 0.5dp tall, 12dp under the
        // title.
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
            // Calls getValue() again instead of reusing itemDividerView; the Lazy returns the
            // cached divider, so this id matches the view just added.
            topToBottom = ((View) itemDivider.getValue()).getId();
            startToStart = ConstraintSet.PARENT_ID;
            endToEnd = ConstraintSet.PARENT_ID;
            // The list is the bottom anchor, so the card's height follows the list's wrapped
            // height, up to the height the page gives the card; a longer list scrolls in it.
            bottomToBottom = ConstraintSet.PARENT_ID;
            constrainedHeight = true;
        }});
        // Removes the overscroll edge effect at both ends of the list.
        recyclerView1.setOverScrollMode(OVER_SCROLL_NEVER);
        // Vertical and not reversed, so the first adapter item sits directly under the divider.
        recyclerView1.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView1.setAdapter(adapter);
        addView(recyclerView1);
    }

    /**
     * Zero-argument function backing the title's Lazy; invoke runs once, on the first getValue(),
     * and assigns an id so sibling constraints can refer to the view.
     */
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

    /**
     * Builds the plain View used as the divider line; its generated id is what the list's top
     * constraint points at.
     */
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
     * Builds the task list's RecyclerView; the constructor adds the layout manager and adapter
     * after this returns.
     */
    private static final class RecyclerViewFactory extends Lambda implements Function0 {
        private final Context context;

        private RecyclerViewFactory(Context context) {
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
