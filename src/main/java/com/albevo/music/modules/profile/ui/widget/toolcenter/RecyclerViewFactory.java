/*
 * Builds the RecyclerView that ToolCenterLayout shows as its grid, as a no-argument function the
 * layout wraps in a lazy holder, so invoke runs once, on first access. The function keeps only the
 * Context given at construction. invoke compares a fixed target class, RecyclerView, against a
 * chain of widget classes in order, calls the creation routine of the first match and returns its
 * result. If nothing matches, the chain ends in an exception rather than a null result.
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
 * Extending Kotlin's Lambda and implementing Function0 lets an instance be handed straight to
 * LazyKt.lazy as its initializer.
 */
public final class RecyclerViewFactory extends Lambda implements Function0 {
    /**
     * Context passed unchanged to whichever creation call is chosen; it is stored as given, with
     * no null check.
     */
    public final Context context;

    public RecyclerViewFactory(Context context) {
        // Arity 0 tells the Kotlin runtime that invoke takes no arguments.
        super(0);
        this.context = context;
    }

    @Override
    public final RecyclerView invoke() {
        Context viewContext = context;

        // The target class is fixed here, and the chain tests it in order: the first eight tests
        // (View through ProgressBar) fail, and the ninth, for RecyclerView, decides the result.
        KClass kClass = Reflection.getOrCreateKotlinClass(RecyclerView.class);
        // Intrinsics.areEqual is a null-safe equals, and KClass objects obtained for the same Java
        // class compare equal, which is what lets each test match.
        if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(View.class))) {
            return (RecyclerView) Strings.createView(viewContext);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(TextView.class))) {
            // The (Object) step lets the compiler accept a cast between unrelated static types, so
            // a wrong type shows up only as a ClassCastException when the line runs.
            return (RecyclerView) (Object) b_2.e(viewContext);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(EditText.class))) {
            return (RecyclerView) (Object) androidx.constraintlayout.core.a_2.c(viewContext);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(ImageView.class))) {
            return (RecyclerView) (Object) android.support.v4.media.a_2.b(viewContext);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Barrier.class))) {
            return (RecyclerView) (Object) androidx.constraintlayout.core.a_2.d(viewContext);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(SeekBar.class))) {
            return (RecyclerView) (Object) h_2.a(viewContext);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(DynamicNumber.class))) {
            return (RecyclerView) (Object) android.support.v4.media.d_2.d(viewContext, null, 6);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(ProgressBar.class))) {
            return (RecyclerView) (Object) android.support.v4.media.d_2.b(viewContext);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(RecyclerView.class))) {
            // The one branch returned without a cast, so this call's declared type is already
            // assignable to RecyclerView.
            return android.support.v4.media.a_2.c(viewContext);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(FrameLayout.class))) {
            return (RecyclerView) (Object) JsonBuilder.createFrameLayout(viewContext);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(LinearLayout.class))) {
            return (RecyclerView) (Object) androidx.appcompat.widget.l_2.b(viewContext);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(ConstraintLayout.class))) {
            return (RecyclerView) (Object) JsonBuilder.createConstraintLayout(viewContext);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(StatusBarPlaceHolder.class))) {
            return (RecyclerView) (Object) androidx.appcompat.widget.l_2.d(viewContext, null, 6);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(CollapsibleTextView.class))) {
            return (RecyclerView) (Object) h_2.b(viewContext, null);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(VideoSeekBar.class))) {
            return (RecyclerView) (Object) b_2.f(viewContext, null);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(LottieAnimationView.class))) {
            return (RecyclerView) (Object) Strings.createLottieView(viewContext);
        }

        // Reached only when no class in the chain equals kClass; the IllegalArgumentException
        // message names the target class.
        throw new IllegalArgumentException(h_2.h(Reflection.getOrCreateKotlinClass(RecyclerView.class), " not implement"));
    }
}
