/*
 * Builds the ImageView that TopicHeaderView stores in its coverView Lazy, the full-width image
 * that HeaderDataProperty loads with a blur. invoke sets the requested type to ImageView's KClass
 * and tests it against a list of widget classes in order. The first match picks the creator, and
 * any class not on the list raises IllegalArgumentException. The only state is the Context
 * captured in the constructor.
 */
package com.albevo.music.modules.video.impl.ui.widget.topic;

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

import com.airbnb.lottie.LottieAnimationView;
import com.albevo.music.foundation.widget.StatusBarPlaceHolder;
import com.albevo.music.foundation.widget.dynamicnumber.DynamicNumber;

import ui.collapse.CollapsibleTextView;

import json.JsonBuilder;

import kotlin.jvm.functions.Function0;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.seekbar.VideoSeekBar;

import views.Strings;

/**
 * Unlike the other factories here, this one is generic over ImageView, so invoke returns ImageView
 * directly and no caller-side cast is needed.
 */
public final class AvatarImageFactory extends Lambda<ImageView> implements Function0<ImageView> {
    /**
     * Given by TopicHeaderView as getContext() and passed unchanged to the creator invoke picks.
     */
    public final Context context;

    public AvatarImageFactory(Context context) {
        // Arity 0 tells Lambda this function takes no arguments, matching Function0.
        super(0);
        this.context = context;
    }

    // Creates the view matching the requested widget type.
    @Override
    public final ImageView invoke() {
        Context context = this.context;
        // The requested type is always ImageView here, so the chain stops at the ImageView
        // comparison.
        KClass type = Reflection.getOrCreateKotlinClass(ImageView.class);
        ImageView view;
        // Comparisons use Intrinsics.areEqual on KClass objects; branch order only matters because
        // the first match wins.
        if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(View.class))) {
            view = (ImageView) Strings.createView(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(TextView.class))) {
            view = (ImageView) (Object) b_2.e(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(EditText.class))) {
            view = (ImageView) (Object) androidx.constraintlayout.core.a_2.c(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(ImageView.class))) {
            // This factory's result is the ImageView returned by a_2.b(context), assigned without
            // a cast.
            view = android.support.v4.media.a_2.b(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(Barrier.class))) {
            view = (ImageView) (Object) androidx.constraintlayout.core.a_2.d(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(SeekBar.class))) {
            view = (ImageView) (Object) h_2.a(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(DynamicNumber.class))) {
            view = (ImageView) (Object) android.support.v4.media.d_2.d(context, null, 6);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(ProgressBar.class))) {
            view = (ImageView) (Object) android.support.v4.media.d_2.b(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(RecyclerView.class))) {
            view = (ImageView) (Object) android.support.v4.media.a_2.c(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(FrameLayout.class))) {
            view = (ImageView) (Object) JsonBuilder.createFrameLayout(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(LinearLayout.class))) {
            view = (ImageView) (Object) androidx.appcompat.widget.l_2.b(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(ConstraintLayout.class))) {
            view = (ImageView) (Object) JsonBuilder.createConstraintLayout(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(StatusBarPlaceHolder.class))) {
            view = (ImageView) (Object) androidx.appcompat.widget.l_2.d(context, null, 6);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(CollapsibleTextView.class))) {
            view = (ImageView) (Object) h_2.b(context, null);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(VideoSeekBar.class))) {
            view = (ImageView) (Object) b_2.f(context, null);
        } else {
            if (!Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(LottieAnimationView.class))) {
                // Reached only when no listed class matches; the message is h_2.h applied to the
                // requested class and " not implement".
                throw new IllegalArgumentException(h_2.h(Reflection.getOrCreateKotlinClass(ImageView.class), " not implement"));
            }
            // Assigned without a cast, which compiles only because createLottieView's declared
            // result is an ImageView.
            view = Strings.createLottieView(context);
        }
        // Returns a fresh instance per call; the Lazy in TopicHeaderView calls this once and keeps
        // the result.
        return view;
    }
}
