/*
 * Builds the TextView that shows the reward module's description in DailyTaskRewardDialog. The
 * dialog's descriptionView Lazy calls invoke once; the first read is in initView, where the
 * title's bottom constraint needs this view's id, and the view is reused after that. invoke takes
 * the context from its fragment. It runs a fixed requested class through a chain of comparisons
 * with widget classes, calls the first matching creator, and throws if no class matches.
 */
package app.calronia;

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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.albevo.music.foundation.widget.StatusBarPlaceHolder;
import com.albevo.music.foundation.widget.dynamicnumber.DynamicNumber;

import ui.collapse.CollapsibleTextView;
import app.seekbar.VideoSeekBar;
import json.JsonBuilder;

public final class DescriptionViewFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * The dialog that provides the context. It is read only inside invoke, so the factory can be
     * built with the dialog's fields before attachment.
     */
    public final Fragment fragment;

    // Creates the view matching the requested widget class
    @Override
    public final Object invoke() {
        // requireContext throws IllegalStateException on a detached fragment, so descriptionView
        // must first be read after attachment, as initView does.
        Context context = this.fragment.requireContext();
        // This is fixed to TextView, so each invoke resolves the chain identically.
        kotlin.reflect.KClass requestedClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TextView.class);
        TextView textView;
        // Comparisons stop at the first match. View fails and TextView, the second test, matches,
        // so the later branches are never reached for this factory.
        if (kotlin.jvm.internal.Intrinsics.areEqual(requestedClass, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(View.class))) {
            textView = (TextView) am.OutlineHelpers.newView(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(requestedClass, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TextView.class))) {
            // This is the branch taken. initView gives the returned view gray 14 sp centered text
            // and links it between the title and the plus view in the vertical chain.
            textView = android.support.v4.media.session.b_2.e(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(requestedClass, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EditText.class))) {
            textView = androidx.constraintlayout.core.a_2.c(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(requestedClass, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ImageView.class))) {
            textView = (TextView) (Object) android.support.v4.media.a_2.b(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(requestedClass, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Barrier.class))) {
            textView = (TextView) (Object) androidx.constraintlayout.core.a_2.d(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(requestedClass, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SeekBar.class))) {
            textView = (TextView) (Object) android.support.v4.media.session.h_2.a(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(requestedClass, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DynamicNumber.class))) {
            textView = (TextView) (Object) android.support.v4.media.d_2.d(context, null, 6);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(requestedClass, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ProgressBar.class))) {
            textView = (TextView) (Object) android.support.v4.media.d_2.b(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(requestedClass, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RecyclerView.class))) {
            textView = (TextView) (Object) android.support.v4.media.a_2.c(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(requestedClass, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FrameLayout.class))) {
            textView = (TextView) (Object) JsonBuilder.createFrameLayout(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(requestedClass, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LinearLayout.class))) {
            textView = (TextView) (Object) androidx.appcompat.widget.l_2.b(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(requestedClass, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ConstraintLayout.class))) {
            textView = (TextView) (Object) JsonBuilder.createConstraintLayout(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(requestedClass, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StatusBarPlaceHolder.class))) {
            textView = (TextView) (Object) androidx.appcompat.widget.l_2.d(context, null, 6);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(requestedClass, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CollapsibleTextView.class))) {
            textView = android.support.v4.media.session.h_2.b(context, null);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(requestedClass, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(VideoSeekBar.class))) {
            textView = (TextView) (Object) android.support.v4.media.session.b_2.f(context, null);
        } else {
            if (!kotlin.jvm.internal.Intrinsics.areEqual(requestedClass, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LottieAnimationView.class))) {
                // Thrown only when the requested class equals none of the listed classes, Lottie
                // included. The message is made from that class and " not implement".
                throw new IllegalArgumentException(android.support.v4.media.session.h_2.h(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TextView.class),
                        " not implement"));
            }
            textView = (TextView) (Object) am.OutlineHelpers.newLottieView(context);
        }
        // Returned as Object for Function0; initView casts the Lazy value to TextView.
        return textView;
    }

    public DescriptionViewFactory(Fragment fragment) {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
        this.fragment = fragment;
    }
}
