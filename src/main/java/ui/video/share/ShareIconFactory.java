/*
 * Builds the ImageView held in VideoSharePanel's shareIconLazy. addActionViews gives this view the
 * report drawable and places it first in the action row. invoke runs once, on the first
 * getShareIcon call, and the view is reused by later sheets. invoke resolves the fragment's
 * Context and dispatches on a fixed requested type, ImageView, through ordered class tests. Unlike
 * the sibling factories, this class declares ImageView as its generic result, so invoke returns
 * ImageView rather than Object.
 */
package ui.video.share;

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
import json.JsonBuilder;
import app.seekbar.VideoSeekBar;
import views.Strings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * The ImageView type parameter on Lambda and Function0 gives invoke a typed result, while
 * LazyKt.lazy still accepts it as an initializer.
 */
public final class ShareIconFactory extends Lambda<ImageView> implements Function0<ImageView> {
    /**
     * Set by the constructor; invoke only calls requireContext on it.
     */
    public final Fragment fragment;

    @Override
    public final ImageView invoke() {
        // requireContext throws IllegalStateException if the fragment is detached, so the first
        // getShareIcon must run while the fragment has a Context.
        Context context = this.fragment.requireContext();
        // Always ImageView. View, TextView and EditText are tested first and fail, and the fourth
        // test matches.
        KClass type = Reflection.getOrCreateKotlinClass(ImageView.class);
        ImageView view;
        if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(View.class))) {
            view = (ImageView) Strings.createView(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(TextView.class))) {
            view = (ImageView) (Object) android.support.v4.media.session.b_2.e(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(EditText.class))) {
            view = (ImageView) (Object) androidx.constraintlayout.core.a_2.c(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(ImageView.class))) {
            // Chosen branch. It produces an ImageView directly, without the cast used elsewhere in
            // the chain.
            view = android.support.v4.media.a_2.b(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(Barrier.class))) {
            view = (ImageView) (Object) androidx.constraintlayout.core.a_2.d(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(SeekBar.class))) {
            view = (ImageView) (Object) android.support.v4.media.session.h_2.a(context);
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
            view = (ImageView) (Object) android.support.v4.media.session.h_2.b(context, null);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(VideoSeekBar.class))) {
            view = (ImageView) (Object) android.support.v4.media.session.b_2.f(context, null);
        } else {
            // Only hit when every class above differs from the requested type; LottieAnimationView
            // is the last class handled.
            if (!Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(LottieAnimationView.class))) {
                // Other classes throw IllegalArgumentException, whose text h_2.h builds from the
                // class and " not implement".
                throw new IllegalArgumentException(android.support.v4.media.session.h_2.h(
                        Reflection.getOrCreateKotlinClass(ImageView.class), " not implement"));
            }

            view = Strings.createLottieView(context);
        }

        return view;
    }

    public ShareIconFactory(Fragment fragment) {
        // Arity 0 for a no-argument invoke.
        super(0);
        this.fragment = fragment;
    }
}
