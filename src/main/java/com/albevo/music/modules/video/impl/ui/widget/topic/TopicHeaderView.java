/*
 * Lays out a topic header with a dimmed full-width cover image and a 105dp square avatar at the
 * cover's lower start corner. The title, subtitle and join button are stacked beside the avatar.
 * Below the cover come a description, a date line and a rule-title line that starts hidden. Each
 * of the eight children is created on first access by its factory through an unlocked Lazy. The
 * constructor configures and adds all eight in order, wiring ConstraintLayout constraints from one
 * another's ids. HeaderDataProperty, created here with empty data, later writes images and text
 * into the same Lazy children whenever a new value is set.
 */
package com.albevo.music.modules.video.impl.ui.widget.topic;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.flow.AppContext;
import app.content.model.TopicHeaderData;
import app.ui.view.TextViewExtKt;
import app.ui.view.ViewExtKt;
import app.util.dimen.ScreenMetrics;
import spans.PaddedSpan;

import com.albevo.music.modules.video.impl.R$drawable;
import com.albevo.music.modules.video.impl.R$string;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

import drawable.DrawableFactory;
import shape.ShapeDrawableBuilder;

import kotlin.reflect.KProperty;

/**
 * Children are public Lazy fields so HeaderDataProperty can reach them; the first getValue on each
 * runs its factory.
 */
public final class TopicHeaderView extends ConstraintLayout {
    /**
     * One-element table of property references to a "data" property, filled in the static block
     * and read by HeaderDataProperty.
     */
    public static final KProperty<Object>[] dataDelegates;
    /**
     * Built by AvatarImageFactory; this is the full-width image that HeaderDataProperty loads with
     * a blur.
     */
    public final Lazy coverView;
    /**
     * Built by CoverImageFactory; the 105dp rounded square returned by getAvatarView().
     */
    public final Lazy avatarView;
    public final Lazy titleView;
    public final Lazy subtitleView;
    public final Lazy descriptionView;
    public final Lazy timeView;
    /**
     * Typed Lazy<View>, so readers cast the value to TextView; its icon and label are set only in
     * this constructor.
     */
    public final Lazy<android.view.View> joinView;
    /**
     * Rule-title line, hidden until HeaderDataProperty finds a non-empty rule title.
     */
    public final Lazy<android.view.View> arrowView;

    /**
     * Casting accessor shared with HeaderDataProperty; the first call creates the view.
     */
    public final ImageView getAvatarView() {
        return (ImageView) avatarView.getValue();
    }

    public final TextView getDescriptionView() {
        return (TextView) descriptionView.getValue();
    }

    /**
     * Every Lazy is assigned before the first getValue, so the layout blocks below can read any
     * sibling.
     */
    public TopicHeaderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");

        // NONE mode skips locking, so these fields must only be read on one thread, as Android
        // view code is on the main thread.
        coverView = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AvatarImageFactory(getContext()));
        avatarView = LazyKt.lazy(LazyThreadSafetyMode.NONE, new CoverImageFactory(getContext()));
        titleView = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TitleTextFactory(getContext()));
        subtitleView = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SubtitleTextFactory(getContext()));
        descriptionView = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DescriptionTextFactory(getContext()));
        timeView = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TimeTextFactory(getContext()));
        joinView = LazyKt.lazy(LazyThreadSafetyMode.NONE, new JoinTextFactory(getContext()));
        arrowView = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ArrowTextFactory(getContext()));

        // ObservableProperty does not call afterChange for this initial TopicHeaderData(0), so the
        // children show the defaults set below until a new value is assigned.
        headerBinding = new HeaderDataProperty(new TopicHeaderData(0), this, context);

        {
            // cover
            ImageView view = (ImageView) coverView.getValue();
            {
                // The zero sizes are placeholders, replaced inside the block before the params are
                // applied.
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, 0);
                {
                    params.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                    int statusBarHeight = ScreenMetrics.getStatusBarHeight(view.getContext());
                    // For example, a 72 px status bar and a dpToPx(175F) of 525 give a 597 px tall
                    // cover.
                    params.height = statusBarHeight + ScreenMetrics.dpToPx(175F);
                    // 0 is ConstraintLayout's PARENT_ID, which pins the cover to this layout's
                    // top.
                    params.topToTop = 0;
                }
                view.setLayoutParams(params);
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);

                ShapeDrawableBuilder shapeDrawableBuilder = new ShapeDrawableBuilder();
                shapeDrawableBuilder.solidColor(com.albevo.music.guidelines.R$color.music_guidelines_40000000);
                // The solid-color drawable is drawn as a foreground, over whatever image Coil
                // later sets, and so tints the cover.
                view.setForeground(shapeDrawableBuilder.build());
            }
            // Added first, so later children such as the avatar draw on top of the cover.
            addView(view);
        }
        {
            // avatar
            ImageView view = getAvatarView();
            {
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, 0);
                {
                    params.width = ScreenMetrics.dpToPx(105F);
                    params.height = ScreenMetrics.dpToPx(105F);
                    params.startToStart = 0;
                    // Tying the avatar's bottom to the cover's bottom, with a 15dp margin, places
                    // it inside the cover's lower start corner.
                    params.bottomToBottom = ((ImageView) coverView.getValue()).getId();
                    params.setMarginStart(ScreenMetrics.dpToPx(15F));
                    params.bottomMargin = ScreenMetrics.dpToPx(15F);
                }
                view.setLayoutParams(params);
                ViewExtKt.setRoundedOutline(view, ScreenMetrics.dpToPx(4F));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            addView(view);
        }
        {
            // title
            TextView view = (TextView) titleView.getValue();
            {
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, 0);
                {
                    // Width 0 means match-constraint: the title spans from the avatar's end to the
                    // parent's end, less the 15dp margins.
                    params.width = 0;
                    params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                    params.topToTop = getAvatarView().getId();
                    // Reading subtitleView here creates the subtitle early so its id can be used;
                    // it is added to the layout later.
                    params.bottomToTop = ((TextView) subtitleView.getValue()).getId();
                    params.startToEnd = getAvatarView().getId();
                    params.endToEnd = 0;
                    params.setMarginStart(ScreenMetrics.dpToPx(15F));
                    params.setMarginEnd(ScreenMetrics.dpToPx(15F));
                    // The title heads the vertical chain title→subtitle→join, and PACKED on the
                    // head groups the three between the avatar's top and bottom.
                    params.verticalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED;
                }
                view.setLayoutParams(params);
                view.setIncludeFontPadding(false);
                TextViewExtKt.setTextColorRes(view, com.albevo.music.guidelines.R$color.music_guidelines_white);
                TextViewExtKt.setTextSizeSp(view, 18F);
                TextViewExtKt.applyBoldFont(view);
                // Long titles stop at two lines ending in an ellipsis.
                view.setMaxLines(2);
                view.setEllipsize(TextUtils.TruncateAt.END);
            }
            addView(view);
        }
        {
            // subtitle
            TextView view = (TextView) subtitleView.getValue();
            {
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, 0);
                {
                    params.width = 0;
                    params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                    params.topToBottom = ((TextView) titleView.getValue()).getId();
                    params.startToEnd = getAvatarView().getId();
                    // This reference links the subtitle to the join button in the chain and
                    // creates the join view before its own block runs.
                    params.bottomToTop = ((TextView) joinView.getValue()).getId();
                    params.endToEnd = 0;
                    params.setMarginStart(ScreenMetrics.dpToPx(15F));
                    params.topMargin = ScreenMetrics.dpToPx(8F);
                }
                view.setLayoutParams(params);
                view.setIncludeFontPadding(false);
                TextViewExtKt.setTextColorRes(view, com.albevo.music.guidelines.R$color.music_guidelines_white);
                TextViewExtKt.setTextSizeSp(view, 12F);
                TextViewExtKt.applyRegularFont(view);
            }
            addView(view);
        }
        {
            // join
            TextView view = (TextView) joinView.getValue();
            {
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, 0);
                {
                    params.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                    // Height is fixed at 28dp, while width follows the label plus the 20dp side
                    // padding set below.
                    params.height = ScreenMetrics.dpToPx(28F);
                    params.bottomToBottom = getAvatarView().getId();
                    params.topToBottom = ((TextView) subtitleView.getValue()).getId();
                    params.startToEnd = getAvatarView().getId();
                    params.setMarginStart(ScreenMetrics.dpToPx(15F));
                    params.topMargin = ScreenMetrics.dpToPx(12F);
                }
                view.setLayoutParams(params);
                {
                    int paddingStart = ScreenMetrics.dpToPx(20F);
                    int paddingEnd = ScreenMetrics.dpToPx(20F);
                    // Only horizontal padding changes; top and bottom keep the factory's values.
                    view.setPadding(paddingStart, view.getPaddingTop(), paddingEnd, view.getPaddingBottom());
                }
                view.setGravity(Gravity.CENTER);
                {
                    ShapeDrawableBuilder shapeDrawableBuilder = new ShapeDrawableBuilder();
                    shapeDrawableBuilder.setStroke(com.albevo.music.guidelines.R$color.music_guidelines_white, 1F);
                    shapeDrawableBuilder.setCornerRadius(2F, true);
                    view.setBackground(shapeDrawableBuilder.build());
                }
                String videoSelect = view.getContext().getString(R$string.music_video_topic_post);
                // Throws if the string lookup gives null, before any span is built.
                Intrinsics.checkNotNullExpressionValue(videoSelect, "context.getString(videoS…g.music_video_topic_post)");
                int iconId = R$drawable.music_video_topic_add;
                int padding = ScreenMetrics.dpToPx(7F);

                Context appContext = AppContext.appContext;
                // The icon is resolved with the application context held in AppContext, not with
                // the view's context.
                Drawable drawable = AppCompatResources.getDrawable(appContext, iconId);
                if (drawable != null) {
                    // ImageSpan sizes and draws the icon from its bounds, so they are set to the
                    // intrinsic size; with empty bounds the icon would take no space.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                }

                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                // With no drawable, no placeholder is appended, so the text is only the label.
                if (drawable != null) {
                    ImageSpan imageSpan = new ImageSpan(drawable);
                    int start = spannableStringBuilder.length();
                    // A single placeholder character carries the ImageSpan, which draws the icon
                    // in its place.
                    spannableStringBuilder.append("_");
                    spannableStringBuilder.setSpan(imageSpan, start, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }

                PaddedSpan paddedSpan = new PaddedSpan(0, padding, 0, null, 13);
                // start is read after the icon, so the padded span covers only the label. With the
                // icon, start is 1, and a 4-character label gets span [1, 5); without the icon it
                // gets [0, 4).
                int start = spannableStringBuilder.length();
                spannableStringBuilder.append(videoSelect);
                spannableStringBuilder.setSpan(paddedSpan, start, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // The builder is copied into an immutable SpannedString before it becomes the
                // text.
                view.setText(new SpannedString(spannableStringBuilder));
                TextViewExtKt.setTextColorRes(view, com.albevo.music.guidelines.R$color.music_guidelines_white);
                TextViewExtKt.setTextSizeSp(view, 14F);
                TextViewExtKt.applyBoldFont(view);
            }
            addView(view);
        }
        {
            // desc
            TextView view = getDescriptionView();
            {
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, 0);
                {
                    params.width = 0;
                    params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                    // Placed below the cover at full width with 15dp side margins, the description
                    // shows at most three lines before the ellipsis.
                    params.topToBottom = ((ImageView) coverView.getValue()).getId();
                    params.startToStart = 0;
                    params.endToEnd = 0;
                    params.setMarginStart(ScreenMetrics.dpToPx(15F));
                    params.setMarginEnd(ScreenMetrics.dpToPx(15F));
                    params.topMargin = ScreenMetrics.dpToPx(12F);
                }
                view.setLayoutParams(params);
                TextViewExtKt.setTextColorRes(view, com.albevo.music.guidelines.R$color.music_guidelines_FFA6A6A6);
                view.setMaxLines(3);
                TextViewExtKt.setTextSizeSp(view, 13F);
                TextViewExtKt.applyRegularFont(view);
                view.setEllipsize(TextUtils.TruncateAt.END);
            }
            addView(view);
        }
        {
            // time
            TextView view = (TextView) timeView.getValue();
            {
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, 0);
                {
                    params.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                    params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                    params.topToBottom = getDescriptionView().getId();
                    params.startToStart = getDescriptionView().getId();
                    // Constraining the time line to the parent bottom with a 13dp margin makes it
                    // the header's bottom anchor.
                    params.bottomToBottom = 0;
                    params.bottomMargin = ScreenMetrics.dpToPx(13F);
                    params.topMargin = ScreenMetrics.dpToPx(7F);
                }
                view.setLayoutParams(params);
                TextViewExtKt.setTextColorRes(view, com.albevo.music.guidelines.R$color.music_guidelines_FFA6A6A6);
                TextViewExtKt.setTextSizeSp(view, 12F);
                TextViewExtKt.applyBoldFont(view);
            }
            addView(view);
        }
        {
            // arrow
            TextView view = (TextView) arrowView.getValue();
            {
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, 0);
                {
                    params.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                    params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                    params.topToBottom = getDescriptionView().getId();
                    // The arrow is end-aligned to the description while the time is start-aligned,
                    // so both share the row below it with the same 7dp top margin.
                    params.endToEnd = getDescriptionView().getId();
                    params.topMargin = ScreenMetrics.dpToPx(7F);
                }
                view.setLayoutParams(params);
                TextViewExtKt.setTextColorRes(view, com.albevo.music.guidelines.R$color.music_guidelines_FFA6A6A6);
                TextViewExtKt.setTextSizeSp(view, 12F);
                TextViewExtKt.applyBoldFont(view);
                // Attaches the right-arrow drawable with a 2dp gap; the other arguments are passed
                // as given.
                TextViewExtKt.setCompoundDrawablesExt(view, null, null, DrawableFactory.getDrawable(R$drawable.music_video_topic_right_arrow), ScreenMetrics.dpToPx(2F), 11);
                // Hidden at start; HeaderDataProperty later shows or hides it based on the rule
                // title's length.
                ViewExtKt.setVisibilityState(view, false, false);
            }
            // Added last, so the arrow line draws above all other children.
            addView(view);
        }
    }

    static {
        // Built once when the class loads: a mutable property reference to TopicHeaderView's
        // "data" property, with its getter's JVM signature.
        KProperty<Object>[] delegates = new KProperty[1];
        delegates[0] = new MutablePropertyReference1Impl(
                TopicHeaderView.class,
                "data",
                "getData()Lcom/albevo/music/modules/video/impl/repository/data/TopicHeaderData;", 0
        );
        dataDelegates = delegates;
    }

    /**
     * Holds the observed data; each new value reruns afterChange, which fills every child except
     * the join button.
     */
    public final HeaderDataProperty headerBinding;
}
