/*
 * Creates a ConstraintLayout from the Context captured at construction, as a zero-argument Kotlin
 * function. invoke() fixes the requested type to ConstraintLayout and tests it against an ordered
 * list of supported view classes. The first equal class picks the creation call, and for
 * ConstraintLayout that call is JsonBuilder.createConstraintLayout. A type missing from the list
 * would end in an IllegalArgumentException instead of returning a view.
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
 * Extending Kotlin's Lambda and implementing Function0 lets this object be passed wherever a
 * no-argument Kotlin function is expected. Each invoke() runs the creation call again, and nothing
 * is cached in this class between calls.
 */
public final class ConstraintLayoutFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    /**
     * Context handed to whichever creation call the dispatch selects; it is assigned once in the
     * constructor and never changed.
     */
    public final Context $context;

    @Override
    public final Object invoke() {
        Context context = this.$context;
        // The requested type is a constant, so every invoke() resolves to the same branch of the
        // chain below.
        kotlin.reflect.KClass kClass = Reflection.getOrCreateKotlinClass(ConstraintLayout.class);
        // Pick the view factory that matches the requested view type
        ConstraintLayout constraintLayout;
        // Tests run top to bottom and stop at the first equal class. Kotlin class references are
        // equal only for the same Java class, so for ConstraintLayout the eleven tests from View
        // through LinearLayout all fail before the match.
        if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(View.class))) {
            constraintLayout = (ConstraintLayout) OutlineHelpers.newView(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(TextView.class))) {
            constraintLayout = (ConstraintLayout) (Object) android.support.v4.media.session.b_2.e(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(EditText.class))) {
            constraintLayout = (ConstraintLayout) (Object) androidx.constraintlayout.core.a_2.c(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(ImageView.class))) {
            constraintLayout = (ConstraintLayout) (Object) android.support.v4.media.a_2.b(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Barrier.class))) {
            constraintLayout = (ConstraintLayout) (Object) androidx.constraintlayout.core.a_2.d(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(SeekBar.class))) {
            constraintLayout = (ConstraintLayout) (Object) android.support.v4.media.session.h_2.a(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(DynamicNumber.class))) {
            constraintLayout = (ConstraintLayout) (Object) android.support.v4.media.d_2.d(context, null, 6);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(ProgressBar.class))) {
            constraintLayout = (ConstraintLayout) (Object) android.support.v4.media.d_2.b(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(RecyclerView.class))) {
            constraintLayout = (ConstraintLayout) (Object) android.support.v4.media.a_2.c(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(FrameLayout.class))) {
            constraintLayout = (ConstraintLayout) (Object) JsonBuilder.createFrameLayout(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(LinearLayout.class))) {
            constraintLayout = (ConstraintLayout) (Object) androidx.appcompat.widget.l_2.b(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(ConstraintLayout.class))) {
            // This is the branch that is taken. The declared return type of createConstraintLayout
            // already fits ConstraintLayout, so no cast is applied.
            constraintLayout = JsonBuilder.createConstraintLayout(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(StatusBarPlaceHolder.class))) {
            constraintLayout = (ConstraintLayout) (Object) androidx.appcompat.widget.l_2.d(context, null, 6);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(CollapsibleTextView.class))) {
            constraintLayout = (ConstraintLayout) (Object) android.support.v4.media.session.h_2.b(context, null);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(VideoSeekBar.class))) {
            // b_2.f is assigned without a cast, so its declared return type is ConstraintLayout or
            // a subclass of it.
            constraintLayout = android.support.v4.media.session.b_2.f(context, null);
        } else {
            // Reached only when none of the fifteen earlier classes matched. LottieAnimationView
            // is the last supported type, and any other type throws.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(LottieAnimationView.class))) {
                // The result of this call, given the class reference and the " not implement"
                // suffix, becomes the exception message.
                throw new IllegalArgumentException(android.support.v4.media.session.h_2.h(Reflection.getOrCreateKotlinClass(ConstraintLayout.class),
                        " not implement"));
            }
            constraintLayout = (ConstraintLayout) (Object) OutlineHelpers.newLottieView(context);
        }
        // Function0 erases the return type to Object, so callers cast the result back to
        // ConstraintLayout.
        return constraintLayout;
    }

    public ConstraintLayoutFactory(Context context) {
        // Arity 0 tells Kotlin's Lambda base class that this function takes no parameters, which
        // matches Function0.
        super(0);
        this.$context = context;
    }
}
