package app.adapter;

import am.m_2;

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
import app.crypto.k_2;
import app.crypto.l_2;
import app.crypto.x_2;
import ui.collapse.CollapsibleTextView;
import util.JsonBuilder;

/**
 * Builds the plain view that HomeTabView keeps as dotView.
 */
public final class ViewCreator extends l_2 implements ll.a_2 {
    public final Context viewContext;

    /**
     * The target is View.class, so every branch result fits without a cast. The first branch whose
     * k_2.a check passes supplies the view.
     */
    @Override
    public Object invoke() {
        Context context = this.viewContext;
        ml.d_2 viewClass = x_2.a(View.class);
        View view;
        if (k_2.a(viewClass, x_2.a(View.class))) {
            view = m_2.c(context);
        } else if (k_2.a(viewClass, x_2.a(TextView.class))) {
            view = android.support.v4.media.session.b_2.e(context);
        } else if (k_2.a(viewClass, x_2.a(EditText.class))) {
            view = androidx.constraintlayout.core.a_2.c(context);
        } else if (k_2.a(viewClass, x_2.a(ImageView.class))) {
            view = android.support.v4.media.a_2.b(context);
        } else if (k_2.a(viewClass, x_2.a(Barrier.class))) {
            view = androidx.constraintlayout.core.a_2.d(context);
        } else if (k_2.a(viewClass, x_2.a(SeekBar.class))) {
            view = android.support.v4.media.session.h_2.a(context);
        } else if (k_2.a(viewClass, x_2.a(DynamicNumber.class))) {
            view = android.support.v4.media.d_2.d(context, null, 6);
        } else if (k_2.a(viewClass, x_2.a(ProgressBar.class))) {
            view = android.support.v4.media.d_2.b(context);
        } else if (k_2.a(viewClass, x_2.a(RecyclerView.class))) {
            view = android.support.v4.media.a_2.c(context);
        } else if (k_2.a(viewClass, x_2.a(FrameLayout.class))) {
            view = JsonBuilder.c(context);
        } else if (k_2.a(viewClass, x_2.a(LinearLayout.class))) {
            view = androidx.appcompat.widget.l_2.b(context);
        } else if (k_2.a(viewClass, x_2.a(ConstraintLayout.class))) {
            view = JsonBuilder.e(context);
        } else if (k_2.a(viewClass, x_2.a(StatusBarPlaceHolder.class))) {
            view = androidx.appcompat.widget.l_2.d(context, null, 6);
        } else if (k_2.a(viewClass, x_2.a(CollapsibleTextView.class))) {
            view = android.support.v4.media.session.h_2.b(context, null);
        } else if (k_2.a(viewClass, x_2.a(VideoSeekBar.class))) {
            view = android.support.v4.media.session.b_2.f(context, null);
        } else if (k_2.a(viewClass, x_2.a(LottieAnimationView.class))) {
            view = m_2.d(context);
        } else {
            // Reached only when no branch check passes. It is thrown from invoke() with " not
            // implement" appended to the class.
            throw new IllegalArgumentException(android.support.v4.media.session.h_2.h(x_2.a(View.class), " not implement"));
        }
        return view;
    }

    public ViewCreator(Context context) {
        super(0);
        // This is the context from HomeTabView.getContext(), kept for invoke().
        this.viewContext = context;
    }
}
