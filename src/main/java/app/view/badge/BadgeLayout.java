/*
 * ConstraintLayout row that pairs a 26dp image with an 8dp dot badge constrained to the image's
 * top and end, plus a bold 13sp label filling the space to the right, all on an outlined rounded
 * background. The three child views are held as Lazy values built by small Function0 factories.
 * The constructor reads all three at once, so each one is created, given layout params and added
 * during construction. ProfileLinkClickListener reaches into the badge Lazy to hide the dot after
 * a click.
 */
package app.view.badge;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.content.Context;
import android.support.v4.media.session.h_2;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.seekbar.VideoSeekBar;
import app.util.dimen.ScreenMetrics;
import app.ui.view.TextViewExtKt;

import views.Strings;

import com.airbnb.lottie.LottieAnimationView;
import com.albevo.music.foundation.widget.StatusBarPlaceHolder;
import com.albevo.music.foundation.widget.dynamicnumber.DynamicNumber;
import com.albevo.music.guidelines.R$color;

import kotlin.jvm.functions.Function0;

import shape.ShapeDrawableBuilder;

import ui.collapse.CollapsibleTextView;

import json.JsonBuilder;

/**
 * The children have no setters; callers reach them through getImageView() and the public badge and
 * label Lazy fields.
 */
public final class BadgeLayout extends ConstraintLayout {

    /**
     * Built by ImageViewFactory on first read; later reads return the same instance, which the
     * badge and label constraints rely on.
     */
    public final Lazy image;
    /**
     * Built by ViewFactory; left public so ProfileLinkClickListener can fetch and hide the dot.
     */
    public final Lazy badge;
    /**
     * Built by TextViewFactory and styled as the bold label in the constructor.
     */
    public final Lazy label;

    public final ImageView getImageView() {
        return (ImageView) this.image.getValue();
    }

    /**
     * Function0 that creates the image child: it walks a chain of class tests, each calling a
     * creator for one widget type, and throws for a type outside the chain.
     */
    public static final class ImageViewFactory extends Lambda implements Function0 {

        /**
         * Context captured from the BadgeLayout's getContext() at construction and passed to
         * whichever creator the chain selects.
         */
        public final Context context;

        @Override
        public final Object invoke() {
            // kClass is ImageView, so the ImageView test is the one that matches and its creator's
            // result is returned; the earlier tests are evaluated and fail first.
            KClass kClass = Reflection.getOrCreateKotlinClass(ImageView.class);
            Context context = this.context;
            ImageView view;
            if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(View.class))) {
                view = (ImageView) Strings.createView(context);
            } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(TextView.class))) {
                view = (ImageView) (Object) android.support.v4.media.session.b_2.e(context);
            } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(EditText.class))) {
                view = (ImageView) (Object) androidx.constraintlayout.core.a_2.c(context);
            } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(ImageView.class))) {
                view = android.support.v4.media.a_2.b(context);
            } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Barrier.class))) {
                view = (ImageView) (Object) androidx.constraintlayout.core.a_2.d(context);
            } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(SeekBar.class))) {
                view = (ImageView) (Object) h_2.a(context);
            } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(DynamicNumber.class))) {
                view = (ImageView) (Object) android.support.v4.media.d_2.d(context, null, 6);
            } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(ProgressBar.class))) {
                view = (ImageView) (Object) android.support.v4.media.d_2.b(context);
            } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(RecyclerView.class))) {
                view = (ImageView) (Object) android.support.v4.media.a_2.c(context);
            } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(FrameLayout.class))) {
                view = (ImageView) (Object) JsonBuilder.createFrameLayout(context);
            } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(LinearLayout.class))) {
                view = (ImageView) (Object) androidx.appcompat.widget.l_2.b(context);
            } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(ConstraintLayout.class))) {
                view = (ImageView) (Object) JsonBuilder.createConstraintLayout(context);
            } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(StatusBarPlaceHolder.class))) {
                view = (ImageView) (Object) androidx.appcompat.widget.l_2.d(context, null, 6);
            } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(CollapsibleTextView.class))) {
                view = (ImageView) (Object) h_2.b(context, null);
            } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(VideoSeekBar.class))) {
                view = (ImageView) (Object) android.support.v4.media.session.b_2.f(context, null);
            } else {
                if (!Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(LottieAnimationView.class))) {
                    throw new IllegalArgumentException(h_2.h(Reflection.getOrCreateKotlinClass(ImageView.class), " not implement"));
                }
                view = Strings.createLottieView(context);
            }
            return view;
        }

        /**
         * super(0) gives the Lambda an arity of 0, matching Function0's no-argument invoke().
         */
        public ImageViewFactory(Context context) {
            super(0);
            this.context = context;
        }
    }

    /**
     * Same dispatch chain as ImageViewFactory, here fixed to View, so the first test matches and
     * Strings.createView supplies the badge view.
     */
    public static final class ViewFactory extends Lambda implements Function0 {

        public final Context context;

        @Override
        public final Object invoke() {
            KClass kClass = Reflection.getOrCreateKotlinClass(View.class);
            Context context = this.context;
            View view;
            if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(View.class))) {
                view = Strings.createView(context);
            } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(TextView.class))) {
                view = android.support.v4.media.session.b_2.e(context);
            } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(EditText.class))) {
                view = androidx.constraintlayout.core.a_2.c(context);
            } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(ImageView.class))) {
                view = android.support.v4.media.a_2.b(context);
            } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Barrier.class))) {
                view = androidx.constraintlayout.core.a_2.d(context);
            } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(SeekBar.class))) {
                view = h_2.a(context);
            } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(DynamicNumber.class))) {
                view = android.support.v4.media.d_2.d(context, null, 6);
            } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(ProgressBar.class))) {
                view = android.support.v4.media.d_2.b(context);
            } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(RecyclerView.class))) {
                view = android.support.v4.media.a_2.c(context);
            } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(FrameLayout.class))) {
                view = JsonBuilder.createFrameLayout(context);
            } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(LinearLayout.class))) {
                view = androidx.appcompat.widget.l_2.b(context);
            } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(ConstraintLayout.class))) {
                view = JsonBuilder.createConstraintLayout(context);
            } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(StatusBarPlaceHolder.class))) {
                view = androidx.appcompat.widget.l_2.d(context, null, 6);
            } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(CollapsibleTextView.class))) {
                view = h_2.b(context, null);
            } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(VideoSeekBar.class))) {
                view = android.support.v4.media.session.b_2.f(context, null);
            } else {
                if (!Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(LottieAnimationView.class))) {
                    throw new IllegalArgumentException(h_2.h(Reflection.getOrCreateKotlinClass(View.class), " not implement"));
                }
                view = Strings.createLottieView(context);
            }
            return view;
        }

        public ViewFactory(Context context) {
            super(0);
            this.context = context;
        }
    }

    /**
     * Same chain fixed to TextView; the second test matches, so the label comes from the TextView
     * branch.
     */
    public static final class TextViewFactory extends Lambda implements Function0 {

        public final Context context;

        @Override
        public final Object invoke() {
            KClass kClass = Reflection.getOrCreateKotlinClass(TextView.class);
            Context context = this.context;
            TextView view;
            if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(View.class))) {
                view = (TextView) Strings.createView(context);
            } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(TextView.class))) {
                view = android.support.v4.media.session.b_2.e(context);
            } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(EditText.class))) {
                view = androidx.constraintlayout.core.a_2.c(context);
            } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(ImageView.class))) {
                view = (TextView) (Object) android.support.v4.media.a_2.b(context);
            } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Barrier.class))) {
                view = (TextView) (Object) androidx.constraintlayout.core.a_2.d(context);
            } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(SeekBar.class))) {
                view = (TextView) (Object) h_2.a(context);
            } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(DynamicNumber.class))) {
                view = (TextView) (Object) android.support.v4.media.d_2.d(context, null, 6);
            } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(ProgressBar.class))) {
                view = (TextView) (Object) android.support.v4.media.d_2.b(context);
            } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(RecyclerView.class))) {
                view = (TextView) (Object) android.support.v4.media.a_2.c(context);
            } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(FrameLayout.class))) {
                view = (TextView) (Object) JsonBuilder.createFrameLayout(context);
            } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(LinearLayout.class))) {
                view = (TextView) (Object) androidx.appcompat.widget.l_2.b(context);
            } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(ConstraintLayout.class))) {
                view = (TextView) (Object) JsonBuilder.createConstraintLayout(context);
            } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(StatusBarPlaceHolder.class))) {
                view = (TextView) (Object) androidx.appcompat.widget.l_2.d(context, null, 6);
            } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(CollapsibleTextView.class))) {
                view = h_2.b(context, null);
            } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(VideoSeekBar.class))) {
                view = (TextView) (Object) android.support.v4.media.session.b_2.f(context, null);
            } else {
                if (!Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(LottieAnimationView.class))) {
                    throw new IllegalArgumentException(h_2.h(Reflection.getOrCreateKotlinClass(TextView.class), " not implement"));
                }
                view = (TextView) (Object) Strings.createLottieView(context);
            }
            return view;
        }

        public TextViewFactory(Context context) {
            super(0);
            this.context = context;
        }
    }

    /**
     * Two-argument form, the one LayoutInflater calls, so this view can also be declared in XML
     * layouts.
     */
    public BadgeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Init Lazy fields
        this.image = LazyKt.lazy(3, new ImageViewFactory(getContext()));
        // lazy only wraps the factories; nothing is created until the getValue() reads below.
        this.badge = LazyKt.lazy(3, new ViewFactory(getContext()));
        this.label = LazyKt.lazy(3, new TextViewFactory(getContext()));

        // Background: a corner radius of 2.0 and a 0.5 stroke in a guidelines colour resource,
        // built once and set on this layout.
        ShapeDrawableBuilder dr0 = new ShapeDrawableBuilder();
        dr0.setCornerRadius(2.0F, true);
        dr0.setStroke(R$color.music_guidelines_FFE0E0E0, 0.5F);
        setBackground(dr0.build());

        // Image View Init
        ImageView imgView = getImageView();
        // The (0, 0) sizes are placeholders; width and height are overwritten with 26dp right
        // after.
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(0, 0);
        lp.width = ScreenMetrics.dpToPx(26.0F);
        lp.height = ScreenMetrics.dpToPx(26.0F);
        // 0 is ConstraintLayout's parent id: the image is pinned to the parent's top, start and
        // bottom, which with a fixed height centres it vertically.
        lp.topToTop = 0;
        lp.startToStart = 0;
        lp.bottomToBottom = 0;

        // setMargins takes left, top, right, bottom: 8dp on the left, top and bottom, while the
        // right margin keeps the params' current value.
        int margin = ScreenMetrics.dpToPx(8.0F);
        lp.setMargins(
            margin,
            ScreenMetrics.dpToPx(8.0F),
            lp.rightMargin,
            ScreenMetrics.dpToPx(8.0F)
        );
        // addView without params keeps the ones set here; without them the layout would generate
        // default params instead.
        imgView.setLayoutParams(lp);
        // CENTER_CROP fills the 26dp square and crops any overflow while keeping the aspect ratio.
        imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imgView);

        // Badge View Init
        View badgeView = (View) badge.getValue();
        // The dot is a fixed 8dp square.
        ConstraintLayout.LayoutParams badgeLp = new ConstraintLayout.LayoutParams(0, 0);
        badgeLp.width = ScreenMetrics.dpToPx(8.0F);
        badgeLp.height = ScreenMetrics.dpToPx(8.0F);
        // The anchors use the image's id, read from the shared Lazy instance, so they refer to the
        // same image object added above.
        badgeLp.topToTop = getImageView().getId();
        badgeLp.endToEnd = getImageView().getId();
        // A top margin and a right margin of -4dp ask for the dot to sit 4dp outward past the
        // image's top and end edges.
        badgeLp.setMargins(
            badgeLp.leftMargin,
            ScreenMetrics.dpToPx(-4.0F),
            ScreenMetrics.dpToPx(-4.0F),
            badgeLp.bottomMargin
        );
        badgeView.setLayoutParams(badgeLp);

        // Badge background: shape mode 2 filled with one colour resource and ringed by a 1.0
        // stroke of the white guidelines colour.
        ShapeDrawableBuilder badgeDr = new ShapeDrawableBuilder();
        badgeDr.setShape(2);
        badgeDr.solidColor(R$color.music_guidelines_FFFF247B);
        badgeDr.setStroke(R$color.music_guidelines_white, 1.0F);
        View bv = badgeView;
        bv.setBackground(badgeDr.build());
        // The dot is added after the image, and ViewGroup draws later children on top, so it
        // paints over the image where they overlap.
        addView(bv);

        // Label View Init
        TextView labelView = (TextView) label.getValue();
        ConstraintLayout.LayoutParams labelLp = new ConstraintLayout.LayoutParams(0, 0);
        // Width 0 means match-constraint: the label stretches between the image's end and the
        // parent's end, less its 8dp margins.
        labelLp.width = 0;
        // -2 is WRAP_CONTENT, so the label's height follows its text.
        labelLp.height = -2;
        labelLp.topToTop = getImageView().getId();
        // Tying both top and bottom to the image centres the label vertically against it.
        labelLp.bottomToBottom = getImageView().getId();
        labelLp.startToEnd = getImageView().getId();
        labelLp.endToEnd = 0;
        labelLp.setMargins(
            ScreenMetrics.dpToPx(8.0F),
            labelLp.topMargin,
            ScreenMetrics.dpToPx(8.0F),
            labelLp.bottomMargin
        );
        labelView.setLayoutParams(labelLp);
        // Text styling: a 13sp size and a colour resource from the guidelines palette, then
        // applyBoldFont.
        TextViewExtKt.setTextSizeSp(labelView, 13.0F);
        TextViewExtKt.setTextColorRes(labelView, R$color.music_guidelines_FF13101A);
        TextViewExtKt.applyBoldFont(labelView);
        addView(labelView);
    }
}
