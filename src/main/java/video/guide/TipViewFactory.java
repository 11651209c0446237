/*
 * Zero-argument function that builds the tip text view for SlideHintDialog's lazy tipView
 * delegate. On invoke it reads the fragment's context, compares a fixed Kotlin class against a
 * chain of widget types, and calls the creator paired with the first match. If nothing matches, it
 * throws IllegalArgumentException. The class is hard-coded to TextView, so every call takes the
 * second branch. The dialog then reads the result as a TextView and uses its id for constraints,
 * which requires the fragment to be attached when the delegate is first read.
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

public final class TipViewFactory extends Lambda implements Function0 {
    /**
     * The fragment is kept instead of a context because SlideHintDialog creates this factory while
     * the fragment is being constructed. A context is only available later, when invoke runs.
     */
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        // requireContext throws IllegalStateException when the fragment is detached. Reading
        // tipView before attachment therefore fails at this call.
        Context context = this.fragment.requireContext();
        // Creates the view through the factory that matches the requested view type
        KClass type = Reflection.getOrCreateKotlinClass(TextView.class);
        TextView view;
        // The first test compares against plain View. TextView is a different KClass, so this
        // comparison is false and the chain moves on.
        if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(View.class))) {
            view = (TextView) Strings.createView(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(TextView.class))) {
            // Because the class is fixed to TextView, this is the branch every call takes. The
            // creator's result is assigned without a cast.
            view = android.support.v4.media.session.b_2.e(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(EditText.class))) {
            view = androidx.constraintlayout.core.a_2.c(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(ImageView.class))) {
            view = (TextView) (Object) android.support.v4.media.a_2.b(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(Barrier.class))) {
            // Creators whose result types are unrelated to TextView go through a cast to Object
            // first. The cast itself is checked only at run time.
            view = (TextView) (Object) androidx.constraintlayout.core.a_2.d(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(SeekBar.class))) {
            view = (TextView) (Object) h_2.a(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(DynamicNumber.class))) {
            view = (TextView) (Object) android.support.v4.media.d_2.d(context, null, 6);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(ProgressBar.class))) {
            view = (TextView) (Object) android.support.v4.media.d_2.b(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(RecyclerView.class))) {
            view = (TextView) (Object) android.support.v4.media.a_2.c(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(FrameLayout.class))) {
            view = (TextView) (Object) JsonBuilder.createFrameLayout(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(LinearLayout.class))) {
            view = (TextView) (Object) androidx.appcompat.widget.l_2.b(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(ConstraintLayout.class))) {
            view = (TextView) (Object) JsonBuilder.createConstraintLayout(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(StatusBarPlaceHolder.class))) {
            view = (TextView) (Object) androidx.appcompat.widget.l_2.d(context, null, 6);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(CollapsibleTextView.class))) {
            view = h_2.b(context, null);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(VideoSeekBar.class))) {
            view = (TextView) (Object) android.support.v4.media.session.b_2.f(context, null);
        } else {
            // This point is reached only by a type matching none of the listed widget classes. Any
            // type other than LottieAnimationView ends in the exception.
            if (!Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(LottieAnimationView.class))) {
                throw new IllegalArgumentException(h_2.h(Reflection.getOrCreateKotlinClass(TextView.class), " not implement"));
            }
            // A LottieAnimationView is not a TextView subtype, so the assignment needs the double
            // cast through Object to compile.
            view = (TextView) (Object) Strings.createLottieView(context);
        }
        return view;
    }

    /**
     * super(0) records an arity of zero, matching Function0's invoke with no arguments.
     */
    public TipViewFactory(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
