/*
 * Builds a balance header in code: a caption, a coin image, a large balance number and a rounded
 * white badge. Children come from Lazy factories that assign generated ids, and most constraints
 * hang off the coin, which is pinned to the bottom-left corner; the caption sits above it, the
 * balance to its right and the badge at the end edge. The balance starts as "-" and the badge
 * starts invisible, and they keep that state until other code updates them through the public
 * fields.
 */
package com.albevo.music.modules.task.widget.profile;

import kotlin.LazyKt;
import kotlin.Lazy;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.albevo.music.modules.task.R$drawable;
import com.albevo.music.modules.task.R$string;

import app.util.dimen.ScreenMetrics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.task.model.TaskUserInfoWrap;

import org.jetbrains.annotations.NotNull;

import shape.ShapeDrawableBuilder;

import app.ui.view.TextViewExtKt;
import app.ui.view.ViewExtKt;

/**
 * 个人信息
 */
public final class TaskUserProfileLayout extends ConstraintLayout {

    /**
     * Held as a Lazy; getCoinView() casts its value to ImageView for the constraints and for
     * outside callers.
     */
    @NonNull
    public final Lazy coinView;
    /**
     * Shows "-" until other code writes a balance into the TextView it yields.
     */
    @NonNull
    public final Lazy balanceView;
    /**
     * Starts INVISIBLE, which hides it but keeps its laid-out space, so showing it later does not
     * move the other views.
     */
    @NonNull
    public final Lazy badgeView;
    public TaskUserInfoWrap dataSource;

    public TaskUserProfileLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The caption is only set up here, so its Lazy stays local, while coin, balance and badge
        // are fields reachable from outside the constructor.
        Lazy title = LazyKt.lazy(new TitleViewFactory(context));
        this.coinView = LazyKt.lazy(new CoinViewFactory(context));
        this.balanceView = LazyKt.lazy(new BalanceViewFactory(context));
        this.badgeView = LazyKt.lazy(new BadgeViewFactory(context));

        TextView titleView = (TextView) title.getValue();
        titleView.setLayoutParams(new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
        ) {{
            // This first getCoinView() call creates the ImageView and its id, so the caption can
            // anchor to the coin before the coin is configured or added below.
            startToStart = getCoinView().getId();
            bottomToTop = getCoinView().getId();
            // The caption's bottom sits 10dp above the coin's top, and its start lines up with the
            // coin's start.
            bottomMargin = ScreenMetrics.dpToPx(10);
        }});
        titleView.setIncludeFontPadding(false);
        titleView.setText(context.getString(R$string.music_task_my_balance));
        TextViewExtKt.setTextSizeSp(titleView, 14f);
        TextViewExtKt.setTextColorRes(titleView, com.albevo.music.guidelines.R$color.music_guidelines_white);
        addView(titleView);

        // 金币
        ImageView coinView = getCoinView();
        // A 28dp square pinned to the parent's bottom-left, 15dp in from the start and 24dp up
        // from the bottom; caption, balance and badge all take their positions from it.
        coinView.setLayoutParams(new ConstraintLayout.LayoutParams(ScreenMetrics.dpToPx(28), ScreenMetrics.dpToPx(28)) {{
            startToStart = ConstraintSet.PARENT_ID;
            bottomToBottom = ConstraintSet.PARENT_ID;
            setMarginStart(ScreenMetrics.dpToPx(15));
            bottomMargin = ScreenMetrics.dpToPx(24);
        }});
        coinView.setImageDrawable(ContextCompat.getDrawable(context, R$drawable.music_task_coin_big));
        addView(coinView);

        // 金额
        TextView balanceView = (TextView) this.balanceView.getValue();
        balanceView.setLayoutParams(new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
        ) {{
            // Top and bottom both tied to the coin centre the 30sp number vertically on the 28dp
            // icon, 6dp to its right.
            startToEnd = getCoinView().getId();
            topToTop = getCoinView().getId();
            bottomToBottom = getCoinView().getId();
            setMarginStart(ScreenMetrics.dpToPx(6));
        }});
        balanceView.setIncludeFontPadding(false);
        balanceView.setText("-");
        TextViewExtKt.setTextSizeSp(balanceView, 30.0f);
        TextViewExtKt.applyBoldFont(balanceView);
        TextViewExtKt.setTextColorRes(balanceView, com.albevo.music.guidelines.R$color.music_guidelines_white);
        addView(balanceView);

        TextView badgeView = (TextView) this.badgeView.getValue();
        badgeView.setLayoutParams(new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
        ) {{
            // Top at the caption's top and bottom at the coin's bottom centre the badge across the
            // caption-plus-coin block, 15dp from the end edge.
            topToTop = ((TextView) title.getValue()).getId();
            endToEnd = ConstraintSet.PARENT_ID;
            bottomToBottom = getCoinView().getId();
            setMarginEnd(ScreenMetrics.dpToPx(15));
        }});
        ShapeDrawableBuilder badgeBackground = new ShapeDrawableBuilder();
        badgeBackground.solidColor(com.albevo.music.guidelines.R$color.music_guidelines_white);
        badgeBackground.setCornerRadius(2.0f, true);
        badgeView.setBackground(badgeBackground.build());
        // 16dp horizontal and 6dp vertical padding around the text set the badge's size and leave
        // room for its rounded background.
        badgeView.setPadding(ScreenMetrics.dpToPx(16), ScreenMetrics.dpToPx(6), ScreenMetrics.dpToPx(16), ScreenMetrics.dpToPx(6));
        badgeView.setIncludeFontPadding(false);
        TextViewExtKt.setTextSizeSp(badgeView, 16.0f);
        TextViewExtKt.applyBoldFont(badgeView);
        badgeView.setVisibility(INVISIBLE);
        TextViewExtKt.setTextColorRes(badgeView, com.albevo.music.guidelines.R$color.music_guidelines_FFFF247B);
        addView(badgeView);
    }

    @NonNull
    public final ImageView getCoinView() {
        // The first call builds the ImageView through CoinViewFactory; each later call returns
        // that same instance.
        return (ImageView) coinView.getValue();
    }

    /**
     * One public factory per child view; each invoke runs once under its Lazy and gives the view a
     * generated id so constraints can reference it.
     */
    public static final class BalanceViewFactory extends Lambda implements Function0 {
        private final Context context;

        public BalanceViewFactory(Context context) {
            super(0);
            this.context = context;
        }

        @NotNull
        @Override
        public final Object invoke() {
            TextView view = new TextView(context);
            ViewExtKt.generateViewId(view);
            return view;
        }
    }

    /**
     * Builds the coin ImageView; its image is set in the constructor, not here.
     */
    public static final class CoinViewFactory extends Lambda implements Function0 {
        private final Context context;

        public CoinViewFactory(Context context) {
            super(0);
            this.context = context;
        }

        @NotNull
        @Override
        public final Object invoke() {
            ImageView view = new ImageView(context);
            ViewExtKt.generateViewId(view);
            return view;
        }
    }

    public static final class TitleViewFactory extends Lambda implements Function0 {
        private final Context context;

        public TitleViewFactory(Context context) {
            super(0);
            this.context = context;
        }

        @NotNull
        @Override
        public final Object invoke() {
            TextView view = new TextView(context);
            ViewExtKt.generateViewId(view);
            return view;
        }
    }

    public static final class BadgeViewFactory extends Lambda implements Function0 {
        private final Context context;

        public BadgeViewFactory(Context context) {
            super(0);
            this.context = context;
        }

        @NotNull
        @Override
        public final Object invoke() {
            TextView view = new TextView(context);
            ViewExtKt.generateViewId(view);
            return view;
        }
    }
}
