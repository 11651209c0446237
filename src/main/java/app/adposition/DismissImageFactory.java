/*
 * Creates the ImageView that AdPositionView uses as its dismiss button, when that view's Lazy is
 * first read. invoke takes the KClass of ImageView and tests it against a list of widget classes,
 * each tied to its own creation call. With the class fixed to ImageView, control reaches the
 * ImageView branch and returns what that call builds. A class matching none of the entries would
 * end in an IllegalArgumentException.
 */
package app.adposition;

import views.Strings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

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

import kotlin.jvm.functions.Function0;

import ui.collapse.CollapsibleTextView;

import app.seekbar.VideoSeekBar;

import json.JsonBuilder;

/**
 * A Kotlin lambda object of arity zero, so the Lazy wrapping it can call invoke without arguments.
 */
public final class DismissImageFactory extends Lambda implements Function0 {

    /**
     * The context from AdPositionView.getContext(), handed to whichever creation call is chosen.
     */
    public final Context context;

    public DismissImageFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        // Every branch assigns this or throws, so the initial null is never returned untouched.
        ImageView view = null;
        // The type to build. areEqual on KClass objects matches only the exact class, not its
        // subclasses or supertypes.
        KClass kClass = Reflection.getOrCreateKotlinClass(ImageView.class);
        if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(View.class))) {
            view = (ImageView) Strings.createView(context);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(TextView.class))) {
            // Casting through Object lets this branch compile against ImageView even though its
            // call may return another view type.
            view = (ImageView) (Object) android.support.v4.media.session.b_2.e(context);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(EditText.class))) {
            view = (ImageView) (Object) androidx.constraintlayout.core.a_2.c(context);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(ImageView.class))) {
            // The branch taken for ImageView. Its call already yields an ImageView, so no cast is
            // needed.
            view = android.support.v4.media.a_2.b(context);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Barrier.class))) {
            view = (ImageView) (Object) androidx.constraintlayout.core.a_2.d(context);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(SeekBar.class))) {
            view = (ImageView) (Object) android.support.v4.media.session.h_2.a(context);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(DynamicNumber.class))) {
            view = (ImageView) (Object) android.support.v4.media.d_2.d(context, null, 6);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(ProgressBar.class))) {
            view = (ImageView) (Object) android.support.v4.media.d_2.b(context);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(RecyclerView.class))) {
            view = (ImageView) (Object) android.support.v4.media.a_2.c(context);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(FrameLayout.class))) {
            view = (ImageView) (Object) JsonBuilder.createFrameLayout(context);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(LinearLayout.class))) {
            view = (ImageView) (Object) androidx.appcompat.widget.l_2.b(context);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(ConstraintLayout.class))) {
            view = (ImageView) (Object) JsonBuilder.createConstraintLayout(context);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(StatusBarPlaceHolder.class))) {
            view = (ImageView) (Object) androidx.appcompat.widget.l_2.d(context, null, 6);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(CollapsibleTextView.class))) {
            view = (ImageView) (Object) android.support.v4.media.session.h_2.b(context, null);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(VideoSeekBar.class))) {
            view = (ImageView) (Object) android.support.v4.media.session.b_2.f(context, null);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(LottieAnimationView.class))) {
            // LottieAnimationView is itself an ImageView subclass, so this result also needs no
            // cast.
            view = Strings.createLottieView(context);
        } else {
            // Reached only for a class absent from the list. The message combines that class with
            // " not implement".
            throw new IllegalArgumentException(android.support.v4.media.session.h_2.h(Reflection.getOrCreateKotlinClass(ImageView.class), " not implement"));
        }
        // Returned as Object to satisfy Function0, and AdPositionView casts it back to ImageView.
        return view;
    }
}
