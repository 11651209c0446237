/*
 * Card view built in code: a GradientRingView sized from the screen width fills the layout, and a
 * title, a 76dp icon and a 76x26dp button sit over it in a packed vertical chain, centred
 * horizontally. The four children come from lazy factories, and the constructor forces all of
 * them. Reading a view's id early creates that view, so its neighbours can constrain to it before
 * it is added.
 */
package com.albevo.music.modules.treasure.impl.widget.card;

import kotlin.LazyKt;
import kotlin.Lazy;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.progressring.GradientRingView;

import com.albevo.music.guidelines.R$color;
import com.albevo.music.modules.treasure.impl.R$drawable;

import app.util.dimen.ScreenMetrics;

import app.ui.view.TextViewExtKt;

public final class TreasureCard extends ConstraintLayout {

    /**
     * Each lazy calls its factory once, yielding a view with a generated id.
     */
    public final Lazy cardView;
    public final Lazy titleView;
    public final Lazy iconView;
    public final Lazy buttonView;

    public final int[] grayColors;
    public final int[] purpleColors;

    public final TextView getButtonView() {
        return (TextView) this.buttonView.getValue();
    }

    public final ImageView getIconView() {
        return (ImageView) this.iconView.getValue();
    }

    public TreasureCard(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.cardView = LazyKt.lazy(new CardViewFactory(context));
        this.titleView = LazyKt.lazy(new TitleViewFactory(context));
        this.iconView = LazyKt.lazy(new IconViewFactory(context));
        this.buttonView = LazyKt.lazy(new ButtonViewFactory(context));
        this.grayColors = new int[]{Color.parseColor("#CAC2D4"), Color.parseColor("#D7D1DF"), Color.parseColor("#7E778E")};
        this.purpleColors = new int[]{Color.parseColor("#905FFC"), Color.parseColor("#A378FD"), Color.parseColor("#5F37EE")};
        // Sizes scale a 99 by 148.5 design on a 375-wide screen: at 1080px width, 1080*99/375
        // truncates 285.12 to 285 and 1080*148.5/375 truncates 427.68 to 427.
        int cardWidth = ScreenMetrics.getScreenWidth(context) * 99 / 375;
        int cardHeight = (int) (ScreenMetrics.getScreenWidth(context) * 148.5 / 375);
        GradientRingView cardView = (GradientRingView) this.cardView.getValue();
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(cardWidth, cardHeight);
        // Constrained to all four parent edges, so the card is centred in the layout.
        params.topToTop = 0;
        params.startToStart = 0;
        params.endToEnd = 0;
        params.bottomToBottom = 0;
        cardView.setLayoutParams(params);
        this.addView(cardView);

        TextView titleView = (TextView) this.titleView.getValue();
        ConstraintLayout.LayoutParams params1 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        params1.topToTop = 0;
        params1.startToStart = 0;
        params1.endToEnd = 0;
        // getIconView creates the icon here if needed, so its id exists before the icon is added;
        // the title, icon and button then link top to bottom into one chain.
        params1.bottomToTop = this.getIconView().getId();
        // 2 is ConstraintLayout's packed chain style: the three views stay together and the group
        // is centred vertically between the parent's top and bottom.
        params1.verticalChainStyle = 2;
        titleView.setLayoutParams(params1);
        titleView.setElevation(ScreenMetrics.dpToPx(1.0F));
        titleView.setShadowLayer(ScreenMetrics.dpToPx(0.5F), 0.0F, ScreenMetrics.dpToPx(0.5F), context.getColor(R$color.music_guidelines_4d_black));
        // Resource id, shared by the title and button text colors.
        int white = R$color.music_guidelines_white;
        TextViewExtKt.setTextColorRes(titleView, white);
        TextViewExtKt.applyBoldFont(titleView);
        TextViewExtKt.setTextSizeSp(titleView, 16F);
        this.addView(titleView);

        ImageView icon = this.getIconView();
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ScreenMetrics.dpToPx(76.0F), ScreenMetrics.dpToPx(76.0F));
        layoutParams.topToBottom = ((TextView) this.titleView.getValue()).getId();
        layoutParams.startToStart = 0;
        layoutParams.endToEnd = 0;
        layoutParams.bottomToTop = this.getButtonView().getId();
        // setMargins keeps the current left, right and bottom margins and only sets a 2.5dp gap
        // below the title.
        layoutParams.setMargins(layoutParams.leftMargin, ScreenMetrics.dpToPx(2.5F), layoutParams.rightMargin, layoutParams.bottomMargin);
        icon.setLayoutParams(layoutParams);
        icon.setImageResource(R$drawable.music_treasure_opened_big);
        this.addView(icon);

        TextView button = this.getButtonView();
        ConstraintLayout.LayoutParams params2 = new ConstraintLayout.LayoutParams(ScreenMetrics.dpToPx(76.0F), ScreenMetrics.dpToPx(26.0F));
        params2.topToBottom = this.getIconView().getId();
        params2.startToStart = 0;
        params2.endToEnd = 0;
        params2.bottomToBottom = 0;
        // Only the top margin changes here, giving a 5dp gap below the icon.
        params2.setMargins(params2.leftMargin, ScreenMetrics.dpToPx(5.0F), params2.rightMargin, params2.bottomMargin);
        // With centred gravity, 2dp of bottom padding leaves a 24dp content area, so the text
        // centre moves 1dp up inside the 26dp button.
        button.setPadding(button.getPaddingLeft(), button.getPaddingTop(), button.getPaddingRight(), ScreenMetrics.dpToPx(2.0F));
        button.setLayoutParams(params2);
        button.setGravity(Gravity.CENTER);
        TextViewExtKt.setTextColorRes(button, white);
        TextViewExtKt.applyBoldFont(button);
        TextViewExtKt.setTextSizeSp(button, 13.0F);
        button.setBackgroundResource(R$drawable.music_treasure_btn);
        this.addView(button);
    }

}
