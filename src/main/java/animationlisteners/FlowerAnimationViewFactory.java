/*
 * Builds a LottieAnimationView loaded with the flower animation, as a zero-argument Kotlin
 * function bound to a Context. invoke() runs the same class-comparison chain as the sibling view
 * factories, with LottieAnimationView as the requested type. That type passes all fifteen explicit
 * tests without a match and lands in the final else, where OutlineHelpers.newLottieView makes the
 * view. The view then gets its animation asset and a failure listener before it is returned.
 */
package animationlisteners;

import android.content.Context;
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

import com.airbnb.lottie.LottieAnimationView;
import com.albevo.music.foundation.widget.StatusBarPlaceHolder;
import com.albevo.music.foundation.widget.dynamicnumber.DynamicNumber;

import app.seekbar.VideoSeekBar;
import json.JsonBuilder;
import kotlin.jvm.internal.Reflection;
import ui.collapse.CollapsibleTextView;
import am.OutlineHelpers;

/**
 * Each call to invoke() repeats both the dispatch and the configuration; no view is held between
 * calls in this class.
 */
public final class FlowerAnimationViewFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    /**
     * Captured Context, read at the start of every invoke() and passed to the chosen creation
     * call.
     */
    public final Context $context;

    @Override
    public final Object invoke() {
        Context context = this.$context;
        // LottieAnimationView is equal to none of the explicit else-if classes, so control always
        // reaches the final else block.
        kotlin.reflect.KClass kClass = Reflection.getOrCreateKotlinClass(LottieAnimationView.class);
        // Pick the view factory that matches the requested view type
        LottieAnimationView lottieAnimationView;
        if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(View.class))) {
            lottieAnimationView = (LottieAnimationView) OutlineHelpers.newView(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(TextView.class))) {
            lottieAnimationView = (LottieAnimationView) (Object) android.support.v4.media.session.b_2.e(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(EditText.class))) {
            lottieAnimationView = (LottieAnimationView) (Object) androidx.constraintlayout.core.a_2.c(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(ImageView.class))) {
            lottieAnimationView = (LottieAnimationView) android.support.v4.media.a_2.b(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Barrier.class))) {
            lottieAnimationView = (LottieAnimationView) (Object) androidx.constraintlayout.core.a_2.d(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(SeekBar.class))) {
            lottieAnimationView = (LottieAnimationView) (Object) android.support.v4.media.session.h_2.a(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(DynamicNumber.class))) {
            lottieAnimationView = (LottieAnimationView) (Object) android.support.v4.media.d_2.d(context, null, 6);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(ProgressBar.class))) {
            lottieAnimationView = (LottieAnimationView) (Object) android.support.v4.media.d_2.b(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(RecyclerView.class))) {
            lottieAnimationView = (LottieAnimationView) (Object) android.support.v4.media.a_2.c(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(FrameLayout.class))) {
            lottieAnimationView = (LottieAnimationView) (Object) JsonBuilder.createFrameLayout(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(LinearLayout.class))) {
            lottieAnimationView = (LottieAnimationView) (Object) androidx.appcompat.widget.l_2.b(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(ConstraintLayout.class))) {
            lottieAnimationView = (LottieAnimationView) (Object) JsonBuilder.createConstraintLayout(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(StatusBarPlaceHolder.class))) {
            lottieAnimationView = (LottieAnimationView) (Object) androidx.appcompat.widget.l_2.d(context, null, 6);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(CollapsibleTextView.class))) {
            lottieAnimationView = (LottieAnimationView) (Object) android.support.v4.media.session.h_2.b(context, null);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(VideoSeekBar.class))) {
            lottieAnimationView = (LottieAnimationView) (Object) android.support.v4.media.session.b_2.f(context, null);
        } else {
            // For this kClass the negated test is false, so the throw is skipped and newLottieView
            // runs.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(LottieAnimationView.class))) {
                // This path applies only to request types absent from the chain; the message comes
                // from the class reference and the " not implement" suffix.
                throw new IllegalArgumentException(android.support.v4.media.session.h_2.h(Reflection.getOrCreateKotlinClass(LottieAnimationView.class),
                        " not implement"));
            }
            // No cast is needed here, because newLottieView's declared return type fits
            // LottieAnimationView directly.
            lottieAnimationView = OutlineHelpers.newLottieView(context);
        }
        // Placed after the if-chain so that it applies to the view from any branch. Lottie's
        // setAnimation(String) treats the string as the name of an asset file.
        lottieAnimationView.setAnimation("music_toolcenter_flower.json");
        // Replaces Lottie's default failure handling, so a failed load of the asset goes to
        // DismissErrorCallback.INSTANCE. That single shared instance serves every view this
        // factory builds.
        lottieAnimationView.setFailureListener(DismissErrorCallback.INSTANCE);
        // The configured view is returned as Object to match Function0, so the caller must cast it
        // back.
        return lottieAnimationView;
    }

    public FlowerAnimationViewFactory(Context context) {
        // Zero arity declares that the lambda takes no arguments, which matches Function0.
        super(0);
        this.$context = context;
    }
}
