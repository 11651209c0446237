/*
 * Zero-argument function that builds the animation view for SlideHintDialog's lazy lottieView
 * delegate. On invoke it reads the fragment's context, compares a fixed Kotlin class against a
 * chain of widget types, and calls the creator paired with the first match. If nothing matches, it
 * throws IllegalArgumentException. The class is hard-coded to LottieAnimationView, so every call
 * falls through to the final branch and returns the result of Strings.createLottieView. It must be
 * invoked only once the fragment is attached, because requireContext runs first.
 */
package video.guide;

import android.content.Context;
import android.support.v4.media.session.h_2;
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

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.seekbar.VideoSeekBar;

import json.JsonBuilder;

import com.airbnb.lottie.LottieAnimationView;
import com.albevo.music.foundation.widget.StatusBarPlaceHolder;
import com.albevo.music.foundation.widget.dynamicnumber.DynamicNumber;

import kotlin.jvm.functions.Function0;

import ui.collapse.CollapsibleTextView;

import views.Strings;

public final class LottieViewFactory extends Lambda implements Function0 {
    /**
     * The fragment is stored instead of a context because SlideHintDialog builds this factory in a
     * field initializer, before the fragment has any context. The context is read only when invoke
     * runs.
     */
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        // requireContext throws IllegalStateException when the fragment is not attached. Reading
        // the lazy delegate too early fails here instead of producing a view without a context.
        Context context = this.fragment.requireContext();
        // Creates the view through the factory that matches the requested view type
        KClass type = Reflection.getOrCreateKotlinClass(LottieAnimationView.class);
        // Every branch assigns to this LottieAnimationView-typed local. The dialog later reads it
        // through getLottieView as exactly that type.
        LottieAnimationView view;
        // Intrinsics.areEqual is a null-safe equals on KClass objects. Each listed class is
        // distinct, so at most one branch can match and their order never changes the result.
        if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(View.class))) {
            view = (LottieAnimationView) Strings.createView(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(TextView.class))) {
            view = (LottieAnimationView) (Object) android.support.v4.media.session.b_2.e(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(EditText.class))) {
            view = (LottieAnimationView) (Object) androidx.constraintlayout.core.a_2.c(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(ImageView.class))) {
            view = (LottieAnimationView) android.support.v4.media.a_2.b(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(Barrier.class))) {
            view = (LottieAnimationView) (Object) androidx.constraintlayout.core.a_2.d(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(SeekBar.class))) {
            view = (LottieAnimationView) (Object) h_2.a(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(DynamicNumber.class))) {
            view = (LottieAnimationView) (Object) android.support.v4.media.d_2.d(context, null, 6);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(ProgressBar.class))) {
            view = (LottieAnimationView) (Object) android.support.v4.media.d_2.b(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(RecyclerView.class))) {
            view = (LottieAnimationView) (Object) android.support.v4.media.a_2.c(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(FrameLayout.class))) {
            view = (LottieAnimationView) (Object) JsonBuilder.createFrameLayout(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(LinearLayout.class))) {
            view = (LottieAnimationView) (Object) androidx.appcompat.widget.l_2.b(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(ConstraintLayout.class))) {
            view = (LottieAnimationView) (Object) JsonBuilder.createConstraintLayout(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(StatusBarPlaceHolder.class))) {
            view = (LottieAnimationView) (Object) androidx.appcompat.widget.l_2.d(context, null, 6);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(CollapsibleTextView.class))) {
            view = (LottieAnimationView) (Object) h_2.b(context, null);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(VideoSeekBar.class))) {
            view = (LottieAnimationView) (Object) android.support.v4.media.session.b_2.f(context, null);
        } else {
            // This point is reached only by a type that matches none of the listed widget classes.
            // Anything other than LottieAnimationView ends in the exception instead of returning
            // null.
            if (!Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(LottieAnimationView.class))) {
                throw new IllegalArgumentException(h_2.h(Reflection.getOrCreateKotlinClass(LottieAnimationView.class), " not implement"));
            }
            // Because the class is fixed to LottieAnimationView, every comparison above is false
            // and each call lands here. The creator's result needs no cast.
            view = Strings.createLottieView(context);
        }
        return view;
    }

    /**
     * super(0) records an arity of zero, matching Function0's invoke with no arguments.
     */
    public LottieViewFactory(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
