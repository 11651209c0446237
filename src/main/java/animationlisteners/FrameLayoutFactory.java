/*
 * Produces a FrameLayout from a captured Context through a zero-argument Kotlin function. invoke()
 * fixes the requested type to FrameLayout and walks an ordered chain of class comparisons. The
 * tenth comparison is the first that matches, so JsonBuilder.createFrameLayout supplies the view.
 * A type outside the chain would raise IllegalArgumentException instead of yielding null.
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
 * Implements Function0 through Kotlin's Lambda base, so invoking it needs no arguments and returns
 * a fresh call to the creation method each time.
 */
public final class FrameLayoutFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    /**
     * Context for the creation call, fixed at construction and shared by every invoke() on this
     * instance.
     */
    public final Context $context;

    @Override
    public final Object invoke() {
        Context context = this.$context;
        // The request type is a constant, so every call takes the same path: the first nine tests
        // fail, then the FrameLayout test matches.
        kotlin.reflect.KClass kClass = Reflection.getOrCreateKotlinClass(FrameLayout.class);
        // Pick the view factory that matches the requested view type
        FrameLayout frameLayout;
        // The checks are ordered and the first equal class wins, so a class listed twice would
        // only ever reach its first branch.
        if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(View.class))) {
            frameLayout = (FrameLayout) OutlineHelpers.newView(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(TextView.class))) {
            frameLayout = (FrameLayout) (Object) android.support.v4.media.session.b_2.e(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(EditText.class))) {
            frameLayout = (FrameLayout) (Object) androidx.constraintlayout.core.a_2.c(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(ImageView.class))) {
            frameLayout = (FrameLayout) (Object) android.support.v4.media.a_2.b(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Barrier.class))) {
            frameLayout = (FrameLayout) (Object) androidx.constraintlayout.core.a_2.d(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(SeekBar.class))) {
            frameLayout = (FrameLayout) (Object) android.support.v4.media.session.h_2.a(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(DynamicNumber.class))) {
            frameLayout = (FrameLayout) (Object) android.support.v4.media.d_2.d(context, null, 6);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(ProgressBar.class))) {
            frameLayout = (FrameLayout) (Object) android.support.v4.media.d_2.b(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(RecyclerView.class))) {
            frameLayout = (FrameLayout) (Object) android.support.v4.media.a_2.c(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(FrameLayout.class))) {
            // This is the matching branch. createFrameLayout is declared to return a
            // FrameLayout-compatible type, so no cast is applied.
            frameLayout = JsonBuilder.createFrameLayout(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(LinearLayout.class))) {
            frameLayout = (FrameLayout) (Object) androidx.appcompat.widget.l_2.b(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(ConstraintLayout.class))) {
            frameLayout = (FrameLayout) (Object) JsonBuilder.createConstraintLayout(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(StatusBarPlaceHolder.class))) {
            frameLayout = (FrameLayout) (Object) androidx.appcompat.widget.l_2.d(context, null, 6);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(CollapsibleTextView.class))) {
            frameLayout = (FrameLayout) (Object) android.support.v4.media.session.h_2.b(context, null);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(VideoSeekBar.class))) {
            frameLayout = (FrameLayout) (Object) android.support.v4.media.session.b_2.f(context, null);
        } else {
            // Not reached for FrameLayout. It handles LottieAnimationView and is where any type
            // missing from the chain fails with the " not implement" message.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(LottieAnimationView.class))) {
                throw new IllegalArgumentException(android.support.v4.media.session.h_2.h(Reflection.getOrCreateKotlinClass(FrameLayout.class),
                        " not implement"));
            }
            frameLayout = (FrameLayout) (Object) OutlineHelpers.newLottieView(context);
        }
        // Returned as Object because of Function0's erased signature; callers cast it back to
        // FrameLayout.
        return frameLayout;
    }

    public FrameLayoutFactory(Context context) {
        // Passing 0 to Lambda records that the function has no parameters.
        super(0);
        this.$context = context;
    }
}
