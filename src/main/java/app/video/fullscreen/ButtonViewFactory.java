/*
 * Builds and presets the CollapsibleTextView that GaldeVelOverlay keeps as its subtitle, the view
 * VideoItemDelegate fills with the video title. invoke first resolves the view through the same
 * class-reference chain as the other factories. The type is fixed to CollapsibleTextView, so the
 * CollapsibleTextView branch is the one taken. It then lowercases the expand label, limits the
 * collapsed text to two lines, enables collapsing and colours the icon white. GaldeVelOverlay
 * later adds text colour, size and layout in onEvent.
 */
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
import com.albevo.music.guidelines.R$color;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.seekbar.VideoSeekBar;
import ui.collapse.CollapsibleTextView;
import kotlin.jvm.functions.Function0;
import json.JsonBuilder;
import views.Strings;

/**
 * A zero-argument function object carrying two Contexts: one to build the view and one to resolve
 * a colour.
 */
public final class ButtonViewFactory extends Lambda implements Function0 {
    public final Context context;
    /**
     * Used only to look up the icon colour. GaldeVelOverlay passes the same Context for both
     * fields.
     */
    public final Context inlinedContext;
    public ButtonViewFactory(Context context, Context inlinedContext) {
        // Arity 0 matches Function0.
        super(0);
        this.context = context;
        this.inlinedContext = inlinedContext;
    }
    @Override
    public final Object invoke() {
        Context ctx0 = context;
        // Constant request type; it has to agree with the declared view variable and the cast
        // targets below.
        KClass type = Reflection.getOrCreateKotlinClass(CollapsibleTextView.class);
        Context context = ctx0;

        CollapsibleTextView view;

        // Only the branch for the requested type is reached.
        if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(View.class))) {
            view = (CollapsibleTextView) Strings.createView(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(TextView.class))) {
            view = (CollapsibleTextView) android.support.v4.media.session.b_2.e(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(EditText.class))) {
            view = (CollapsibleTextView) (Object) androidx.constraintlayout.core.a_2.c(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(ImageView.class))) {
            view = (CollapsibleTextView) (Object) android.support.v4.media.a_2.b(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(Barrier.class))) {
            view = (CollapsibleTextView) (Object) androidx.constraintlayout.core.a_2.d(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(SeekBar.class))) {
            view = (CollapsibleTextView) (Object) android.support.v4.media.session.h_2.a(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(DynamicNumber.class))) {
            view = (CollapsibleTextView) (Object) android.support.v4.media.d_2.d(context, null, 6);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(ProgressBar.class))) {
            view = (CollapsibleTextView) (Object) android.support.v4.media.d_2.b(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(RecyclerView.class))) {
            view = (CollapsibleTextView) (Object) android.support.v4.media.a_2.c(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(FrameLayout.class))) {
            view = (CollapsibleTextView) (Object) JsonBuilder.createFrameLayout(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(LinearLayout.class))) {
            view = (CollapsibleTextView) (Object) androidx.appcompat.widget.l_2.b(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(ConstraintLayout.class))) {
            view = (CollapsibleTextView) (Object) JsonBuilder.createConstraintLayout(context);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(StatusBarPlaceHolder.class))) {
            view = (CollapsibleTextView) (Object) androidx.appcompat.widget.l_2.d(context, null, 6);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(CollapsibleTextView.class))) {
            // The branch taken; its result is assigned with no cast.
            view = android.support.v4.media.session.h_2.b(context, null);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(VideoSeekBar.class))) {
            view = (CollapsibleTextView) (Object) android.support.v4.media.session.b_2.f(context, null);
        } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(LottieAnimationView.class))) {
            view = (CollapsibleTextView) (Object) Strings.createLottieView(context);
        } else {
            // Reached only when no listed class matches; the message is built from the class
            // reference and " not implement".
            throw new IllegalArgumentException(android.support.v4.media.session.h_2.h(Reflection.getOrCreateKotlinClass(CollapsibleTextView.class), " not implement"));
        }

        CollapsibleTextView collapsibleTextView = view;

        // The view must come back with a non-null expandLabel, because toLowerCase is called on it
        // directly.
        String expandLabel = collapsibleTextView.expandLabel;
        // Locale.ROOT keeps the result independent of the device language; for example, "MORE"
        // becomes "more" even under a Turkish locale, where the default rules would change the
        // letter I. The null check on the next line throws only if toLowerCase returned null.
        String lowerCase = expandLabel.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        collapsibleTextView.expandLabel = lowerCase;
        // Text longer than two lines shows collapsed until expanded, given that collapsible is set
        // on the next line.
        collapsibleTextView.collapsedLines = 2;
        collapsibleTextView.collapsible = true;
        // Resolved through the second Context, so the colour follows that Context's resources and
        // theme.
        collapsibleTextView.iconColor = inlinedContext.getColor(R$color.music_guidelines_white);
        return collapsibleTextView;
    }
}
