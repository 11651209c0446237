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
import app.crypto.k_2;
import app.crypto.l_2;
import app.crypto.x_2;
import ui.collapse.CollapsibleTextView;

/**
 * Builds a view of the fixed requested type TextView and assigns a generated id to it.
 */
public final class ActivityTextViewFactory extends l_2 implements ll.a_2 {
    public final Activity $this;

    public ActivityTextViewFactory(FragmentActivity activity) {
        super(0);
        this.$this = activity;
    }

    @Override
    public final Object invoke() {
        Activity activity = this.$this;
        // viewClass is always TextView. Each branch checks it against one class through k_2.a and
        // stores the built view in a TextView variable.
        ml.d_2 viewClass = x_2.a(TextView.class);
        TextView view;
        if (k_2.a(viewClass, x_2.a(View.class))) {
            View plainView = new View(activity);
            ViewExtKt.generateViewId(plainView);
            view = (TextView) plainView;
        } else if (k_2.a(viewClass, x_2.a(TextView.class))) {
            TextView textView = new TextView(activity);
            ViewExtKt.generateViewId(textView);
            view = textView;
        } else if (k_2.a(viewClass, x_2.a(EditText.class))) {
            EditText editText = new EditText(activity);
            ViewExtKt.generateViewId(editText);
            // EditText is assigned without a cast because it is a TextView subtype.
            view = editText;
        } else if (k_2.a(viewClass, x_2.a(ImageView.class))) {
            ImageView imageView = new ImageView(activity);
            ViewExtKt.generateViewId(imageView);
            view = (TextView) (Object) imageView;
        } else if (k_2.a(viewClass, x_2.a(Barrier.class))) {
            Barrier barrier = new Barrier(activity);
            ViewExtKt.generateViewId(barrier);
            view = (TextView) (Object) barrier;
        } else if (k_2.a(viewClass, x_2.a(SeekBar.class))) {
            SeekBar seekBar = new SeekBar(activity);
            ViewExtKt.generateViewId(seekBar);
            view = (TextView) (Object) seekBar;
        } else if (k_2.a(viewClass, x_2.a(DynamicNumber.class))) {
            DynamicNumber number = new DynamicNumber(activity, null, 6);
            ViewExtKt.generateViewId(number);
            view = (TextView) (Object) number;
        } else if (k_2.a(viewClass, x_2.a(ProgressBar.class))) {
            ProgressBar progressBar = new ProgressBar(activity);
            ViewExtKt.generateViewId(progressBar);
            view = (TextView) (Object) progressBar;
        } else if (k_2.a(viewClass, x_2.a(RecyclerView.class))) {
            RecyclerView recyclerView = new RecyclerView(activity);
            ViewExtKt.generateViewId(recyclerView);
            view = (TextView) (Object) recyclerView;
        } else if (k_2.a(viewClass, x_2.a(FrameLayout.class))) {
            FrameLayout frameLayout = new FrameLayout(activity);
            ViewExtKt.generateViewId(frameLayout);
            view = (TextView) (Object) frameLayout;
        } else if (k_2.a(viewClass, x_2.a(LinearLayout.class))) {
            LinearLayout linearLayout = new LinearLayout(activity);
            ViewExtKt.generateViewId(linearLayout);
            view = (TextView) (Object) linearLayout;
        } else if (k_2.a(viewClass, x_2.a(ConstraintLayout.class))) {
            ConstraintLayout constraintLayout = new ConstraintLayout(activity);
            ViewExtKt.generateViewId(constraintLayout);
            view = (TextView) (Object) constraintLayout;
        } else if (k_2.a(viewClass, x_2.a(StatusBarPlaceHolder.class))) {
            StatusBarPlaceHolder holder = new StatusBarPlaceHolder(activity, null, 6);
            ViewExtKt.generateViewId(holder);
            view = (TextView) (Object) holder;
        } else if (k_2.a(viewClass, x_2.a(CollapsibleTextView.class))) {
            CollapsibleTextView collapsibleText = new CollapsibleTextView(activity, null);
            ViewExtKt.generateViewId(collapsibleText);
            // No cast here, so CollapsibleTextView must be assignable to TextView.
            view = collapsibleText;
        } else if (k_2.a(viewClass, x_2.a(VideoSeekBar.class))) {
            VideoSeekBar videoSeekBar = new VideoSeekBar(activity, null);
            ViewExtKt.generateViewId(videoSeekBar);
            view = (TextView) (Object) videoSeekBar;
        } else {
            // Types beyond LottieAnimationView are unsupported and throw IllegalArgumentException
            // built from TextView.class and " not implement".
            if (!k_2.a(viewClass, x_2.a(LottieAnimationView.class))) {
                throw new IllegalArgumentException(
                        android.support.v4.media.session.h_2.h(
                                x_2.a(TextView.class),
                                " not implement"));
            }

            LottieAnimationView lottieView = new LottieAnimationView(activity);
            ViewExtKt.generateViewId(lottieView);
            view = (TextView) (Object) lottieView;
        }

        // Every call returns a newly created view.
        return view;
    }
}
