/*
 * Zero-argument Kotlin function object whose invoke produces a fresh ImageView tied to the
 * FragmentActivity given at construction. invoke compares a constant requested class, ImageView,
 * with each widget class in turn. It constructs the first match on the stored activity, runs
 * ViewExtKt.generateViewId on it, and returns it. The View, TextView and EditText tests fail
 * first, so the ImageView branch supplies the result. If the chain ran out of matches, an
 * IllegalArgumentException would be raised instead.
 */
package app.download.progress;

import android.app.Activity;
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
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.albevo.music.foundation.widget.StatusBarPlaceHolder;
import com.albevo.music.foundation.widget.dynamicnumber.DynamicNumber;

import app.seekbar.VideoSeekBar;
import app.ui.view.ViewExtKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import ui.collapse.CollapsibleTextView;

public final class ActivityImageViewFactoryCopy extends Lambda<ImageView> implements kotlin.jvm.functions.Function0<ImageView> {
    /**
     * Activity used as the Context for each widget that invoke creates. It is set once by the
     * constructor and kept in a final field.
     */
    public final Activity $this;

    public ActivityImageViewFactoryCopy(FragmentActivity activity) {
        // Passes arity 0 to the Kotlin Lambda base, since invoke takes no arguments.
        super(0);
        this.$this = activity;
    }

    @Override
    public final ImageView invoke() {
        Activity activity = this.$this;
        // The requested type never varies here. Every branch tests it against a single class via
        // Intrinsics.areEqual and then stores its new view as an ImageView.
        kotlin.reflect.KClass viewClass = Reflection.getOrCreateKotlinClass(ImageView.class);
        // Assigned in each non-throwing branch, which guarantees it holds a view at the return.
        ImageView view;
        // The requested class is ImageView, so this check and the TextView and EditText checks are
        // false, and control moves on to the ImageView check.
        if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(View.class))) {
            View plainView = new View(activity);
            ViewExtKt.generateViewId(plainView);
            view = (ImageView) plainView;
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(TextView.class))) {
            TextView textView = new TextView(activity);
            ViewExtKt.generateViewId(textView);
            view = (ImageView) (Object) textView;
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(EditText.class))) {
            EditText editText = new EditText(activity);
            ViewExtKt.generateViewId(editText);
            view = (ImageView) (Object) editText;
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(ImageView.class))) {
            // Taken for the constant ImageView request. The new widget is passed through
            // ViewExtKt.generateViewId and then becomes the value returned.
            ImageView imageView = new ImageView(activity);
            ViewExtKt.generateViewId(imageView);
            view = imageView;
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(Barrier.class))) {
            Barrier barrier = new Barrier(activity);
            ViewExtKt.generateViewId(barrier);
            view = (ImageView) (Object) barrier;
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(SeekBar.class))) {
            SeekBar seekBar = new SeekBar(activity);
            ViewExtKt.generateViewId(seekBar);
            view = (ImageView) (Object) seekBar;
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(DynamicNumber.class))) {
            // DynamicNumber and StatusBarPlaceHolder are constructed from the activity, null and
            // 6. CollapsibleTextView and VideoSeekBar receive the activity and null only.
            DynamicNumber number = new DynamicNumber(activity, null, 6);
            ViewExtKt.generateViewId(number);
            view = (ImageView) (Object) number;
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(ProgressBar.class))) {
            ProgressBar progressBar = new ProgressBar(activity);
            ViewExtKt.generateViewId(progressBar);
            view = (ImageView) (Object) progressBar;
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(RecyclerView.class))) {
            RecyclerView recyclerView = new RecyclerView(activity);
            ViewExtKt.generateViewId(recyclerView);
            view = (ImageView) (Object) recyclerView;
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(FrameLayout.class))) {
            FrameLayout frameLayout = new FrameLayout(activity);
            ViewExtKt.generateViewId(frameLayout);
            view = (ImageView) (Object) frameLayout;
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(LinearLayout.class))) {
            LinearLayout linearLayout = new LinearLayout(activity);
            ViewExtKt.generateViewId(linearLayout);
            view = (ImageView) (Object) linearLayout;
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(ConstraintLayout.class))) {
            ConstraintLayout constraintLayout = new ConstraintLayout(activity);
            ViewExtKt.generateViewId(constraintLayout);
            view = (ImageView) (Object) constraintLayout;
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(StatusBarPlaceHolder.class))) {
            StatusBarPlaceHolder holder = new StatusBarPlaceHolder(activity, null, 6);
            ViewExtKt.generateViewId(holder);
            view = (ImageView) (Object) holder;
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(CollapsibleTextView.class))) {
            CollapsibleTextView collapsibleText = new CollapsibleTextView(activity, null);
            ViewExtKt.generateViewId(collapsibleText);
            view = (ImageView) (Object) collapsibleText;
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(VideoSeekBar.class))) {
            VideoSeekBar videoSeekBar = new VideoSeekBar(activity, null);
            ViewExtKt.generateViewId(videoSeekBar);
            view = (ImageView) (Object) videoSeekBar;
        } else {
            // The final class considered is LottieAnimationView. Otherwise an
            // IllegalArgumentException is thrown with a message obtained from h_2.h, given the
            // ImageView class and " not implement".
            if (!Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(LottieAnimationView.class))) {
                throw new IllegalArgumentException(
                        android.support.v4.media.session.h_2.h(
                                Reflection.getOrCreateKotlinClass(ImageView.class),
                                " not implement"));
            }

            LottieAnimationView lottieView = new LottieAnimationView(activity);
            ViewExtKt.generateViewId(lottieView);
            // No cast is needed here because LottieAnimationView derives from ImageView.
            view = lottieView;
        }

        // Each call builds and returns a new instance; no earlier view is reused.
        return view;
    }
}
