/*
 * Creates the divider View for ToolCenterLayout, as a no-argument function that the layout's lazy
 * holder calls once, on first access. It stores only the Context it is given. invoke tests a fixed
 * target class, View, against widget classes in turn. View is the first class tested, so the first
 * test matches and Strings.createView supplies the result.
 */
package com.albevo.music.modules.profile.ui.widget.toolcenter;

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

import json.JsonBuilder;
import app.seekbar.VideoSeekBar;
import views.Strings;
import com.airbnb.lottie.LottieAnimationView;
import com.albevo.music.foundation.widget.StatusBarPlaceHolder;
import com.albevo.music.foundation.widget.dynamicnumber.DynamicNumber;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import ui.collapse.CollapsibleTextView;

/**
 * Extends Kotlin's Lambda so it can be passed straight to LazyKt.lazy as the initializer.
 */
public final class ViewFactory extends Lambda implements Function0 {
    /**
     * Context passed unchanged to the chosen creation call.
     */
    public final Context context;

    public ViewFactory(Context context) {
        // Zero arity, matching Function0's no-argument invoke.
        super(0);
        this.context = context;
    }

    @Override
    public final android.view.View invoke() {
        Context viewContext = context;

        // With View as the target and View tested first, evaluation stops at the first test and
        // none of the later branches runs.
        KClass kClass = Reflection.getOrCreateKotlinClass(View.class);
        if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(View.class))) {
            // Returned as is; no branch here needs a cast, since every call's result is assignable
            // to View.
            return Strings.createView(viewContext);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(TextView.class))) {
            return b_2.e(viewContext);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(EditText.class))) {
            return androidx.constraintlayout.core.a_2.c(viewContext);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(ImageView.class))) {
            return android.support.v4.media.a_2.b(viewContext);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Barrier.class))) {
            return androidx.constraintlayout.core.a_2.d(viewContext);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(SeekBar.class))) {
            return h_2.a(viewContext);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(DynamicNumber.class))) {
            return android.support.v4.media.d_2.d(viewContext, null, 6);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(ProgressBar.class))) {
            return android.support.v4.media.d_2.b(viewContext);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(RecyclerView.class))) {
            return android.support.v4.media.a_2.c(viewContext);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(FrameLayout.class))) {
            return JsonBuilder.createFrameLayout(viewContext);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(LinearLayout.class))) {
            return androidx.appcompat.widget.l_2.b(viewContext);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(ConstraintLayout.class))) {
            return JsonBuilder.createConstraintLayout(viewContext);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(StatusBarPlaceHolder.class))) {
            return androidx.appcompat.widget.l_2.d(viewContext, null, 6);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(CollapsibleTextView.class))) {
            return h_2.b(viewContext, null);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(VideoSeekBar.class))) {
            return b_2.f(viewContext, null);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(LottieAnimationView.class))) {
            return Strings.createLottieView(viewContext);
        }

        // Thrown only if no listed class equals kClass; the message names the target class.
        throw new IllegalArgumentException(h_2.h(Reflection.getOrCreateKotlinClass(View.class), " not implement"));
    }
}
