/*
 * Constraint layout that shows a reward tip: a translucent black background, an image centered in
 * the parent, and a white 16sp line of text pinned under the image. Both children come from lazy
 * factories in the constructor. The text's constraints use the id read from the same cached image
 * instance, so the image must exist with its id before the text's layout params are built.
 */
package video.guide;

import kotlin.LazyKt;
import kotlin.Lazy;

import android.view.Gravity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.view.ImageViewExtKt;
import app.ui.view.TextViewExtKt;
import app.ui.view.ViewExtKt;
import app.util.dimen.ScreenMetrics;

import com.albevo.music.modules.video.impl.R$drawable;
import com.albevo.music.modules.video.impl.R$string;

public final class RewardTipView extends ConstraintLayout {
    public RewardTipView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Lazy caches the first view it creates. Every later getValue() in this constructor
        // returns the same image view, whose id the text constraints depend on.
        Lazy lazy1 = LazyKt.lazy(new ImageViewFactory(context));
        Lazy lazy2 = LazyKt.lazy(new TextViewFactory(context));
        ViewExtKt.setBackgroundColorRes(com.albevo.music.guidelines.R$color.music_guidelines_black_translucence, this);
        AppCompatImageView appCompatImageView = (AppCompatImageView)lazy1.getValue();
        ImageViewExtKt.setBackgroundResourceExt(appCompatImageView, R$drawable.music_video_reward_tip);
        LayoutParams layoutParams = new LayoutParams(ScreenMetrics.dpToPx(192.0F), ScreenMetrics.dpToPx(204.0F));
        // A value of 0 is ConstraintLayout's PARENT_ID. Pinning all four sides to the parent
        // centers the image, sized from 192 and 204 dp, inside this layout.
        layoutParams.startToStart = 0;
        layoutParams.endToEnd = 0;
        layoutParams.topToTop = 0;
        layoutParams.bottomToBottom = 0;
        appCompatImageView.setLayoutParams((android.view.ViewGroup.LayoutParams)layoutParams);
        addView(appCompatImageView);
        AppCompatTextView appCompatTextView = (AppCompatTextView)lazy2.getValue();
        TextViewExtKt.setTextRes(appCompatTextView, R$string.music_video_reward_tip);
        TextViewExtKt.setTextSizeSp(appCompatTextView, 16.0F);
        TextViewExtKt.setTextColorRes(appCompatTextView, com.albevo.music.guidelines.R$color.music_guidelines_white);
        appCompatTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        // The tip text sits centered below the image
        layoutParams = new LayoutParams(-2, -2);
        // Start and end both point at the image, so the wrap-content text is horizontally centered
        // on it.
        layoutParams.startToStart = ((AppCompatImageView)lazy1.getValue()).getId();
        layoutParams.endToEnd = ((AppCompatImageView)lazy1.getValue()).getId();
        layoutParams.topToBottom = ((AppCompatImageView)lazy1.getValue()).getId();
        // Only start and end get margins, 15 dp each. Top and bottom keep their existing values,
        // leaving the text directly under the image.
        layoutParams.setMargins(ScreenMetrics.dpToPx(15.0F), layoutParams.topMargin, ScreenMetrics.dpToPx(15.0F), layoutParams.bottomMargin);
        appCompatTextView.setLayoutParams((android.view.ViewGroup.LayoutParams)layoutParams);
        addView(appCompatTextView);
    }
}
