/*
 * Builds a fixed-size reward card entirely in code: a gradient ring view as background, then a
 * title, a "+" label beside an animated number, an opened-chest image, and a button with a label
 * laid over it. Every child comes from a Kotlin lazy delegate whose factory creates the view and
 * calls generateViewId, so a constraint can read a sibling's getId() before that sibling is added.
 * The title, coin row, chest and button form one packed vertical chain. After construction,
 * setDoubled switches the button label between its two texts and, when doubling, calls the number
 * view's animateTo with coinCount and the given value.
 */
package com.albevo.music.modules.treasure.impl.widget.card;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.albevo.music.foundation.widget.dynamicnumber.DynamicNumber;
import com.albevo.music.guidelines.R$color;
import com.albevo.music.modules.treasure.impl.R$drawable;
import com.albevo.music.modules.treasure.impl.R$string;

import app.util.dimen.ScreenMetrics;

import drawable.DrawableFactory;

import app.progressring.GradientRingView;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.ui.view.TextViewExtKt;
import app.ui.view.ViewExtKt;

/**
 * 藏宝箱大卡
 */
public final class TreasureCardLarge extends ConstraintLayout {

    /**
     * Field initializers run after super() returns, so both sizes are set before the constructor
     * body copies them; the height is 1.5 times the width in dp.
     */
    public final int cardWidth = ScreenMetrics.dpToPx(255f);

    public final int cardHeight = ScreenMetrics.dpToPx(382.5f);

    /**
     * Each delegate runs its factory on the first getValue() and returns that same instance
     * afterwards; the title has no getter and is read through its delegate directly.
     */
    public final Lazy titleView$delegate;

    public final Lazy coinView$delegate;

    public final Lazy numberView$delegate;

    public final Lazy chestView$delegate;

    public final Lazy buttonView$delegate;

    public final Lazy watchAdsView$delegate;

    /**
     * Written only by setDoubled.
     */
    public boolean doubled;

    /**
     * Read only in setDoubled; this class never assigns it, so it holds whatever a caller last
     * stored, or 0.
     */
    public int coinCount;

    public TreasureCardLarge(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Kept local because only the constructor touches the card.
        Lazy card$delegate = LazyKt.lazy(new CardProvider(context));
        titleView$delegate = LazyKt.lazy(new TitleTextProvider(context));
        coinView$delegate = LazyKt.lazy(new CoinTextProvider(context));
        numberView$delegate = LazyKt.lazy(new NumberProvider(context));
        chestView$delegate = LazyKt.lazy(new ChestImageProvider(context));
        buttonView$delegate = LazyKt.lazy(new ButtonViewProvider(context));
        watchAdsView$delegate = LazyKt.lazy(new WatchAdsTextProvider(context));

        int cardWidth = this.cardWidth;
        int cardHeight = this.cardHeight;

        int color0 = Color.parseColor("#905FFC");
        int color1 = Color.parseColor("#A378FD");
        int color2 = Color.parseColor("#5F37EE");
        int[] colors = new int[]{color0, color1, color2};

        // card and cardBackground below are the same instance, since a Lazy returns its cached
        // value.
        GradientRingView card = (GradientRingView) card$delegate.getValue();
        card.setLayoutParams(new LayoutParams(cardWidth, cardHeight));
        // 渐变背景、圆角与前景图
        GradientRingView cardBackground = (GradientRingView) card$delegate.getValue();
        float cornerRadius = ScreenMetrics.dpToPx(8f);
        ViewExtKt.setRoundedOutline(cardBackground, cornerRadius);
        cardBackground.startColor = colors[0];
        cardBackground.endColor = colors[1];
        cardBackground.trackColor = colors[2];
        // The 8 dp corner radius doubles as the stroke width; updateGradient runs only after all
        // four fields are assigned.
        cardBackground.strokeWidth = cornerRadius;
        cardBackground.updateGradient();
        cardBackground.setForeground(cardBackground.getContext().getDrawable(R$drawable.bg_card_large));

        // Added first, so it is drawn beneath every later child; with no constraints,
        // ConstraintLayout places it at the parent's top-left.
        addView(card);

        TextView title = (TextView) titleView$delegate.getValue();
        // -2 is WRAP_CONTENT, and 0 in the constraint fields is PARENT_ID.
        LayoutParams titleLp = new LayoutParams(-2, -2);
        titleLp.topToTop = 0;
        titleLp.startToStart = 0;
        titleLp.endToEnd = 0;
        // getCoinView() creates the coin view here if needed, so its id exists even though that
        // view is added later.
        titleLp.bottomToTop = getCoinView().getId();
        // Style 2 is CHAIN_PACKED, set on the chain head, so title, coin row, chest and button sit
        // together and the group is centered vertically in the parent.
        titleLp.verticalChainStyle = 2;
        title.setLayoutParams(titleLp);
        title.getPaint().setAntiAlias(true);
        title.setShadowLayer(ScreenMetrics.dpToPx(0.5f), 0f, ScreenMetrics.dpToPx(0.75f), title.getContext().getColor(R$color.music_guidelines_4d_black));
        TextViewExtKt.setTextColorRes(title, R$color.music_guidelines_white);
        TextViewExtKt.applyBoldFont(title);
        TextViewExtKt.setTextSizeSp(title, 22f);
        TextViewExtKt.setTextRes(title, R$string.music_treasure_congratulations);

        addView(title);

        TextView coinView = getCoinView();
        LayoutParams coinViewLp = new LayoutParams(-2, -2);
        coinViewLp.topToBottom = ((TextView) titleView$delegate.getValue()).getId();
        coinViewLp.startToStart = 0;
        coinViewLp.endToStart = getNumberView().getId();
        coinViewLp.bottomToTop = getChestView().getId();
        // The coin view heads a horizontal chain with the number view; packed style centers the
        // "+" and the number as one group.
        coinViewLp.horizontalChainStyle = 2;
        coinView.setLayoutParams(coinViewLp);
        coinView.setShadowLayer(ScreenMetrics.dpToPx(0.75f), 0f, ScreenMetrics.dpToPx(0.75f), coinView.getContext().getColor(R$color.music_guidelines_4d_black));
        TextViewExtKt.setTextColorRes(coinView, R$color.music_guidelines_white);
        TextViewExtKt.applyBoldFont(coinView);
        TextViewExtKt.setTextSizeSp(coinView, 36f);
        TextViewExtKt.setCompoundDrawablesExt(coinView, DrawableFactory.getDrawable(R$drawable.music_treasure_coin), null, null, ScreenMetrics.dpToPx(6f), 14);
        // Only the sign goes here; the amount is drawn by the number view.
        coinView.setText("+");

        addView(coinView);

        DynamicNumber numberView = getNumberView();
        ConstraintLayout.LayoutParams numberViewLp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        numberViewLp.topToTop = getCoinView().getId();
        numberViewLp.startToEnd = getCoinView().getId();
        numberViewLp.endToEnd = 0;
        // Top and bottom tied to the coin view align the number vertically with the "+" label.
        numberViewLp.bottomToBottom = getCoinView().getId();
        numberView.setLayoutParams(numberViewLp);
        numberView.style = 0;
        numberView.duration = 400L;
        Paint paint = numberView.getPaint();
        paint.setShadowLayer(ScreenMetrics.dpToPx(0.75f), 0f, ScreenMetrics.dpToPx(0.75f), numberView.getContext().getColor(R$color.music_guidelines_4d_black));
        paint.setTextSize(ScreenMetrics.dpToPx(36f));

        addView(numberView);

        ImageView chest = getChestView();
        LayoutParams chestLp = new LayoutParams(ScreenMetrics.dpToPx(185f), ScreenMetrics.dpToPx(185f));
        chestLp.topToBottom = getCoinView().getId();
        chestLp.startToStart = 0;
        chestLp.endToEnd = 0;
        chestLp.bottomToTop = getButtonView().getId();
        // Sets a 13.5 dp top margin while passing back the other three margins unchanged.
        chestLp.setMargins(chestLp.leftMargin, ScreenMetrics.dpToPx(13.5f), chestLp.rightMargin, chestLp.bottomMargin);
        chest.setLayoutParams(chestLp);
        chest.setImageResource(R$drawable.music_treasure_opened_large);

        addView(chest);

        View button = getButtonView();
        // Width 0 is MATCH_CONSTRAINT, so the 44 dp tall button spans the parent minus its 18 dp
        // side margins; its bottomToBottom on the parent closes the vertical chain.
        LayoutParams buttonLp = new LayoutParams(0, ScreenMetrics.dpToPx(44f));
        buttonLp.topToBottom = getChestView().getId();
        buttonLp.startToStart = 0;
        buttonLp.endToEnd = 0;
        buttonLp.bottomToBottom = 0;
        buttonLp.setMargins(ScreenMetrics.dpToPx(18f), ScreenMetrics.dpToPx(16f), ScreenMetrics.dpToPx(18f), buttonLp.bottomMargin);
        button.setLayoutParams(buttonLp);
        button.setBackgroundResource(R$drawable.music_treasure_btn_large);

        addView(button);

        TextView btnText = getWatchAdsView();
        LayoutParams btnTextLp = new LayoutParams(-2, -2);
        // Constraining all four sides to the button centers the label over it.
        btnTextLp.topToTop = getButtonView().getId();
        btnTextLp.startToStart = getButtonView().getId();
        btnTextLp.endToEnd = getButtonView().getId();
        btnTextLp.bottomToBottom = getButtonView().getId();
        btnTextLp.bottomMargin = ScreenMetrics.dpToPx(2f);
        // setMargins reads bottomMargin back, so the 2 dp set above survives; with centering, that
        // margin lifts the label about 1 dp.
        btnTextLp.setMargins(ScreenMetrics.dpToPx(12f), btnTextLp.topMargin, ScreenMetrics.dpToPx(11.5f), btnTextLp.bottomMargin);
        // Keeps the wrap_content label within the button's bounds minus its margins, so long text
        // cannot extend past the button.
        btnTextLp.constrainedWidth = true;
        btnText.setLayoutParams(btnTextLp);
        btnText.setGravity(Gravity.CENTER_VERTICAL);
        TextViewExtKt.setTextColorRes(btnText, R$color.music_guidelines_white);
        TextViewExtKt.applyBoldFont(btnText);
        TextViewExtKt.setTextSizeDip(btnText, 13f);
        TextViewExtKt.setTextRes(btnText, R$string.music_treasure_watch_ads_double);
        TextViewExtKt.setCompoundDrawablesExt(btnText, DrawableFactory.getDrawable(R$drawable.music_treasure_video_white), null, null, ScreenMetrics.dpToPx(10f), 14);

        // Added after the button so it is drawn on top of it.
        addView(btnText);
    }

    /**
     * 设置是否已翻倍
     *
     * @param doubled                 true代表翻倍
     * @param animateWithNextNumberId 翻倍时数字动画的目标值，doubled为false时不使用
     */
    public final void setDoubled(int animateWithNextNumberId, boolean doubled) {
        this.doubled = doubled;

        // Both branches set text and icon, so the method can switch in either direction; only the
        // true branch starts the number animation.
        if (doubled) {
            getNumberView().animateTo(coinCount, animateWithNextNumberId);
            TextViewExtKt.setTextRes(getWatchAdsView(), R$string.music_treasure_watch_ads_doubled);
            TextViewExtKt.setCompoundDrawablesExt(getWatchAdsView(), null, null, null, 0, 30);
        } else {
            // Restores the same text and icon the constructor applied.
            TextViewExtKt.setTextRes(getWatchAdsView(), R$string.music_treasure_watch_ads_double);
            TextViewExtKt.setCompoundDrawablesExt(getWatchAdsView(), DrawableFactory.getDrawable(R$drawable.music_treasure_video_white), null, null, ScreenMetrics.dpToPx(10f), 14);
        }
    }

    /**
     * Each getter returns its delegate's cached view, creating it on the first call.
     */
    public final View getButtonView() {
        return (View) buttonView$delegate.getValue();
    }

    public final TextView getWatchAdsView() {
        return (TextView) watchAdsView$delegate.getValue();
    }

    public final TextView getCoinView() {
        return (TextView) coinView$delegate.getValue();
    }

    public final ImageView getChestView() {
        return (ImageView) chestView$delegate.getValue();
    }

    public final DynamicNumber getNumberView() {
        return (DynamicNumber) numberView$delegate.getValue();
    }
}
