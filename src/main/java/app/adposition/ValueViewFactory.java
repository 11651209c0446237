/*
 * Zero-argument Kotlin lambda used as the initializer of TopicProgressView's valueView lazy
 * delegate, which is first read while the seek bar's constraints are set up. invoke puts
 * TextView's KClass in viewType, compares it with each supported widget KClass in a fixed order,
 * and returns the value of the equal branch's call; unlisted classes raise
 * IllegalArgumentException. The body matches the label factory, so both text views come from the
 * same branch call.
 */
package app.adposition;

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
import ui.collapse.CollapsibleTextView;
import views.Strings;

/**
 * Function0 so kotlin.LazyKt.lazy can take it; the lambda only builds the view, while sizing and
 * text style are applied by TopicProgressView after creation.
 */
public final class ValueViewFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Context from the owning view's getContext(), passed to the chosen branch's call.
     */
    public final Context $context;

    public ValueViewFactory(Context context) {
        // Arity 0, as Function0 requires.
        super(0);
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        // TextView requested: the first test (View) fails, the second (TextView) matches, and its
        // call's value becomes the result.
        kotlin.reflect.KClass viewType = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TextView.class);
        Context context = this.$context;

        TextView newView;
        // Exact match only: areEqual on KClass values does not treat TextView as equal to its
        // supertype View.
        if (kotlin.jvm.internal.Intrinsics.areEqual(viewType, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(View.class))) {
            newView = (TextView) Strings.createView(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewType, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TextView.class))) {
            // Result branch; the call's value is taken as a TextView with no cast.
            newView = android.support.v4.media.session.b_2.e(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewType, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EditText.class))) {
            newView = androidx.constraintlayout.core.a_2.c(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewType, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ImageView.class))) {
            // Cast through Object because ImageView is not related to TextView, and Java rejects
            // the direct cast at compile time.
            newView = (TextView) (Object) android.support.v4.media.a_2.b(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewType, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Barrier.class))) {
            newView = (TextView) (Object) androidx.constraintlayout.core.a_2.d(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewType, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SeekBar.class))) {
            newView = (TextView) (Object) android.support.v4.media.session.h_2.a(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewType, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DynamicNumber.class))) {
            newView = (TextView) (Object) android.support.v4.media.d_2.d(context, null, 6);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewType, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ProgressBar.class))) {
            newView = (TextView) (Object) android.support.v4.media.d_2.b(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewType, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RecyclerView.class))) {
            newView = (TextView) (Object) android.support.v4.media.a_2.c(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewType, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FrameLayout.class))) {
            newView = (TextView) (Object) JsonBuilder.createFrameLayout(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewType, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LinearLayout.class))) {
            newView = (TextView) (Object) androidx.appcompat.widget.l_2.b(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewType, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ConstraintLayout.class))) {
            newView = (TextView) (Object) JsonBuilder.createConstraintLayout(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewType, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StatusBarPlaceHolder.class))) {
            newView = (TextView) (Object) androidx.appcompat.widget.l_2.d(context, null, 6);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewType, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CollapsibleTextView.class))) {
            // No cast is written, so the compiler accepts this call's value as a TextView.
            newView = android.support.v4.media.session.h_2.b(context, null);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewType, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(VideoSeekBar.class))) {
            newView = (TextView) (Object) android.support.v4.media.session.b_2.f(context, null);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewType, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LottieAnimationView.class))) {
            newView = (TextView) (Object) Strings.createLottieView(context);
        } else {
            // The final else covers every unlisted class, which also means newView is assigned on
            // every path that reaches the return.
            throw new IllegalArgumentException(android.support.v4.media.session.h_2.h(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TextView.class), " not implement"));
        }

        // Returned as Object; TopicProgressView casts it to TextView at each read of the delegate.
        return newView;
    }
}
