/*
 * Supplies the ImageView used as the delete button. invoke takes the requested view class and
 * compares it, in turn, against a list of supported view types, creating the matching view with
 * the fragment's context. The requested class is fixed to ImageView, so the ImageView branch is
 * the one taken. VideoActionsLayout hands this object to kotlin.LazyKt.lazy, so invoke runs on the
 * first getDeleteButton call and its result is reused afterwards.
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

import app.ui2.BaseComponentFragment;
import kotlin.jvm.internal.Reflection;
import json.JsonBuilder;
import app.seekbar.VideoSeekBar;
import ui.collapse.CollapsibleTextView;

public final class DeleteButtonViewFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Fragment whose context builds the view. requireContext throws IllegalStateException if the
     * fragment is not attached, so the lazy value must first be read after attachment.
     */
    public final Fragment fragment;

    // Builds the view for the requested view type; here the type is always ImageView.
    @Override
    public final Object invoke() {
        Fragment fragment = this.fragment;
        Context context = fragment.requireContext();
        // Class tag tested against each supported view type below. Because it is ImageView, the
        // fourth comparison (after View, TextView and EditText) is the first to match.
        kotlin.reflect.KClass viewClass = Reflection.getOrCreateKotlinClass(ImageView.class);
        ImageView imageView;
        // Classes are compared for exact equality, so a subclass such as ImageView does not match
        // the View branch here.
        if (kotlin.jvm.internal.Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(View.class))) {
            imageView = (ImageView) am.OutlineHelpers.newView(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(TextView.class))) {
            imageView = (ImageView) (Object) android.support.v4.media.session.b_2.e(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(EditText.class))) {
            imageView = (ImageView) (Object) androidx.constraintlayout.core.a_2.c(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(ImageView.class))) {
            imageView = android.support.v4.media.a_2.b(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(Barrier.class))) {
            imageView = (ImageView) (Object) androidx.constraintlayout.core.a_2.d(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(SeekBar.class))) {
            imageView = (ImageView) (Object) android.support.v4.media.session.h_2.a(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(DynamicNumber.class))) {
            imageView = (ImageView) (Object) android.support.v4.media.d_2.d(context, null, 6);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(ProgressBar.class))) {
            imageView = (ImageView) (Object) android.support.v4.media.d_2.b(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(RecyclerView.class))) {
            imageView = (ImageView) (Object) android.support.v4.media.a_2.c(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(FrameLayout.class))) {
            imageView = (ImageView) (Object) JsonBuilder.createFrameLayout(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(LinearLayout.class))) {
            imageView = (ImageView) (Object) androidx.appcompat.widget.l_2.b(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(ConstraintLayout.class))) {
            imageView = (ImageView) (Object) JsonBuilder.createConstraintLayout(context);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(StatusBarPlaceHolder.class))) {
            imageView = (ImageView) (Object) androidx.appcompat.widget.l_2.d(context, null, 6);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(CollapsibleTextView.class))) {
            imageView = (ImageView) (Object) android.support.v4.media.session.h_2.b(context, null);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(VideoSeekBar.class))) {
            imageView = (ImageView) (Object) android.support.v4.media.session.b_2.f(context, null);
        } else {
            // Lottie view is the last supported type. A class that matches none of the listed
            // types ends in the IllegalArgumentException.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(LottieAnimationView.class))) {
                throw new IllegalArgumentException(android.support.v4.media.session.h_2.h(Reflection.getOrCreateKotlinClass(ImageView.class),
                        " not implement"));
            }
            imageView = am.OutlineHelpers.newLottieView(context);
        }
        // The result is returned as Object to fit Function0. Callers cast it back, as
        // getDeleteButton does.
        return imageView;
    }

    public DeleteButtonViewFactory(BaseComponentFragment fragment) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.fragment = fragment;
    }
}
