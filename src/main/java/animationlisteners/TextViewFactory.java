/*
 * Creates a TextView for a captured Context through a zero-argument Kotlin function. invoke()
 * compares the fixed request type TextView against an ordered list of supported view classes. The
 * second comparison matches, so b_2.e(context) creates the view and none of the later tests are
 * evaluated. A type absent from the list would raise IllegalArgumentException.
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
 * As a Kotlin Lambda implementing Function0, it is called with no arguments, and each call runs
 * the creation step anew.
 */
public final class TextViewFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    /**
     * Context supplied to the creation call; it is set once by the constructor.
     */
    public final Context $context;

    @Override
    public final Object invoke() {
        Context context = this.$context;
        // With the request fixed at TextView.class, only the View test runs before the match.
        kotlin.reflect.KClass kClass = Reflection.getOrCreateKotlinClass(TextView.class);
        // Pick the view factory that matches the requested view type
        TextView textView;
        // View is a superclass of TextView, but this test checks that the class references are
        // equal, not that one type can be assigned to the other, so the branch is skipped.
        if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(View.class))) {
            textView = (TextView) OutlineHelpers.newView(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(TextView.class))) {
            // This is the branch that is taken. It is assigned without a cast, so b_2.e is
            // declared to return TextView or a subclass.
            textView = android.support.v4.media.session.b_2.e(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(EditText.class))) {
            // Like the CollapsibleTextView branch, this one needs no cast, because its call is
            // declared to return a TextView-compatible type.
            textView = androidx.constraintlayout.core.a_2.c(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(ImageView.class))) {
            textView = (TextView) (Object) android.support.v4.media.a_2.b(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Barrier.class))) {
            textView = (TextView) (Object) androidx.constraintlayout.core.a_2.d(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(SeekBar.class))) {
            textView = (TextView) (Object) android.support.v4.media.session.h_2.a(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(DynamicNumber.class))) {
            textView = (TextView) (Object) android.support.v4.media.d_2.d(context, null, 6);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(ProgressBar.class))) {
            textView = (TextView) (Object) android.support.v4.media.d_2.b(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(RecyclerView.class))) {
            textView = (TextView) (Object) android.support.v4.media.a_2.c(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(FrameLayout.class))) {
            textView = (TextView) (Object) JsonBuilder.createFrameLayout(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(LinearLayout.class))) {
            textView = (TextView) (Object) androidx.appcompat.widget.l_2.b(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(ConstraintLayout.class))) {
            textView = (TextView) (Object) JsonBuilder.createConstraintLayout(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(StatusBarPlaceHolder.class))) {
            textView = (TextView) (Object) androidx.appcompat.widget.l_2.d(context, null, 6);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(CollapsibleTextView.class))) {
            textView = android.support.v4.media.session.h_2.b(context, null);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(VideoSeekBar.class))) {
            textView = (TextView) (Object) android.support.v4.media.session.b_2.f(context, null);
        } else {
            // Only LottieAnimationView gets past this test. Any class not listed above ends in the
            // exception.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(LottieAnimationView.class))) {
                throw new IllegalArgumentException(android.support.v4.media.session.h_2.h(Reflection.getOrCreateKotlinClass(TextView.class),
                        " not implement"));
            }
            textView = (TextView) (Object) OutlineHelpers.newLottieView(context);
        }
        // Function0 requires an Object return, so the caller must cast the result back to
        // TextView.
        return textView;
    }

    public TextViewFactory(Context context) {
        // Arity 0 marks the lambda as taking no parameters.
        super(0);
        this.$context = context;
    }
}
