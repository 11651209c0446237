/*
 * Supplies the description text view for StopCleanDialog. An instance is the initializer of
 * descView$delegate, a Lazy, so invoke runs on the first read and the same view is then returned
 * on every later read. It takes the Context from the owning fragment and matches a fixed KClass
 * against a list of view classes. Because that KClass is TextView, the second comparison succeeds,
 * and that branch's result is the view the dialog places between the title and the buttons.
 */
package app.cleaner;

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

import ui.collapse.CollapsibleTextView;
import com.airbnb.lottie.LottieAnimationView;
import com.albevo.music.foundation.widget.StatusBarPlaceHolder;
import com.albevo.music.foundation.widget.dynamicnumber.DynamicNumber;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import json.JsonBuilder;
import app.seekbar.VideoSeekBar;
import am.OutlineHelpers;

/**
 * Kotlin zero-arity function: super(0) records the arity, and the argument-free invoke makes it
 * usable as a Function0 initializer for LazyKt.lazy.
 */
public final class DescViewFactory extends Lambda implements Function0 {

    /**
     * Fragment whose Context is used. Keeping the fragment, rather than a Context, lets the dialog
     * create this factory in a field initializer and defer the lookup to invoke.
     */
    public final Fragment fragment;

    // Creates the view matching the requested view type
    @Override
    public final Object invoke() {
        // requireContext throws IllegalStateException when the fragment has no host. The first
        // read of the description view in StopCleanDialog is in initView, at the title's
        // bottomToTop constraint.
        Context context = fragment.requireContext();
        // Kotlin null check: it throws if the Context is null, so no branch below ever runs with
        // null.
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // Fixed request. The View comparison is false, and the TextView comparison is true because
        // areEqual uses equals on the two KClass objects. Only that branch can run.
        KClass viewClass = Reflection.getOrCreateKotlinClass(TextView.class);
        if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(View.class))) {
            return (TextView) OutlineHelpers.newView(context);
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(TextView.class))) {
            // The branch that runs. Its result is returned uncast, and the dialog casts it to
            // TextView, then sets its grey 14sp centred text and its constraints.
            return android.support.v4.media.session.b_2.e(context);
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(EditText.class))) {
            return androidx.constraintlayout.core.a_2.c(context);
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(ImageView.class))) {
            return (TextView) (Object) android.support.v4.media.a_2.b(context);
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(Barrier.class))) {
            return (TextView) (Object) androidx.constraintlayout.core.a_2.d(context);
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(SeekBar.class))) {
            return (TextView) (Object) android.support.v4.media.session.h_2.a(context);
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(DynamicNumber.class))) {
            return (TextView) (Object) android.support.v4.media.d_2.d(context, null, 6);
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(ProgressBar.class))) {
            return (TextView) (Object) android.support.v4.media.d_2.b(context);
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(RecyclerView.class))) {
            return (TextView) (Object) android.support.v4.media.a_2.c(context);
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(FrameLayout.class))) {
            return (TextView) (Object) JsonBuilder.createFrameLayout(context);
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(LinearLayout.class))) {
            return (TextView) (Object) androidx.appcompat.widget.l_2.b(context);
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(ConstraintLayout.class))) {
            return (TextView) (Object) JsonBuilder.createConstraintLayout(context);
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(StatusBarPlaceHolder.class))) {
            return (TextView) (Object) androidx.appcompat.widget.l_2.d(context, null, 6);
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(CollapsibleTextView.class))) {
            return android.support.v4.media.session.h_2.b(context, null);
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(VideoSeekBar.class))) {
            return (TextView) (Object) android.support.v4.media.session.b_2.f(context, null);
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(LottieAnimationView.class))) {
            return (TextView) (Object) OutlineHelpers.newLottieView(context);
        } else {
            // Only for an unlisted class. The exception text combines the requested KClass with "
            // not implement".
            throw new IllegalArgumentException(android.support.v4.media.session.h_2.h(Reflection.getOrCreateKotlinClass(TextView.class),
                    " not implement"));
        }
    }

    /**
     * Runs during StopCleanDialog field initialization; the view itself is made later, in invoke,
     * on the Lazy's first read.
     */
    public DescViewFactory(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
