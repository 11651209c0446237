/*
 * Custom ConstraintLayout that shows one bottom row over a gradient background: a label at the
 * start, a SeekBar stretching between it and a value text, then an icon at the end. Each child
 * comes from a kotlin.Lazy delegate built with one of the factory lambdas, and the constructor
 * reads every delegate, so all four views are created, laid out and added before construction
 * ends. Constraints link children by getId(), and reading a delegate inside another child's setup
 * creates that child early while later reads return the same instance. reset clears both texts and
 * returns the bar to 0 of 100.
 */
package app.adposition;

import android.view.Gravity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.di.AppHelper;
import app.ui.view.TextViewExtKt;
import app.util.dimen.ScreenMetrics;

import com.albevo.music.guidelines.R$color;

import drawable.DrawableFactory;
import shape.ShapeDrawableBuilder;

public final class TopicProgressView extends ConstraintLayout {

    /**
     * Each delegate runs its factory on the first getValue and returns the cached view afterwards.
     */
    public final kotlin.Lazy labelView$delegate;
    public final kotlin.Lazy seekBarView$delegate;
    public final kotlin.Lazy valueView$delegate;
    public final kotlin.Lazy iconView$delegate;

    /**
     * attributeSet goes only to the superclass, so XML attributes do not change the children built
     * here.
     */
    public TopicProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Kotlin null check on the parameter; it fails fast with an exception naming "context".
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");

        Context context2 = getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context2, "context");
        // NONE mode skips locking, so the first read of each delegate must happen on one thread,
        // here the constructor's.
        this.iconView$delegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ImageViewFactory(context2));

        Context context3 = getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context3, "context");
        this.labelView$delegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new LabelViewFactory(context3));

        Context context4 = getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context4, "context");
        this.valueView$delegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ValueViewFactory(context4));

        Context context5 = getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context5, "context");
        this.seekBarView$delegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new SeekBarFactory(context5));

        // Gradient scrim behind the controls.
        ShapeDrawableBuilder shapeDrawableBuilder = new ShapeDrawableBuilder();

        int music_guidelines_80000000 = R$color.music_guidelines_80000000;
        int music_guidelines_00000000 = R$color.music_guidelines_00000000;

        // Colors are resolved from the application object returned by AppHelper.getApplication
        // rather than this view's context; 270 is the angle passed to the builder, with the
        // 00000000 color first and the 80000000 color second.
        shapeDrawableBuilder.setGradientColors(270, ContextCompat.getColor(AppHelper.getApplication(), music_guidelines_00000000),
                ContextCompat.getColor(AppHelper.getApplication(), music_guidelines_80000000), null);
        setBackground(shapeDrawableBuilder.build());
        final TextView topicLabel = getLabelView();
        // The params start at (0, 0) and are overwritten: -2 is WRAP_CONTENT, and a constraint
        // target of 0 is ConstraintLayout's PARENT_ID, so the label sits at the parent's
        // bottom-start corner.
        final ConstraintLayout.LayoutParams extraLabelParams = new ConstraintLayout.LayoutParams(0, 0);
        extraLabelParams.width = -2;
        extraLabelParams.height = -2;
        extraLabelParams.bottomToBottom = 0;
        extraLabelParams.startToStart = 0;
        // setMargins takes left, top, right, bottom: 15dp left and bottom, while top and right
        // keep the params' current values.
        extraLabelParams.setMargins(ScreenMetrics.dpToPx(15.0f), extraLabelParams.topMargin, extraLabelParams.rightMargin, ScreenMetrics.dpToPx(15.0f));
        // 2 selects the packed horizontal chain style for this view.
        extraLabelParams.horizontalChainStyle = 2;
        topicLabel.setLayoutParams(extraLabelParams);
        topicLabel.setGravity(Gravity.CENTER);
        TextViewExtKt.setTextSizeSp(topicLabel, 11.0f);
        int music_guidelines_white = R$color.music_guidelines_white;
        TextViewExtKt.setTextColorRes(topicLabel, music_guidelines_white);
        TextViewExtKt.applyBoldFont(topicLabel);
        addView(topicLabel);
        final SeekBar trackView = getSeekBarView();

        final ConstraintLayout.LayoutParams extraTrackParams = new ConstraintLayout.LayoutParams(0, 0);
        // Width 0 is MATCH_CONSTRAINT: the bar stretches between the label's end and the value
        // view's start, and the top and bottom links center it vertically on the label.
        extraTrackParams.width = 0;
        extraTrackParams.height = -2;
        extraTrackParams.topToTop = getLabelView().getId();
        extraTrackParams.bottomToBottom = getLabelView().getId();
        extraTrackParams.startToEnd = getLabelView().getId();
        // Reading valueView$delegate here runs ValueViewFactory before the value view is
        // configured; later reads return this same instance, so the id used here stays the one
        // that view keeps.
        extraTrackParams.endToStart = ((TextView) this.valueView$delegate.getValue()).getId();
        extraTrackParams.setMarginStart(ScreenMetrics.dpToPx(8.0f));
        trackView.setLayoutParams(extraTrackParams);
        // 3dp padding left and right, none top or bottom.
        trackView.setPadding(ScreenMetrics.dpToPx(3.0f), 0, ScreenMetrics.dpToPx(3.0f), 0);
        // With split track off, SeekBar draws the progress track continuously under the thumb
        // instead of leaving a gap around it.
        trackView.setSplitTrack(false);
        // The progress drawable is loaded with the bar's own context, while the thumb comes
        // through DrawableFactory.
        trackView.setProgressDrawable(ContextCompat.getDrawable(trackView.getContext(), com.albevo.music.modules.video.impl.R$drawable.music_video_topic_seekbar_drawable));
        trackView.setThumb(DrawableFactory.getDrawable(com.albevo.music.modules.video.impl.R$drawable.music_video_topic_thumb));
        addView(trackView);
        final TextView extraLabel = (TextView) this.valueView$delegate.getValue();
        final ConstraintLayout.LayoutParams extraLabelParams2 = new ConstraintLayout.LayoutParams(0, 0);
        extraLabelParams2.width = -2;
        extraLabelParams2.height = -2;
        // Anchored to the parent bottom with the same 15dp bottom margin as the label, between the
        // bar's end and the icon's start, with an 8dp left margin.
        extraLabelParams2.bottomToBottom = 0;
        extraLabelParams2.startToEnd = getSeekBarView().getId();
        // This read of iconView$delegate creates the icon before it is configured below; the same
        // instance is returned there.
        extraLabelParams2.endToStart = ((ImageView) this.iconView$delegate.getValue()).getId();
        extraLabelParams2.setMargins(ScreenMetrics.dpToPx(8.0f), extraLabelParams2.topMargin, extraLabelParams2.rightMargin, ScreenMetrics.dpToPx(15.0f));
        extraLabel.setLayoutParams(extraLabelParams2);
        extraLabel.setGravity(Gravity.CENTER);
        TextViewExtKt.setTextSizeSp(extraLabel, 11.0f);
        TextViewExtKt.setTextColorRes(extraLabel, music_guidelines_white);
        TextViewExtKt.applyBoldFont(extraLabel);
        addView(extraLabel);
        final ImageView canvasIcon = (ImageView) this.iconView$delegate.getValue();
        final ConstraintLayout.LayoutParams canvasLayoutParams = new ConstraintLayout.LayoutParams(0, 0);
        canvasLayoutParams.width = -2;
        canvasLayoutParams.height = -2;
        // The icon is centered vertically on the label and pinned to the parent end with a 15dp
        // right margin; a 10dp left margin separates it from the value text.
        canvasLayoutParams.bottomToBottom = getLabelView().getId();
        canvasLayoutParams.topToTop = getLabelView().getId();
        canvasLayoutParams.endToEnd = 0;
        canvasLayoutParams.startToEnd = ((TextView) this.valueView$delegate.getValue()).getId();
        canvasLayoutParams.setMargins(ScreenMetrics.dpToPx(10.0f), canvasLayoutParams.topMargin, ScreenMetrics.dpToPx(15.0f), canvasLayoutParams.bottomMargin);
        canvasIcon.setLayoutParams(canvasLayoutParams);
        canvasIcon.setImageResource(com.albevo.music.modules.video.impl.R$drawable.music_video_fluent_maximize);
        addView(canvasIcon);
    }

    /**
     * Restores the empty state without touching the icon: both texts cleared, max set to 100 and
     * progress to 0, so a bar showing 40 of 250 ends as 0 of 100.
     */
    public final void reset() {
        ((TextView) this.valueView$delegate.getValue()).setText("");
        getLabelView().setText("");
        getSeekBarView().setMax(100);
        getSeekBarView().setProgress(0);
    }

    /**
     * Each getter goes through its delegate, so the first call creates the view and later calls
     * return it; the constructor already triggers all four.
     */
    public final TextView getValueView() {
        return (TextView) valueView$delegate.getValue();
    }

    public final TextView getLabelView() {
        return (TextView) this.labelView$delegate.getValue();
    }

    public final SeekBar getSeekBarView() {
        return (SeekBar) this.seekBarView$delegate.getValue();
    }
}
