/*
 * Builds the tab icon ImageView for HomeTabView on demand, through a kotlin Lazy. invoke compares
 * the fixed target ImageView against a chain of view classes. The View, TextView and EditText
 * checks fail, so the ImageView branch supplies the view. Each call creates a new view, the Lazy
 * keeps only the first, and the captured Context is the only state.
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
 * A zero-argument Kotlin function object, so HomeTabView can pass it directly to LazyKt.lazy for
 * imageView.
 */
public final class ImageViewCreator extends Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Passed to the selected factory. HomeTabView supplies its own getContext().
     */
    public final Context viewContext;

    /**
     * Tests ImageView.class against a fixed chain of view classes. It returns the factory result
     * of the first branch whose Intrinsics.areEqual check passes. A class outside the chain reaches the final
     * throw.
     */
    @Override
    public Object invoke() {
        Context context = this.viewContext;
        // The target is fixed at ImageView, so every call takes the same branch.
        kotlin.reflect.KClass viewClass = Reflection.getOrCreateKotlinClass(ImageView.class);
        ImageView view;
        // ImageView differs from View, TextView and EditText, so this check and the next two fail
        // before the ImageView check.
        if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(View.class))) {
            view = (ImageView) OutlineHelpers.newView(context);
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(TextView.class))) {
            view = (ImageView) (Object) android.support.v4.media.session.b_2.e(context);
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(EditText.class))) {
            view = (ImageView) (Object) androidx.constraintlayout.core.a_2.c(context);
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(ImageView.class))) {
            // The branch that matches for this target. Its factory result is an ImageView already,
            // so no cast is needed.
            view = android.support.v4.media.a_2.b(context);
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(Barrier.class))) {
            // Not reached for this target, since the chain ends at the first passing check above.
            // The same holds for every later branch.
            view = (ImageView) (Object) androidx.constraintlayout.core.a_2.d(context);
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(SeekBar.class))) {
            view = (ImageView) (Object) android.support.v4.media.session.h_2.a(context);
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(DynamicNumber.class))) {
            view = (ImageView) (Object) android.support.v4.media.d_2.d(context, null, 6);
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(ProgressBar.class))) {
            view = (ImageView) (Object) android.support.v4.media.d_2.b(context);
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(RecyclerView.class))) {
            view = (ImageView) (Object) android.support.v4.media.a_2.c(context);
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(FrameLayout.class))) {
            view = (ImageView) (Object) JsonBuilder.createFrameLayout(context);
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(LinearLayout.class))) {
            view = (ImageView) (Object) androidx.appcompat.widget.l_2.b(context);
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(ConstraintLayout.class))) {
            view = (ImageView) (Object) JsonBuilder.createConstraintLayout(context);
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(StatusBarPlaceHolder.class))) {
            view = (ImageView) (Object) androidx.appcompat.widget.l_2.d(context, null, 6);
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(CollapsibleTextView.class))) {
            view = (ImageView) (Object) android.support.v4.media.session.h_2.b(context, null);
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(VideoSeekBar.class))) {
            view = (ImageView) (Object) android.support.v4.media.session.b_2.f(context, null);
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(LottieAnimationView.class))) {
            // This line compiles without a cast because newLottieView's result is assignable to
            // ImageView. It is still not reached for this target.
            view = OutlineHelpers.newLottieView(context);
        } else {
            // Thrown only when no class in the chain equals the target. The message comes from
            // h_2.h applied to the target class and " not implement".
            throw new IllegalArgumentException(android.support.v4.media.session.h_2.h(Reflection.getOrCreateKotlinClass(ImageView.class), " not implement"));
        }
        // Returned as Object for Function0. getImageView() casts it back to ImageView.
        return view;
    }

    public ImageViewCreator(Context context) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        // Kept for the life of the creator and read each time invoke runs.
        this.viewContext = context;
    }
}
