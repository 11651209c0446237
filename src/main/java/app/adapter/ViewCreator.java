/*
 * Builds the plain View used as the tab's dot for HomeTabView, on demand through a kotlin Lazy.
 * invoke compares the fixed target View against a chain of view classes and calls the factory of
 * the first match. View is the first class in the chain, so OutlineHelpers.newView supplies the
 * view. Each call creates a new view, and the Lazy keeps only the first.
 */
package app.adapter;

import am.OutlineHelpers;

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

import app.seekbar.VideoSeekBar;
import com.airbnb.lottie.LottieAnimationView;
import com.albevo.music.foundation.widget.StatusBarPlaceHolder;
import com.albevo.music.foundation.widget.dynamicnumber.DynamicNumber;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import ui.collapse.CollapsibleTextView;
import json.JsonBuilder;

/**
 * A zero-argument Kotlin function object, given by HomeTabView to LazyKt.lazy for dotView.
 */
public final class ViewCreator extends Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Passed to the selected factory. HomeTabView supplies its own getContext().
     */
    public final Context viewContext;

    /**
     * The target is View.class, so every branch result fits without a cast. The first branch whose
     * Intrinsics.areEqual check passes supplies the view.
     */
    @Override
    public Object invoke() {
        Context context = this.viewContext;
        // The target is fixed at View, so the result does not vary between calls.
        kotlin.reflect.KClass viewClass = Reflection.getOrCreateKotlinClass(View.class);
        View view;
        // The first check already passes for the View target, so no other comparison in the chain
        // is evaluated.
        if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(View.class))) {
            // The branch taken for this target. TabStateObserver sizes this view and gives it a
            // background.
            view = OutlineHelpers.newView(context);
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(TextView.class))) {
            // Not reached for this target, since the chain stops at the View match above. The same
            // holds for every later branch.
            view = android.support.v4.media.session.b_2.e(context);
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(EditText.class))) {
            view = androidx.constraintlayout.core.a_2.c(context);
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(ImageView.class))) {
            view = android.support.v4.media.a_2.b(context);
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(Barrier.class))) {
            view = androidx.constraintlayout.core.a_2.d(context);
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(SeekBar.class))) {
            view = android.support.v4.media.session.h_2.a(context);
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(DynamicNumber.class))) {
            view = android.support.v4.media.d_2.d(context, null, 6);
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(ProgressBar.class))) {
            view = android.support.v4.media.d_2.b(context);
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(RecyclerView.class))) {
            view = android.support.v4.media.a_2.c(context);
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(FrameLayout.class))) {
            view = JsonBuilder.createFrameLayout(context);
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(LinearLayout.class))) {
            view = androidx.appcompat.widget.l_2.b(context);
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(ConstraintLayout.class))) {
            view = JsonBuilder.createConstraintLayout(context);
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(StatusBarPlaceHolder.class))) {
            view = androidx.appcompat.widget.l_2.d(context, null, 6);
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(CollapsibleTextView.class))) {
            view = android.support.v4.media.session.h_2.b(context, null);
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(VideoSeekBar.class))) {
            view = android.support.v4.media.session.b_2.f(context, null);
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(LottieAnimationView.class))) {
            view = OutlineHelpers.newLottieView(context);
        } else {
            // Thrown only when no class in the chain equals the target. h_2.h builds the message
            // from the target class and " not implement".
            throw new IllegalArgumentException(android.support.v4.media.session.h_2.h(Reflection.getOrCreateKotlinClass(View.class), " not implement"));
        }
        // Returned as Object for Function0. TabStateObserver casts dotView.getValue() to View.
        return view;
    }

    public ViewCreator(Context context) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        // Set once and read each time invoke runs.
        this.viewContext = context;
    }
}
