package com.albevo.music.modules.profile.ui.widget.toolcenter;

import android.content.Context;
import android.support.v4.media.session.b_2;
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
import androidx.recyclerview.widget.RecyclerView;

import app.json.JsonBuilder;
import app.seekbar.VideoSeekBar;
import app.strings.Strings;
import com.airbnb.lottie.LottieAnimationView;
import com.albevo.music.foundation.widget.StatusBarPlaceHolder;
import com.albevo.music.foundation.widget.dynamicnumber.DynamicNumber;
import ll.a_2;
import app.crypto.d_2;
import app.crypto.k_2;
import app.crypto.l_2;
import app.crypto.x_2;
import ui.collapse.CollapsibleTextView;

/**
 * Builds the tool center's title TextView for the Context given at construction.
 */
public final class TextViewFactory extends l_2 implements a_2 {
    public final Context context;

    public TextViewFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final TextView invoke() {
        Context viewContext = context;

        // The class under test is fixed to TextView, so the TextView branch is the one meant to
        // match. The other branches follow a list of widget types shared by the sibling factories.
        d_2 kClass = x_2.a(TextView.class);
        if (k_2.a(kClass, x_2.a(View.class))) {
            // Every branch casts its result to TextView. If a branch whose widget is not a
            // TextView were matched, the cast would throw ClassCastException.
            return (TextView) Strings.createView(viewContext);
        } else if (k_2.a(kClass, x_2.a(TextView.class))) {
            return b_2.e(viewContext);
        } else if (k_2.a(kClass, x_2.a(EditText.class))) {
            return androidx.constraintlayout.core.a_2.c(viewContext);
        } else if (k_2.a(kClass, x_2.a(ImageView.class))) {
            return (TextView) (Object) android.support.v4.media.a_2.b(viewContext);
        } else if (k_2.a(kClass, x_2.a(Barrier.class))) {
            return (TextView) (Object) androidx.constraintlayout.core.a_2.d(viewContext);
        } else if (k_2.a(kClass, x_2.a(SeekBar.class))) {
            return (TextView) (Object) h_2.a(viewContext);
        } else if (k_2.a(kClass, x_2.a(DynamicNumber.class))) {
            return (TextView) (Object) android.support.v4.media.d_2.d(viewContext, null, 6);
        } else if (k_2.a(kClass, x_2.a(ProgressBar.class))) {
            return (TextView) (Object) android.support.v4.media.d_2.b(viewContext);
        } else if (k_2.a(kClass, x_2.a(RecyclerView.class))) {
            return (TextView) (Object) android.support.v4.media.a_2.c(viewContext);
        } else if (k_2.a(kClass, x_2.a(FrameLayout.class))) {
            return (TextView) (Object) JsonBuilder.createFrameLayout(viewContext);
        } else if (k_2.a(kClass, x_2.a(LinearLayout.class))) {
            return (TextView) (Object) androidx.appcompat.widget.l_2.b(viewContext);
        } else if (k_2.a(kClass, x_2.a(ConstraintLayout.class))) {
            return (TextView) (Object) JsonBuilder.createConstraintLayout(viewContext);
        } else if (k_2.a(kClass, x_2.a(StatusBarPlaceHolder.class))) {
            return (TextView) (Object) androidx.appcompat.widget.l_2.d(viewContext, null, 6);
        } else if (k_2.a(kClass, x_2.a(CollapsibleTextView.class))) {
            return h_2.b(viewContext, null);
        } else if (k_2.a(kClass, x_2.a(VideoSeekBar.class))) {
            return (TextView) (Object) b_2.f(viewContext, null);
        } else if (k_2.a(kClass, x_2.a(LottieAnimationView.class))) {
            return (TextView) (Object) Strings.createLottieAnimationView(viewContext);
        }

        // Reached only when none of the listed classes matches; the message names the requested
        // class.
        throw new IllegalArgumentException(h_2.h(x_2.a(TextView.class), " not implement"));
    }
}
