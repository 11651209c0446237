/*
 * Builds the booster screen as a single ConstraintLayout. Every child comes from a lazy factory,
 * and the constructor forces the factories to attach the children. Static fields derive the shared
 * colours, margins and a translation from the application context's screen size. The constructor
 * uses these values to place the rain and rocket animations, two memory-size views, the overlay
 * animation, a content panel holding a card, and a finish button. Listeners such as
 * BoosterEndAnimatorListener and BoosterStateAnimatorListener later read these lazies and the
 * state delegates to move the sequence on.
 */
package animationlisteners;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.albevo.music.guidelines.R$color;
import com.albevo.music.modules.toolcenter.impl.R$string;
import com.albevo.music.modules.toolcenter.impl.ui.BoosterActivity;
import com.albevo.music.modules.toolcenter.impl.widget.MemorySizeView;

import kotlin.Lazy;
import app.flow.AppContext;
import app.util.dimen.ScreenMetrics;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import shape.ShapeDrawableBuilder;
import kotlin.reflect.KProperty;
import app.ui.view.TextViewExtKt;
import app.ui.view.ViewExtKt;

public final class BoosterView extends ConstraintLayout {
    /**
     * Property references handed to the delegates: index 0 describes memorySize and index 1
     * describes boosterState. The accessors below and BoosterStateAnimatorListener depend on this
     * order.
     */
    public static final KProperty<Object>[] delegatedProperties;
    public static final Companion companion;
    /**
     * Becomes this view's background in the constructor. It is parsed once when the class loads.
     */
    public static final int greenColor;
    public static final int blueColor;
    /**
     * These margins and overlayTranslation are computed once in the static block from AppContext.
     * They are never recomputed, even if the screen size later differs.
     */
    public static final int bottomMargin;
    public static final int topMargin;
    public static final int rocketContentMargin;
    public static final int rainTopMargin;
    public static final int overlayTopMargin;
    public static final float overlayTranslation;

    /**
     * Every Lazy here uses LazyThreadSafetyMode.NONE, which has no locking, so it must only be
     * touched from the thread that builds the view. The constructor forces all of them except
     * argbEvaluator.
     */
    public final Lazy rainAnimation;

    public final Lazy idleMemoryView;

    public final Lazy rocketAnimation;

    public final Lazy overlayAnimation;

    public final Lazy freeingMemoryView;

    public final Lazy contentLayout;

    public final Lazy cardContainer;

    public final Lazy finishButton;

    /**
     * Built from ArgbEvaluatorFactory on first getValue. The constructor never reads it.
     */
    public final Lazy argbEvaluator;

    /**
     * Delegate that holds the memory size. It starts at 0L and is given this view along with the
     * initial value.
     */
    public final FreeUpSizeProperty memorySizeProperty;

    /**
     * Delegate behind boosterState. BoosterStateAnimatorListener writes Finished through it
     * directly, without calling setBoosterState.
     */
    public final MemoryStateProperty boosterStateProperty;

    static {
        // Two references, one per delegated property. The descriptor strings name the Kotlin
        // getters each reference describes.
        KProperty[] properties = new KProperty[2];
        kotlin.jvm.internal.MutablePropertyReference1Impl memorySizeRef = new kotlin.jvm.internal.MutablePropertyReference1Impl(BoosterView.class, "memorySize", "getMemorySize()J", 0);
        Reflection.mutableProperty1(memorySizeRef);
        properties[0] = memorySizeRef;
        properties[1] = new kotlin.jvm.internal.MutablePropertyReference1Impl(BoosterView.class, "boosterState", "getBoosterState()Lcom/albevo/music/modules/toolcenter/impl/widget/BoosterState;", 0);
        delegatedProperties = properties;
        companion = new Companion();
        greenColor = Color.parseColor("#FF00CC81");
        blueColor = Color.parseColor("#FF1B92FF");
        // AppContext.appContext must be set before BoosterView is loaded. If it is null, the
        // Kotlin helper throws UninitializedPropertyAccessException, which surfaces as
        // ExceptionInInitializerError, and the class cannot be used afterwards.
        Context appContext1 = AppContext.appContext;
        if (appContext1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        // Example: on a 2000 px tall screen this is (int)(2000 * 0.116995074) = (int)233.99 = 233
        // px.
        bottomMargin = (int) (ScreenMetrics.getScreenHeight(appContext1) * 0.116995074F);
        Context appContext2 = AppContext.appContext;
        if (appContext2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        int statusBarHeight = ScreenMetrics.getStatusBarHeight(appContext2);
        Context appContext3 = AppContext.appContext;
        if (appContext3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        // Offset by the status bar height. With a 2000 px screen and a 60 px status bar, this is
        // 60 + (int)162.56 = 222 px.
        topMargin = statusBarHeight + (int) (ScreenMetrics.getScreenHeight(appContext3) * 0.08128079F);
        // The rocket and rain sit 30 dp above topMargin and the overlay 50 dp above it, each
        // converted through dpToPx.
        rocketContentMargin = topMargin - ScreenMetrics.dpToPx(30.0f);
        rainTopMargin = topMargin - ScreenMetrics.dpToPx(30.0f);
        overlayTopMargin = topMargin - ScreenMetrics.dpToPx(50.0f);
        Context appContext4 = AppContext.appContext;
        if (appContext4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        // Kept as a float and used as the freeing memory view's starting translationY. With a 2000
        // px screen it is about 197.04 px.
        overlayTranslation = ScreenMetrics.getScreenHeight(appContext4) * 0.098522164F;
    }

    /**
     * Reads through the delegate with reference 0. memorySizeProperty is assigned only at the very
     * end of the constructor, so calling this earlier would dereference a null field.
     */
    public final long getMemorySize() {
        return this.memorySizeProperty.getValue(this, delegatedProperties[0]);
    }

    public final void setMemorySize(long memorySize) {
        this.memorySizeProperty.setValue(this, delegatedProperties[0], memorySize);
    }

    public final BoosterState getBoosterState() {
        return this.boosterStateProperty.getValue(this, delegatedProperties[1]);
    }

    /**
     * Writes through reference 1, the same route BoosterStateAnimatorListener takes.
     */
    public final void setBoosterState(BoosterState boosterState) {
        this.boosterStateProperty.setValue(this, delegatedProperties[1], boosterState);
    }

    /**
     * Forces the lazy freeing view. BoosterEndAnimatorListener animates the returned instance, and
     * the constructor reads its id for the content panel's top constraint.
     */
    public final MemorySizeView getFreeingMemoryView() {
        return (MemorySizeView) this.freeingMemoryView.getValue();
    }

    public final LottieAnimationView getRocketAnimation() {
        return (LottieAnimationView) this.rocketAnimation.getValue();
    }

    /**
     * The two memory-view factories need the BoosterActivity itself. The other factories receive
     * the same context back through getContext().
     */
    public BoosterView(BoosterActivity context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Context context2 = getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        // Each factory only captures the context here. The views are created later, when the
        // constructor calls getValue.
        this.rocketAnimation = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new RocketAnimationFactory(context2));
        Context context3 = getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "context");
        this.rainAnimation = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new RainAnimationFactory(context3));
        Context context4 = getContext();
        Intrinsics.checkNotNullExpressionValue(context4, "context");
        this.overlayAnimation = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new FlowerAnimationViewFactory(context4));
        this.idleMemoryView = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new IdleMemoryViewFactory(context));
        this.freeingMemoryView = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new FreeingMemoryViewFactory(context));
        Context context5 = getContext();
        Intrinsics.checkNotNullExpressionValue(context5, "context");
        this.contentLayout = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ConstraintLayoutFactory(context5));
        Context context6 = getContext();
        Intrinsics.checkNotNullExpressionValue(context6, "context");
        this.cardContainer = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new FrameLayoutFactory(context6));
        Context context7 = getContext();
        Intrinsics.checkNotNullExpressionValue(context7, "context");
        this.finishButton = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new TextViewFactory(context7));
        this.argbEvaluator = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, ArgbEvaluatorFactory.INSTANCE);
        setBackgroundColor(greenColor);
        // Children are added in this order, and later ones draw on top: rain, rocket, idle memory
        // view, overlay, freeing memory view, content panel, finish button.
        View inflate = (LottieAnimationView) this.rainAnimation.getValue();
        LayoutParams layoutParams = new LayoutParams(0, 0);
        // -1 is MATCH_PARENT. The height is set to the screen width, so the area is square. A
        // value of 0 in topToTop, startToStart and endToEnd is the parent id.
        layoutParams.width = -1;
        Context context8 = inflate.getContext();
        Intrinsics.checkNotNullExpressionValue(context8, "context");
        layoutParams.height = ScreenMetrics.getScreenWidth(context8);
        layoutParams.topToTop = 0;
        layoutParams.startToStart = 0;
        layoutParams.endToEnd = 0;
        layoutParams.topMargin = rainTopMargin;
        inflate.setLayoutParams(layoutParams);
        ViewExtKt.setVisibilityState(inflate, false, false);
        addView(inflate);
        LottieAnimationView rocketAnimation = getRocketAnimation();
        LayoutParams layoutParams2 = new LayoutParams(0, 0);
        layoutParams2.width = -1;
        Context context9 = rocketAnimation.getContext();
        Intrinsics.checkNotNullExpressionValue(context9, "context");
        layoutParams2.height = ScreenMetrics.getScreenWidth(context9);
        layoutParams2.topToTop = 0;
        layoutParams2.startToStart = 0;
        layoutParams2.endToEnd = 0;
        layoutParams2.topMargin = rocketContentMargin;
        rocketAnimation.setLayoutParams(layoutParams2);
        ViewExtKt.setVisibilityState(rocketAnimation, false, false);
        Context context10 = rocketAnimation.getContext();
        Intrinsics.checkNotNullExpressionValue(context10, "context");
        // Starts one full screen height below its laid-out position, so it stays off-screen until
        // its translationY is brought back.
        rocketAnimation.setTranslationY(ScreenMetrics.getScreenHeight(context10));
        addView(rocketAnimation);
        View inflate2 = (MemorySizeView) this.idleMemoryView.getValue();
        LayoutParams layoutParams3 = new LayoutParams(0, 0);
        // -2 is WRAP_CONTENT. Constraining both start and end to the parent centres the view
        // horizontally, and it is pinned to the bottom by bottomMargin.
        layoutParams3.width = -2;
        layoutParams3.height = -2;
        layoutParams3.startToStart = 0;
        layoutParams3.endToEnd = 0;
        layoutParams3.bottomToBottom = 0;
        layoutParams3.bottomMargin = bottomMargin;
        inflate2.setLayoutParams(layoutParams3);
        // This view is not passed to setVisibilityState like its siblings. Alpha 0 alone keeps it
        // from showing.
        inflate2.setAlpha(0.0f);
        addView(inflate2);
        View value = (LottieAnimationView) this.overlayAnimation.getValue();
        LayoutParams layoutParams4 = new LayoutParams(0, 0);
        layoutParams4.width = -1;
        Context context11 = value.getContext();
        Intrinsics.checkNotNullExpressionValue(context11, "context");
        // The height is the screen width minus 30 dp, and the 15 dp start and end margins shrink
        // the width by the same 30 dp, so the overlay stays square.
        layoutParams4.height = ScreenMetrics.getScreenWidth(context11) - ScreenMetrics.dpToPx(30.0f);
        layoutParams4.startToStart = 0;
        layoutParams4.endToEnd = 0;
        layoutParams4.topToTop = 0;
        layoutParams4.topMargin = overlayTopMargin;
        layoutParams4.setMarginStart(ScreenMetrics.dpToPx(15.0f));
        layoutParams4.setMarginEnd(ScreenMetrics.dpToPx(15.0f));
        value.setLayoutParams(layoutParams4);
        ViewExtKt.setVisibilityState(value, false, false);
        addView(value);
        MemorySizeView freeingMemoryView2 = getFreeingMemoryView();
        LayoutParams layoutParams5 = new LayoutParams(0, 0);
        layoutParams5.width = -2;
        layoutParams5.height = -2;
        layoutParams5.startToStart = 0;
        layoutParams5.endToEnd = 0;
        layoutParams5.topToTop = 0;
        int topMargin2 = topMargin;
        layoutParams5.topMargin = topMargin2;
        freeingMemoryView2.setLayoutParams(layoutParams5);
        ViewExtKt.setVisibilityState(freeingMemoryView2, false, false);
        // Scale 0 plus a translationY of overlayTranslation form its starting pose.
        // BoosterEndAnimatorListener later moves translationY to dpToPx(0).
        freeingMemoryView2.setScaleX(0.0f);
        freeingMemoryView2.setScaleY(0.0f);
        freeingMemoryView2.setTranslationY(overlayTranslation);
        addView(freeingMemoryView2);
        ConstraintLayout value2 = (ConstraintLayout) this.contentLayout.getValue();
        LayoutParams layoutParams6 = new LayoutParams(0, 0);
        layoutParams6.width = -1;
        // Height 0 is MATCH_CONSTRAINT, so the panel fills the space between the bottom of the
        // freeing memory view and the top of the finish button. That space is reduced by a 40 dp
        // top margin and 15 dp side and bottom margins.
        layoutParams6.height = 0;
        layoutParams6.startToStart = 0;
        layoutParams6.endToEnd = 0;
        layoutParams6.topToBottom = getFreeingMemoryView().getId();
        // Reading finishButton here creates the button early. The same cached instance supplies
        // this id now and is added to the layout further down.
        layoutParams6.bottomToTop = ((TextView) this.finishButton.getValue()).getId();
        layoutParams6.setMargins(ScreenMetrics.dpToPx(15.0f), ScreenMetrics.dpToPx(40.0f), ScreenMetrics.dpToPx(15.0f), ScreenMetrics.dpToPx(15.0f));
        value2.setLayoutParams(layoutParams6);
        ViewExtKt.setVisibilityState(value2, false, false);
        value2.setAlpha(0.0f);
        addView(value2);
        // The card is added to the content panel, not to this view. It is pinned to the panel's
        // top with wrap-content height.
        ViewGroup layoutContainer = (ConstraintLayout) this.contentLayout.getValue();
        View inflate3 = (FrameLayout) this.cardContainer.getValue();
        LayoutParams layoutParams7 = new LayoutParams(0, 0);
        layoutParams7.width = -1;
        layoutParams7.height = -2;
        layoutParams7.startToStart = 0;
        layoutParams7.endToEnd = 0;
        layoutParams7.topToTop = 0;
        inflate3.setLayoutParams(layoutParams7);
        ViewExtKt.setBackgroundColorRes(R$color.music_guidelines_FFF2F3F5, inflate3);
        ViewExtKt.setRoundedOutline(inflate3, ScreenMetrics.dpToPx(4.0f));
        layoutContainer.addView(inflate3);
        TextView view = (TextView) this.finishButton.getValue();
        LayoutParams layoutParams8 = new LayoutParams(0, 0);
        layoutParams8.width = -1;
        layoutParams8.height = ScreenMetrics.dpToPx(44.0f);
        layoutParams8.startToStart = 0;
        layoutParams8.endToEnd = 0;
        layoutParams8.bottomToBottom = 0;
        // Keeps the existing top margin and sets 15 dp side and bottom margins. The button is 44
        // dp tall and pinned to the bottom.
        layoutParams8.setMargins(ScreenMetrics.dpToPx(15.0f), layoutParams8.topMargin, ScreenMetrics.dpToPx(15.0f), ScreenMetrics.dpToPx(15.0f));
        view.setAlpha(0.0f);
        view.setLayoutParams(layoutParams8);
        // The background uses corner radius 4 and a stroke of width 1 in the white colour
        // resource, the same resource later used for the text colour.
        ShapeDrawableBuilder shapeBuilder = new ShapeDrawableBuilder();
        shapeBuilder.setCornerRadius(4.0f, true);
        int whiteColorRes = R$color.music_guidelines_white;
        shapeBuilder.setStroke(whiteColorRes, 1.0f);
        view.setBackground(shapeBuilder.build());
        TextViewExtKt.setTextSizeSp(view, 16.0f);
        TextViewExtKt.applyBoldFont(view);
        TextViewExtKt.setTextColorRes(view, whiteColorRes);
        view.setGravity(Gravity.CENTER);
        TextViewExtKt.setTextRes(view, R$string.music_toolcenter_finish);
        ViewExtKt.setVisibilityState(view, false, false);
        addView(view);
        // The delegates are created last. Nothing earlier in the constructor may call the
        // memory-size or booster-state accessors, because these fields would still be null.
        Long initialValue = 0L;
        this.memorySizeProperty = new FreeUpSizeProperty(initialValue, this);
        this.boosterStateProperty = new MemoryStateProperty(this);
    }

    public static final class Companion {
    }
}
