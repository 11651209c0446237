/*
 * Dialog that shows a swipe hint: a Lottie animation stacked above bold white tip text, which
 * dismisses itself once the animation ends. Both views come from single-thread lazy delegates
 * whose factories need the fragment's context, and initView is where they are first read. Each
 * view constrains to the other, and the animation sets a packed vertical chain, so the pair stays
 * together and centered vertically in the root. The background is dimmed at 0.75, and a touch
 * outside cancels the dialog.
 */
package video.guide;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import android.view.Gravity;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.view.TextViewExtKt;

import app.util.dimen.ScreenMetrics;

import box.ErrorCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.albevo.music.modules.video.impl.R$string;

import dialog.BaseDialogFragment;

public final class SlideHintDialog extends BaseDialogFragment {
    public static final int initialState;
    /**
     * LazyThreadSafetyMode.NONE skips synchronization. These delegates rely on being read from a
     * single thread, which is the thread that runs initView.
     */
    public final Lazy lottieView$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LottieViewFactory(this));
    public final Lazy tipView$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TipViewFactory(this));

    static {
        initialState = 0;
    }

    @Override
    public final void initView() {
        ViewGroup rootView = this.getRootView();
        View lottieView = this.getLottieView();
        // The 0,0 arguments are overwritten right away by the dp-derived size of 200 by 200.
        ConstraintLayout.LayoutParams lottieParams = new ConstraintLayout.LayoutParams(0, 0);
        ((ViewGroup.LayoutParams)lottieParams).width = ScreenMetrics.dpToPx(200.0F);
        ((ViewGroup.LayoutParams)lottieParams).height = ScreenMetrics.dpToPx(200.0F);
        lottieParams.topToTop = 0;
        lottieParams.startToStart = 0;
        lottieParams.endToEnd = 0;
        // Reading tipView here creates the text view early, so its id exists for this constraint
        // before the text view is configured or added.
        lottieParams.bottomToTop = ((TextView)this.tipView$delegate.getValue()).getId();
        // A value of 2 is CHAIN_PACKED. The animation and text form one vertical chain, packed
        // together between the top and bottom of the parent.
        lottieParams.verticalChainStyle = 2;
        lottieView.setLayoutParams((android.view.ViewGroup.LayoutParams)lottieParams);
        this.getLottieView().setAnimation("music_video_slide.json");
        // A repeat count of 2 plays the animation three times in total, and only then does
        // onAnimationEnd fire.
        this.getLottieView().setRepeatCount(2);
        LottieAnimationView lottie = this.getLottieView();
        // The dialog closes itself once the animation has finished
        AnimatorListenerAdapter endListener = new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                // dismissAllowingStateLoss avoids the IllegalStateException that dismiss() throws
                // if the animation ends after the host has saved its state.
                SlideHintDialog.this.dismissAllowingStateLoss();
            }
        };
        lottie.addAnimatorListener((Animator.AnimatorListener)endListener);
        lottie.setFailureListener(new ErrorCallback(1));
        // The listener is attached before playAnimation, so no end event can be missed.
        lottie.playAnimation();
        rootView.addView(lottieView);
        TextView tipView = (TextView)this.tipView$delegate.getValue();
        ConstraintLayout.LayoutParams tipParams = new ConstraintLayout.LayoutParams(0, 0);
        // The 0,0 constructor values are replaced with -2, which is WRAP_CONTENT, for both
        // dimensions.
        tipParams.width = -2;
        tipParams.height = -2;
        // This closes the chain: the text's top constraint points back at the animation, which
        // already points its bottom at the text.
        tipParams.topToBottom = this.getLottieView().getId();
        tipParams.startToStart = 0;
        tipParams.endToEnd = 0;
        tipParams.bottomToBottom = 0;
        // Start, top and end get 15 dp margins, and the bottom keeps its current value. Inside the
        // packed chain, the top margin sets the gap between animation and text.
        tipParams.setMargins(ScreenMetrics.dpToPx(15.0F), ScreenMetrics.dpToPx(15.0F), ScreenMetrics.dpToPx(15.0F), tipParams.bottomMargin);
        tipView.setLayoutParams(tipParams);
        TextViewExtKt.setTextRes(tipView, R$string.music_video_tip_swipe);
        TextViewExtKt.setTextSizeSp(tipView, 16.0F);
        TextViewExtKt.applyBoldFont(tipView);
        TextViewExtKt.setTextColorRes(tipView, com.albevo.music.guidelines.R$color.music_guidelines_white);
        tipView.setGravity(Gravity.CENTER_HORIZONTAL);
        rootView.addView(tipView);
    }

    @Override
    public final float getDimAmount() {
        // Fixed dim amount for the dialog background, on a 0 to 1 scale.
        return 0.75F;
    }

    @Override
    public final boolean isCancelableOnTouchOutside() {
        return true;
    }

    public final LottieAnimationView getLottieView() {
        return (LottieAnimationView)this.lottieView$delegate.getValue();
    }
}
