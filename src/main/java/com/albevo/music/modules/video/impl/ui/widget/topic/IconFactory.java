/*
 * Supplies the small topic-icon ImageView for TopicToolbar through a Lazy, so it is created when
 * iconView is first read, which getIconView does. invoke fixes the wanted type as ImageView,
 * compares it in turn with each view class it knows, and calls the matching creator with the
 * stored Context. If nothing matches and the class is not LottieAnimationView, it throws
 * IllegalArgumentException. The toolbar sets size, scale type and constraints, and DataObserver
 * later loads the cover image into this view.
 */
package com.albevo.music.modules.video.impl.ui.widget.topic;

import views.Strings;

import android.content.Context;
import android.support.v4.media.session.b_2;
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
import androidx.recyclerview.widget.RecyclerView;

import ui.collapse.CollapsibleTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.albevo.music.foundation.widget.StatusBarPlaceHolder;
import com.albevo.music.foundation.widget.dynamicnumber.DynamicNumber;

import app.seekbar.VideoSeekBar;

import kotlin.jvm.functions.Function0;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * A zero-arity Lambda implementing Function0, the form LazyKt.lazy takes for its initializer.
 */
public final class IconFactory extends Lambda implements Function0 {
    /**
     * Context handed in by the toolbar's constructor and passed unchanged to whichever creator
     * matches.
     */
    public final Context $context;

    @Override
    public final Object invoke() {
        Context instance = $context;
        // Worked trace: kClazz is ImageView's KClass, so the View, TextView and EditText tests
        // fail and the fourth test selects the ImageView creator.
        KClass kClazz = Reflection.getOrCreateKotlinClass(ImageView.class);
        ImageView view;
        // Comparison is exact equality of KClass values, so ImageView never matches the View entry
        // even though it is a View.
        if (Intrinsics.areEqual(kClazz, Reflection.getOrCreateKotlinClass(View.class))) {
            view = (ImageView) Strings.createView(instance);
        } else if (Intrinsics.areEqual(kClazz, Reflection.getOrCreateKotlinClass(TextView.class))) {
            view = (ImageView) (Object) b_2.e(instance);
        } else if (Intrinsics.areEqual(kClazz, Reflection.getOrCreateKotlinClass(EditText.class))) {
            view = (ImageView) (Object) androidx.constraintlayout.core.a_2.c(instance);
        } else if (Intrinsics.areEqual(kClazz, Reflection.getOrCreateKotlinClass(ImageView.class))) {
            // This is the creator chosen for this factory; its result is returned as it is, with
            // no further setup here.
            view = android.support.v4.media.a_2.b(instance);
        } else if (Intrinsics.areEqual(kClazz, Reflection.getOrCreateKotlinClass(Barrier.class))) {
            view = (ImageView) (Object) androidx.constraintlayout.core.a_2.d(instance);
        } else if (Intrinsics.areEqual(kClazz, Reflection.getOrCreateKotlinClass(SeekBar.class))) {
            view = (ImageView) (Object) h_2.a(instance);
        } else if (Intrinsics.areEqual(kClazz, Reflection.getOrCreateKotlinClass(DynamicNumber.class))) {
            view = (ImageView) (Object) android.support.v4.media.d_2.d(instance, null, 6);
        } else if (Intrinsics.areEqual(kClazz, Reflection.getOrCreateKotlinClass(ProgressBar.class))) {
            view = (ImageView) (Object) android.support.v4.media.d_2.b(instance);
        } else if (Intrinsics.areEqual(kClazz, Reflection.getOrCreateKotlinClass(RecyclerView.class))) {
            view = (ImageView) (Object) android.support.v4.media.a_2.c(instance);
        } else if (Intrinsics.areEqual(kClazz, Reflection.getOrCreateKotlinClass(FrameLayout.class))) {
            view = (ImageView) (Object) json.JsonBuilder.createFrameLayout(instance);
        } else if (Intrinsics.areEqual(kClazz, Reflection.getOrCreateKotlinClass(LinearLayout.class))) {
            view = (ImageView) (Object) androidx.appcompat.widget.l_2.b(instance);
        } else if (Intrinsics.areEqual(kClazz, Reflection.getOrCreateKotlinClass(ConstraintLayout.class))) {
            view = (ImageView) (Object) json.JsonBuilder.createConstraintLayout(instance);
        } else if (Intrinsics.areEqual(kClazz, Reflection.getOrCreateKotlinClass(StatusBarPlaceHolder.class))) {
            view = (ImageView) (Object) androidx.appcompat.widget.l_2.d(instance, null, 6);
        } else if (Intrinsics.areEqual(kClazz, Reflection.getOrCreateKotlinClass(CollapsibleTextView.class))) {
            view = (ImageView) (Object) h_2.b(instance, null);
        } else if (Intrinsics.areEqual(kClazz, Reflection.getOrCreateKotlinClass(VideoSeekBar.class))) {
            view = (ImageView) (Object) b_2.f(instance, null);
        } else {
            if (!Intrinsics.areEqual(kClazz, Reflection.getOrCreateKotlinClass(LottieAnimationView.class))) {
                // The error text comes from h_2.h applied to the wanted KClass and " not
                // implement"; any type missing from the chain ends here.
                throw new IllegalArgumentException(h_2.h(Reflection.getOrCreateKotlinClass(ImageView.class), " not implement"));
            }
            view = Strings.createLottieView(instance);
        }
        // Function0 requires an Object return; getIconView casts it back to ImageView.
        return view;
    }

    /**
     * super(0) declares zero parameters to the Lambda base, matching the empty signature of
     * invoke().
     */
    public IconFactory(Context context) {
        super(0);
        $context = context;
    }
}
