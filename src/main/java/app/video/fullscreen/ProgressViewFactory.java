/*
 * Supplies the VideoSeekBar that GaldeVelOverlay keeps as bottomBar. The overlay gives it a
 * listener and pins it above the comment input, and PlayerStateDelegate drives its visibility, max
 * and progress. invoke fixes the wanted type, checks it against a chain of Kotlin class references
 * and returns what the matching creator call yields. Each call makes a new view; the Lazy wrapper
 * gives the overlay its single instance.
 */
package app.video.fullscreen;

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

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.seekbar.VideoSeekBar;
import ui.collapse.CollapsibleTextView;
import kotlin.jvm.functions.Function0;
import json.JsonBuilder;
import views.Strings;

/**
 * A zero-argument function object holding only a Context, so it can be passed straight to
 * LazyKt.lazy.
 */
public final class ProgressViewFactory extends Lambda implements Function0 {
    /**
     * The Context given to the creator branch; it is the overlay's construction Context.
     */
    public final Context context;
    public ProgressViewFactory(Context context) {
        // Arity 0 matches Function0.
        super(0);
        this.context = context;
    }
    @Override
    public final Object invoke() {
        Context ctx0 = context;
        // The requested type is the constant VideoSeekBar. It must agree with the declared view
        // variable and the cast targets, so all three change together.
        KClass type = Reflection.getOrCreateKotlinClass(VideoSeekBar.class);
        // The local shadows the field, so every branch reads the same captured value.
        Context context = ctx0;

        VideoSeekBar view;

        // Only the branch for the requested type is reached.
        if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(View.class))) {
            view = (VideoSeekBar) Strings.createView(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(TextView.class))) {
            // Casting through Object lets branches that yield unrelated widget types compile
            // against a VideoSeekBar variable; the cast is checked only if such a branch runs.
            view = (VideoSeekBar) (Object) android.support.v4.media.session.b_2.e(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(EditText.class))) {
            view = (VideoSeekBar) (Object) androidx.constraintlayout.core.a_2.c(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(ImageView.class))) {
            view = (VideoSeekBar) (Object) android.support.v4.media.a_2.b(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(Barrier.class))) {
            view = (VideoSeekBar) (Object) androidx.constraintlayout.core.a_2.d(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(SeekBar.class))) {
            view = (VideoSeekBar) (Object) android.support.v4.media.session.h_2.a(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(DynamicNumber.class))) {
            view = (VideoSeekBar) (Object) android.support.v4.media.d_2.d(context, null, 6);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(ProgressBar.class))) {
            view = (VideoSeekBar) (Object) android.support.v4.media.d_2.b(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(RecyclerView.class))) {
            view = (VideoSeekBar) (Object) android.support.v4.media.a_2.c(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(FrameLayout.class))) {
            view = (VideoSeekBar) (Object) JsonBuilder.createFrameLayout(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(LinearLayout.class))) {
            view = (VideoSeekBar) (Object) androidx.appcompat.widget.l_2.b(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(ConstraintLayout.class))) {
            view = (VideoSeekBar) JsonBuilder.createConstraintLayout(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(StatusBarPlaceHolder.class))) {
            view = (VideoSeekBar) (Object) androidx.appcompat.widget.l_2.d(context, null, 6);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(CollapsibleTextView.class))) {
            view = (VideoSeekBar) (Object) android.support.v4.media.session.h_2.b(context, null);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(VideoSeekBar.class))) {
            // The branch taken; its result is assigned with no cast.
            view = android.support.v4.media.session.b_2.f(context, null);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(LottieAnimationView.class))) {
            view = (VideoSeekBar) (Object) Strings.createLottieView(context);
        } else {
            // Reached only when no listed class matches; the message is built from the
            // VideoSeekBar class reference and the text " not implement".
            throw new IllegalArgumentException(android.support.v4.media.session.h_2.h(Reflection.getOrCreateKotlinClass(VideoSeekBar.class), " not implement"));
        }

        // Returned as Object for Function0; GaldeVelOverlay reads it through Lazy<VideoSeekBar>.
        return view;
    }
}
