/*
 * Builds, on demand, the looping Lottie loading animation that VideoItemHolder lays along the
 * bottom of a video item. It is a zero-argument Kotlin function. Invoking it takes the context
 * from the fragment given at construction and creates the LottieAnimationView through a chain of
 * class comparisons. It then sets the animation asset, endless repeat, a tag and a failure
 * listener. VideoItemHolder wraps it in an unsynchronized lazy, so the view is created once, on
 * the first read while the item is laid out, and that read must happen while the fragment is
 * attached.
 */
package app.videoitem;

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

import app.seekbar.VideoSeekBar;
import app.ui.view.ViewExtKt;
import json.JsonBuilder;
import ui.collapse.CollapsibleTextView;
import views.Strings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Kotlin lambda object of arity zero; the Lazy holding it calls invoke once and caches the
 * returned view.
 */
public final class LoadingViewFactory extends Lambda implements Function0 {
    /**
     * Source of the context; it is only read when invoke runs, not at construction.
     */
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        // requireContext throws IllegalStateException when the fragment is not attached, so invoke
        // must run while it is.
        Context requireContext = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // kClass is the Kotlin class of LottieAnimationView, so every comparison below is false
        // until the LottieAnimationView branch, which supplies the view through
        // Strings.createLottieView.
        KClass kClass = Reflection.getOrCreateKotlinClass(LottieAnimationView.class);
        LottieAnimationView lottieAnimationView;
        if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(View.class))) {
            lottieAnimationView = (LottieAnimationView) Strings.createView(requireContext);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(TextView.class))) {
            lottieAnimationView = (LottieAnimationView) (Object) android.support.v4.media.session.b_2.e(requireContext);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(EditText.class))) {
            lottieAnimationView = (LottieAnimationView) (Object) androidx.constraintlayout.core.a_2.c(requireContext);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(ImageView.class))) {
            lottieAnimationView = (LottieAnimationView) android.support.v4.media.a_2.b(requireContext);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Barrier.class))) {
            lottieAnimationView = (LottieAnimationView) (Object) androidx.constraintlayout.core.a_2.d(requireContext);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(SeekBar.class))) {
            lottieAnimationView = (LottieAnimationView) (Object) android.support.v4.media.session.h_2.a(requireContext);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(DynamicNumber.class))) {
            lottieAnimationView = (LottieAnimationView) (Object) android.support.v4.media.d_2.d(requireContext, null, 6);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(ProgressBar.class))) {
            lottieAnimationView = (LottieAnimationView) (Object) android.support.v4.media.d_2.b(requireContext);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(RecyclerView.class))) {
            lottieAnimationView = (LottieAnimationView) (Object) android.support.v4.media.a_2.c(requireContext);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(FrameLayout.class))) {
            lottieAnimationView = (LottieAnimationView) (Object) JsonBuilder.createFrameLayout(requireContext);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(LinearLayout.class))) {
            lottieAnimationView = (LottieAnimationView) (Object) androidx.appcompat.widget.l_2.b(requireContext);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(ConstraintLayout.class))) {
            lottieAnimationView = (LottieAnimationView) (Object) JsonBuilder.createConstraintLayout(requireContext);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(StatusBarPlaceHolder.class))) {
            lottieAnimationView = (LottieAnimationView) (Object) androidx.appcompat.widget.l_2.d(requireContext, null, 6);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(CollapsibleTextView.class))) {
            lottieAnimationView = (LottieAnimationView) (Object) android.support.v4.media.session.h_2.b(requireContext, null);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(VideoSeekBar.class))) {
            lottieAnimationView = (LottieAnimationView) (Object) android.support.v4.media.session.b_2.f(requireContext, null);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(LottieAnimationView.class))) {
            lottieAnimationView = Strings.createLottieView(requireContext);
        } else {
            // Reached only when no listed class matches the requested type.
            throw new IllegalArgumentException(android.support.v4.media.session.h_2.h(Reflection.getOrCreateKotlinClass(LottieAnimationView.class), " not implement"));
        }
        // Lottie reads the animation from the app's assets under this file name.
        lottieAnimationView.setAnimation("music_video_loading.json");
        // -1 is Lottie's infinite repeat count, so the animation loops until it is stopped.
        lottieAnimationView.setRepeatCount(-1);
        lottieAnimationView.setTag("bottomLoading");
        ViewExtKt.setVisibilityState(lottieAnimationView, false, false);
        // Replaces Lottie's default failure listener, which throws when a load fails. The shared
        // ThrowableLogger instance discards the error, so a missing or broken asset does not throw
        // from here.
        lottieAnimationView.setFailureListener(ThrowableLogger.INSTANCE);
        return lottieAnimationView;
    }

    /**
     * super(0) records arity zero for the Kotlin function interface.
     */
    public LoadingViewFactory(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
