/*
 * Zero-argument Kotlin function object that builds one new ImageView on a FragmentActivity each
 * time invoke runs. The constructor stores the activity. invoke tests a fixed requested class
 * against a chain of widget classes, builds the widget that matches with the activity as its
 * Context, passes it to ViewExtKt.generateViewId, and returns it. The requested class is
 * ImageView, so the fourth test matches and callers receive a plain ImageView. A class that
 * matches none of the tests ends in an IllegalArgumentException.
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

public final class ActivityImageViewFactory extends Lambda<ImageView> implements kotlin.jvm.functions.Function0<ImageView> {
    /**
     * Context for every view built in invoke. It is the activity given to the constructor, held in
     * a final field for as long as this object lives.
     */
    public final Activity $this;

    public ActivityImageViewFactory(FragmentActivity activity) {
        // Arity 0 for the Kotlin Lambda base, matching the no-argument invoke.
        super(0);
        this.$this = activity;
    }

    @Override
    public final ImageView invoke() {
        Activity activity = this.$this;
        // viewClass is fixed to ImageView. Each branch compares it with one class through Intrinsics.areEqual,
        // builds that class and assigns the result to the ImageView variable.
        kotlin.reflect.KClass viewClass = Reflection.getOrCreateKotlinClass(ImageView.class);
        // Every branch except the throwing one assigns this, so the return at the end always has a
        // value.
        ImageView view;
        // With viewClass equal to ImageView, this test and the next two fail before the ImageView
        // test is reached.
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
            // This is the branch the fixed ImageView request takes. The widget is built on the
            // activity and passed to ViewExtKt.generateViewId before it becomes the result.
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
            // DynamicNumber and StatusBarPlaceHolder are built with the activity, a null second
            // argument and the extra argument 6. CollapsibleTextView and VideoSeekBar take only
            // the activity and null.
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
            // LottieAnimationView is the last candidate. Any other class stops here with an
            // IllegalArgumentException whose message comes from h_2.h, called with the ImageView
            // class and the text " not implement".
            if (!Intrinsics.areEqual(viewClass, Reflection.getOrCreateKotlinClass(LottieAnimationView.class))) {
                throw new IllegalArgumentException(
                        android.support.v4.media.session.h_2.h(
                                Reflection.getOrCreateKotlinClass(ImageView.class),
                                " not implement"));
            }

            LottieAnimationView lottieView = new LottieAnimationView(activity);
            ViewExtKt.generateViewId(lottieView);
            // LottieAnimationView is an ImageView subclass, so it is assigned without a cast.
            view = lottieView;
        }

        // Nothing is cached, so each invoke call returns a different, newly built instance.
        return view;
    }
}
