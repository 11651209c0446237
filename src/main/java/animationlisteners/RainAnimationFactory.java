/*
 * Lazy factory behind BoosterView's rainAnimation. On invoke it produces a LottieAnimationView,
 * loads the rain asset, sets it to repeat without end and installs DismissErrorCallbackB as its
 * failure listener. The view comes from a chain that compares a fixed target class,
 * LottieAnimationView, against a list of widget classes and calls the creator paired with the
 * first match. BoosterView then sizes, positions and hides the result before adding it.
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

public final class RainAnimationFactory extends Lambda implements Function0 {
    public final Context $context;

    public RainAnimationFactory(Context context) {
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
        // The comparisons run top to bottom and stop at the first equal KClass. kClass is
        // LottieAnimationView and none of the earlier classes equal it, so control reaches the
        // branch that calls am.OutlineHelpers.newLottieView.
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
            // The creator in this branch already returns a LottieAnimationView, so it is the one
            // branch that assigns without a cast.
            lottieAnimationView = am.OutlineHelpers.newLottieView(ctx);
        } else {
            // Reached only when no listed class matches. The message joins the target class with
            // the text " not implement".
            throw new IllegalArgumentException(android.support.v4.media.session.h_2.h(Reflection.getOrCreateKotlinClass(com.airbnb.lottie.LottieAnimationView.class), " not implement"));
        }

        // Lottie resolves this name as a file in the app's assets. This factory does not start
        // playback.
        lottieAnimationView.setAnimation("music_toolcenter_rain.json");
        // -1 is Lottie's infinite repeat count, so once played the rain loops until it is stopped.
        lottieAnimationView.setRepeatCount(-1);
        // Load failures go to DismissErrorCallbackB instead of Lottie's default failure listener.
        lottieAnimationView.setFailureListener(DismissErrorCallbackB.INSTANCE);
        // The Lazy in BoosterView caches this instance, so later getValue calls return the same
        // view.
        return lottieAnimationView;
    }
}
