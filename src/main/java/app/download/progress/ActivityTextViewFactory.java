/*
 * Zero-argument Kotlin function object that creates a new TextView bound to a FragmentActivity on
 * every invoke call. The constructor keeps the activity. invoke runs a fixed requested class
 * through a chain of class tests, constructs the matching widget on that activity, passes it to
 * ViewExtKt.generateViewId, and returns it typed as TextView. The requested class is TextView and
 * only the View test comes before it, so the second branch produces the result. A class matching
 * no test ends in an IllegalArgumentException.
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

public final class ActivityTextViewFactory extends Lambda<TextView> implements kotlin.jvm.functions.Function0<TextView> {
    /**
     * Activity supplying the Context for each view invoke builds. It is stored by the constructor
     * in a final field.
     */
    public final Activity $this;

    public ActivityTextViewFactory(FragmentActivity activity) {
        // Arity 0 for the Kotlin Lambda base, in line with the argument-free invoke.
        super(0);
        this.$this = activity;
    }

    @Override
    public final TextView invoke() {
        Activity activity = this.$this;
        // viewClass is always TextView. Each branch checks it against one class through Intrinsics.areEqual and
        // stores the built view in a TextView variable.
        kotlin.reflect.KClass viewClass = Reflection.getOrCreateKotlinClass(TextView.class);
        // Every branch but the throwing one writes this, so it is set when the method returns.
        TextView view;
        // With viewClass fixed to TextView, this View test fails and the next test, for TextView,
        // succeeds.
        if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(View.class))) {
            View plainView = new View(activity);
            ViewExtKt.generateViewId(plainView);
            view = (TextView) plainView;
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(TextView.class))) {
            // Selected branch for the TextView request. The widget goes through
            // ViewExtKt.generateViewId before it becomes the result.
            TextView textView = new TextView(activity);
            ViewExtKt.generateViewId(textView);
            view = textView;
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(EditText.class))) {
            // EditText and CollapsibleTextView are TextView subtypes, so they are assigned without
            // a cast. The other widgets are cast through Object.
            EditText editText = new EditText(activity);
            ViewExtKt.generateViewId(editText);
            view = editText;
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(ImageView.class))) {
            ImageView imageView = new ImageView(activity);
            ViewExtKt.generateViewId(imageView);
            view = (TextView) (Object) imageView;
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(Barrier.class))) {
            Barrier barrier = new Barrier(activity);
            ViewExtKt.generateViewId(barrier);
            view = (TextView) (Object) barrier;
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(SeekBar.class))) {
            SeekBar seekBar = new SeekBar(activity);
            ViewExtKt.generateViewId(seekBar);
            view = (TextView) (Object) seekBar;
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(DynamicNumber.class))) {
            // DynamicNumber and StatusBarPlaceHolder get the activity, null and 6.
            // CollapsibleTextView and VideoSeekBar get the activity and null.
            DynamicNumber number = new DynamicNumber(activity, null, 6);
            ViewExtKt.generateViewId(number);
            view = (TextView) (Object) number;
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(ProgressBar.class))) {
            ProgressBar progressBar = new ProgressBar(activity);
            ViewExtKt.generateViewId(progressBar);
            view = (TextView) (Object) progressBar;
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(RecyclerView.class))) {
            RecyclerView recyclerView = new RecyclerView(activity);
            ViewExtKt.generateViewId(recyclerView);
            view = (TextView) (Object) recyclerView;
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(FrameLayout.class))) {
            FrameLayout frameLayout = new FrameLayout(activity);
            ViewExtKt.generateViewId(frameLayout);
            view = (TextView) (Object) frameLayout;
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(LinearLayout.class))) {
            LinearLayout linearLayout = new LinearLayout(activity);
            ViewExtKt.generateViewId(linearLayout);
            view = (TextView) (Object) linearLayout;
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(ConstraintLayout.class))) {
            ConstraintLayout constraintLayout = new ConstraintLayout(activity);
            ViewExtKt.generateViewId(constraintLayout);
            view = (TextView) (Object) constraintLayout;
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(StatusBarPlaceHolder.class))) {
            StatusBarPlaceHolder holder = new StatusBarPlaceHolder(activity, null, 6);
            ViewExtKt.generateViewId(holder);
            view = (TextView) (Object) holder;
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(CollapsibleTextView.class))) {
            CollapsibleTextView collapsibleText = new CollapsibleTextView(activity, null);
            ViewExtKt.generateViewId(collapsibleText);
            view = collapsibleText;
        } else if (Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(VideoSeekBar.class))) {
            VideoSeekBar videoSeekBar = new VideoSeekBar(activity, null);
            ViewExtKt.generateViewId(videoSeekBar);
            view = (TextView) (Object) videoSeekBar;
        } else {
            // LottieAnimationView is checked last. Any other class throws IllegalArgumentException
            // with a message from h_2.h, called with the TextView class and " not implement".
            if (!Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(LottieAnimationView.class))) {
                throw new IllegalArgumentException(
                        android.support.v4.media.session.h_2.h(
                                Reflection.getOrCreateKotlinClass(TextView.class),
                                " not implement"));
            }

            LottieAnimationView lottieView = new LottieAnimationView(activity);
            ViewExtKt.generateViewId(lottieView);
            view = (TextView) (Object) lottieView;
        }

        // A new view is constructed on every call; none is kept between calls.
        return view;
    }
}
