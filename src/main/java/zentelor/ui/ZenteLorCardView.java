/*
 * Builds one card as a ConstraintLayout in its constructor: the ShineView background fills the
 * card, the free badge sits at the top-left, and the chest image and status button form a packed
 * vertical chain centred in the card, with the coin count aligned to the chest's top and the
 * card's end. Each child comes from a Lazy factory that assigns an id at creation, so one child's
 * constraints can name another's id before that child is added. ZenteLorAdapter fills in content
 * on each bind.
 */
package zentelor.ui;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import drawable.DrawableFactory;
import shape.ShapeDrawableBuilder;
import app.ui.view.TextViewExtKt;
import app.ui.view.ViewExtKt;
import app.display.DensityUtils;
import app.util.dimen.ScreenMetrics;
import kotlin.math.MathKt;

import com.albevo.music.modules.treasure_task.impl.R$drawable;
import com.albevo.music.modules.treasure_task.impl.widget.shine.ShineView;

import kotlin.Lazy;
import kotlin.LazyKt;

import reward2.CardItem;

public final class ZenteLorCardView extends ConstraintLayout {
    /**
     * Each Lazy returns the same child for this card on every getValue; the adapter reads them on
     * each bind.
     */
    public final Lazy shineView;
    public final Lazy freeBadge;
    public final Lazy chestImage;
    public final Lazy countText;
    public final Lazy statusText;

    public ZenteLorCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.shineView = LazyKt.lazy(new ShineViewFactory(context));
        this.freeBadge = LazyKt.lazy(new FreeBadgeFactory(context));
        this.chestImage = LazyKt.lazy(new ChestImageFactory(context));
        this.countText = LazyKt.lazy(new CountTextFactory(context));
        this.statusText = LazyKt.lazy(new StatusTextFactory(context));
        // The 63dp equals the list's 9.5dp padding on both sides plus 5.5dp of decoration on each
        // side of four cards, so four cards span the screen; e.g. 1080px at density 3 gives (1080
        // - 189) / 4 = 222px.
        int cardWidth = (ScreenMetrics.getScreenWidth(context) - ScreenMetrics.dpToPx(63.0f)) / 4;
        // Height keeps a 78:117 width-to-height ratio with integer division; 222px wide gives 222
        // * 117 / 78 = 333px.
        int cardHeight = (cardWidth * 117) / 78;

        new CardItem(null, null, 0, null, null, null, CardItem.CardState.Locked.INSTANCE, null, 0, 0, 0, null, 8127, 0);
        ShineView shineView = (ShineView) this.shineView.getValue();
        LayoutParams layoutParams = new LayoutParams(cardWidth, cardHeight);
        layoutParams.topToTop = 0;
        layoutParams.startToStart = 0;
        layoutParams.endToEnd = 0;
        layoutParams.bottomToBottom = 0;
        shineView.setLayoutParams(layoutParams);
        addView(shineView);
        FreeBadgeView freeBadgeView = (FreeBadgeView) this.freeBadge.getValue();
        // The badge has a fixed 36.764 x 26dp box at the top-left; its padding does not affect
        // onDraw, which fills the whole drawing rect.
        LayoutParams layoutParams2 = new LayoutParams(ScreenMetrics.dpToPx(36.764f), ScreenMetrics.dpToPx(26.0f));
        layoutParams2.topToTop = 0;
        layoutParams2.startToStart = 0;
        freeBadgeView.setLayoutParams(layoutParams2);
        int badgePaddingTop = ScreenMetrics.dpToPx(10.0f);
        freeBadgeView.setPadding(ScreenMetrics.dpToPx(10.0f), badgePaddingTop, ScreenMetrics.dpToPx(10.0f), freeBadgeView.getPaddingBottom());
        freeBadgeView.setTranslationX(ScreenMetrics.dpToPx(3.0f));
        freeBadgeView.setTranslationY(ScreenMetrics.dpToPx(3.0f));
        ViewExtKt.setRoundedOutline(freeBadgeView, ScreenMetrics.dpToPx(2.0f));
        addView(freeBadgeView);
        ImageView imageView = (ImageView) this.chestImage.getValue();
        LayoutParams layoutParams3 = new LayoutParams(ScreenMetrics.dpToPx(58.0f), ScreenMetrics.dpToPx(58.0f));
        layoutParams3.topToTop = 0;
        layoutParams3.startToStart = 0;
        layoutParams3.endToEnd = 0;
        // Reading statusText here creates that view early, so its generated id is valid even
        // though it is added last.
        layoutParams3.bottomToTop = ((TextView) this.statusText.getValue()).getId();
        // 2 is the packed chain style, keeping chest and status button together and centred as a
        // group between parent top and bottom.
        layoutParams3.verticalChainStyle = 2;
        layoutParams3.setMargins(layoutParams3.leftMargin, ScreenMetrics.dpToPx(4.0f), layoutParams3.rightMargin, layoutParams3.bottomMargin);
        imageView.setLayoutParams(layoutParams3);
        addView(imageView);
        TextView textView = (TextView) this.countText.getValue();
        LayoutParams layoutParams4 = new LayoutParams(-2, -2);
        // The count aligns with the chest's top, is lifted 4dp by the negative margin, and sits
        // 3.2dp in from the card's end.
        layoutParams4.topToTop = ((ImageView) this.chestImage.getValue()).getId();
        layoutParams4.endToEnd = 0;
        layoutParams4.setMargins(layoutParams4.leftMargin, ScreenMetrics.dpToPx(-4.0f), ScreenMetrics.dpToPx(3.2f), layoutParams4.bottomMargin);
        textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), textView.getPaddingRight(), ScreenMetrics.dpToPx(2.0f));
        textView.setLayoutParams(layoutParams4);
        textView.setGravity(Gravity.CENTER);
        TextViewExtKt.setCompoundDrawablesExt(textView, DrawableFactory.getDrawable(R$drawable.music_treasure_task_coin), null, null, ScreenMetrics.dpToPx(1.0f), 14);
        int white = com.albevo.music.guidelines.R$color.music_guidelines_white;
        TextViewExtKt.setTextColorRes(textView, white);
        TextViewExtKt.applyBoldFont(textView);
        TextViewExtKt.setTextSizeSp(textView, 10.0f);
        // The count's pill background has radii of 7 on three corners and 0 on one, a 1-wide white
        // stroke and a solid fill, with padding from the Rect below.
        ShapeDrawableBuilder background = new ShapeDrawableBuilder();
        background.setCornerRadii(7.0f, 7.0f, 0.0f, 7.0f);
        background.setStroke(white, 1.0f);
        background.solidColor(com.albevo.music.guidelines.R$color.music_guidelines_FFFF247B);
        Rect padding = new Rect();
        padding.set(MathKt.roundToInt(DensityUtils.dp(4.0f)), MathKt.roundToInt(DensityUtils.dp(2.0f)), MathKt.roundToInt(DensityUtils.dp(4.0f)), MathKt.roundToInt(DensityUtils.dp(2.0f)));
        background.padding = padding;
        textView.setBackground(background.build());
        addView(textView);
        TextView textView2 = (TextView) this.statusText.getValue();
        // The status button is 58 x 22dp, as wide as the chest, and closes the chain by binding
        // its bottom to the parent, 8dp below the chest.
        LayoutParams layoutParams5 = new LayoutParams(ScreenMetrics.dpToPx(58.0f), ScreenMetrics.dpToPx(22.0f));
        layoutParams5.topToBottom = ((ImageView) this.chestImage.getValue()).getId();
        layoutParams5.startToStart = 0;
        layoutParams5.endToEnd = 0;
        layoutParams5.bottomToBottom = 0;
        layoutParams5.setMargins(layoutParams5.leftMargin, ScreenMetrics.dpToPx(8.0f), layoutParams5.rightMargin, layoutParams5.bottomMargin);
        textView2.setPadding(textView2.getPaddingLeft(), textView2.getPaddingTop(), textView2.getPaddingRight(), ScreenMetrics.dpToPx(2.0f));
        textView2.setLayoutParams(layoutParams5);
        textView2.setGravity(Gravity.CENTER);
        // One line with end ellipsis keeps long labels, such as the day progress, within the fixed
        // 22dp height.
        textView2.setLines(1);
        textView2.setEllipsize(TextUtils.TruncateAt.END);
        TextViewExtKt.setTextColorRes(textView2, white);
        TextViewExtKt.applyBoldFont(textView2);
        TextViewExtKt.setTextSizeDip(textView2, 12.0f);
        addView(textView2);
    }
}
