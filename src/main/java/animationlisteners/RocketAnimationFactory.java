/*
 * Lazy factory behind BoosterView's rocketAnimation, which getRocketAnimation exposes. On invoke
 * it produces a LottieAnimationView, loads the rocket asset, sets it to loop without end and
 * installs DismissErrorCallbackC as its failure listener. The view comes from a chain that matches
 * a fixed target class, LottieAnimationView, against a list of widget classes and calls the
 * creator for the first equal one. BoosterView then places the result one screen height below its
 * slot and hides it.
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

import ui.collapse.CollapsibleTextView;
import json.JsonBuilder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.seekbar.VideoSeekBar;

public final class RocketAnimationFactory extends Lambda implements Function0 {
    public final Context $context;

    public RocketAnimationFactory(Context context) {
        super(0);
        this.$context = context;
    }

    @Override
    public Object invoke() {
        LottieAnimationView lottieAnimationView;
        // The context captured at construction. BoosterView passes its own getContext() here.
        Context ctx = $context;
        // Creates the view matching the requested view type
        kotlin.reflect.KClass kClass = Reflection.getOrCreateKotlinClass(com.airbnb.lottie.LottieAnimationView.class);
        // Evaluated in order until a KClass matches. Because kClass is LottieAnimationView and no
        // earlier entry equals it, control reaches the branch that calls
        // am.OutlineHelpers.newLottieView.
        if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(View.class))) {
            lottieAnimationView = (LottieAnimationView) am.OutlineHelpers.newView(ctx);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(TextView.class))) {
            lottieAnimationView = (LottieAnimationView) (Object) android.support.v4.media.session.b_2.e(ctx);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(EditText.class))) {
            lottieAnimationView = (LottieAnimationView) (Object) androidx.constraintlayout.core.a_2.c(ctx);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(ImageView.class))) {
            lottieAnimationView = (LottieAnimationView) android.support.v4.media.a_2.b(ctx);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Barrier.class))) {
            lottieAnimationView = (LottieAnimationView) (Object) androidx.constraintlayout.core.a_2.d(ctx);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(SeekBar.class))) {
            lottieAnimationView = (LottieAnimationView) (Object) android.support.v4.media.session.h_2.a(ctx);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(DynamicNumber.class))) {
            lottieAnimationView = (LottieAnimationView) (Object) android.support.v4.media.d_2.d(ctx, null, 6);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(ProgressBar.class))) {
            lottieAnimationView = (LottieAnimationView) (Object) android.support.v4.media.d_2.b(ctx);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(RecyclerView.class))) {
            lottieAnimationView = (LottieAnimationView) (Object) android.support.v4.media.a_2.c(ctx);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(FrameLayout.class))) {
            lottieAnimationView = (LottieAnimationView) (Object) JsonBuilder.createFrameLayout(ctx);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(LinearLayout.class))) {
            lottieAnimationView = (LottieAnimationView) (Object) androidx.appcompat.widget.l_2.b(ctx);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(ConstraintLayout.class))) {
            lottieAnimationView = (LottieAnimationView) (Object) JsonBuilder.createConstraintLayout(ctx);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(StatusBarPlaceHolder.class))) {
            lottieAnimationView = (LottieAnimationView) (Object) androidx.appcompat.widget.l_2.d(ctx, null, 6);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(CollapsibleTextView.class))) {
            lottieAnimationView = (LottieAnimationView) (Object) android.support.v4.media.session.h_2.b(ctx, null);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(VideoSeekBar.class))) {
            lottieAnimationView = (LottieAnimationView) (Object) android.support.v4.media.session.b_2.f(ctx, null);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(com.airbnb.lottie.LottieAnimationView.class))) {
            // This creator's return type is already LottieAnimationView, so no cast is needed in
            // this branch.
            lottieAnimationView = am.OutlineHelpers.newLottieView(ctx);
        } else {
            // Taken only if no listed class matches. The exception message joins the target class
            // with the text " not implement".
            throw new IllegalArgumentException(android.support.v4.media.session.h_2.h(Reflection.getOrCreateKotlinClass(com.airbnb.lottie.LottieAnimationView.class), " not implement"));
        }

        // Lottie looks this name up as an asset file. Playback is not started here.
        lottieAnimationView.setAnimation("music_toolcenter_rocket.json");
        // -1 is Lottie's infinite repeat count, so once started the rocket animation repeats until
        // it is stopped.
        lottieAnimationView.setRepeatCount(-1);
        // Load errors are routed to DismissErrorCallbackC instead of Lottie's default failure
        // listener.
        lottieAnimationView.setFailureListener(DismissErrorCallbackC.INSTANCE);
        // BoosterView's Lazy keeps this instance, so every later getRocketAnimation call returns
        // the same view.
        return lottieAnimationView;
    }
}
