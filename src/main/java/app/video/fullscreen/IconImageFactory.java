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
 * Supplies the view stored in followIcon. The overlay places it over the follow button, and the
 * item delegate shows it for follow statuses other than 0 and 1.
 */
public final class IconImageFactory extends Lambda implements Function0 {
    public final Context context;
    public IconImageFactory(Context context) {
        super(0);
        this.context = context;
    }
    @Override
    public final Object invoke() {
        Context ctx0 = context;
        // Fixed to ImageView. Changing it selects a different branch, and any branch whose result
        // is not an ImageView fails its cast at run time.
        KClass type = Reflection.getOrCreateKotlinClass(ImageView.class);
        Context context = ctx0;

        ImageView view;

        // Only the branch for the requested type is reached.
        if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(View.class))) {
            view = (ImageView) Strings.createView(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(TextView.class))) {
            view = (ImageView) (Object) android.support.v4.media.session.b_2.e(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(EditText.class))) {
            view = (ImageView) (Object) androidx.constraintlayout.core.a_2.c(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(ImageView.class))) {
            // This is the branch actually taken, and its result needs no cast.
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
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(LottieAnimationView.class))) {
            // No cast is needed here because LottieAnimationView is itself an ImageView subclass.
            view = Strings.createLottieView(context);
        } else {
            // Unreachable for the fixed type. Any type without a branch ends in
            // IllegalArgumentException.
            throw new IllegalArgumentException(android.support.v4.media.session.h_2.h(Reflection.getOrCreateKotlinClass(ImageView.class), " not implement"));
        }

        return view;
    }
}
