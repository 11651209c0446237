/*
 * Builds a profile header entirely in code as a ConstraintLayout. Its parts are a 60dp avatar box
 * at the top start with an overlaid label and a corner icon, a one-line name, a padded chip-style
 * text, a collapsible bio, and a row of three stat texts, each with a caption beneath. Each of the
 * thirteen child views comes from a kotlin.Lazy whose factory picks a construction branch by
 * comparing a fixed class. The constructor forces each Lazy once, gives the view ConstraintLayout
 * params that point at parent or sibling ids, and adds it. The getters and public Lazy fields hand
 * back those same cached instances, so other code can fill in text and numbers. Two stats and two
 * captions get click handlers that are given this header.
 */
package app.profile.userprofile;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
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
import com.albevo.music.guidelines.R$font;
import com.albevo.music.modules.profile.R$drawable;
import com.albevo.music.modules.profile.R$string;

import app.seekbar.VideoSeekBar;
import app.ui.view.TextViewExtKt;
import app.ui.view.ViewExtKt;
import app.util.dimen.ScreenMetrics;
import drawable.DrawableFactory;
import shape.ShapeDrawableBuilder;
import ui.collapse.CollapsibleTextView;
import json.JsonBuilder;

/**
 * Children are positioned only through ConstraintLayout.LayoutParams built in the constructor; no
 * XML is inflated. Any constraint that names a sibling's id depends on that sibling's getId()
 * value, and this class never calls setId.
 */
public final class ProfileHeaderLayout extends ConstraintLayout {
    /**
     * Raw Lazy holding the 60dp avatar box; getContainerLayout() casts its value to
     * ConstraintLayout. It holds the avatar image and the overlay label, and it is the anchor for
     * the close icon, the name, and the top of the stat row.
     */
    public final kotlin.Lazy containerLayout;
    /**
     * The only field typed with a generic argument, so callers can read an ImageView from it
     * without a cast. Its view fills the avatar box and is given a default drawable in the
     * constructor.
     */
    public final kotlin.Lazy<ImageView> avatarView;
    /**
     * Text view laid over the avatar inside the box. It gets a string resource and is added after
     * the image, so it draws on top of it.
     */
    public final kotlin.Lazy reviewLabel;
    /**
     * Image view of 20dp pinned to the avatar box's bottom-end corner. It is added to this header
     * rather than to the box, so it sits in the header's own child list.
     */
    public final kotlin.Lazy closeIcon;
    /**
     * Single-line, end-ellipsized text below the avatar box. The chip text below it aligns to it,
     * so moving this view also moves that chip.
     */
    public final kotlin.Lazy nameView;
    /**
     * Lazy for the bio view; getBioView() is the typed accessor. The bio's top is tied to the chip
     * text's id, not to the name.
     */
    public final kotlin.Lazy bioView;
    /**
     * First link of the three-stat horizontal chain. Its large start margin moves it clear of the
     * avatar box.
     */
    public final kotlin.Lazy leftStat;
    /**
     * Middle link of the stat chain, with constraints to both neighbours' ids. Unlike the outer
     * two, it has no minimum width.
     */
    public final kotlin.Lazy centerStat;
    /**
     * Last link of the stat chain, constrained to the parent's end. It gets no click listener in
     * the constructor.
     */
    public final kotlin.Lazy rightStat;
    /** Does nothing until another listener is assigned. */
    public kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onPageChanged = new kotlin.jvm.functions.Function1<Integer, kotlin.Unit>() {
        @Override
        public kotlin.Unit invoke(Integer t) {
            // The argument is unboxed, so a null Integer throws NullPointerException here; any
            // non-null page value only returns Unit. The click handlers made in the constructor
            // are given this header, which lets them reach this public, reassignable field.
            t.intValue();
            return kotlin.Unit.INSTANCE;
        }
    };

    /**
     * Calls getValue(), so the first call runs the factory and later calls return the cached
     * instance. The constructor calls this several times and relies on getting the same box each
     * time.
     */
    public final ConstraintLayout getContainerLayout() {
        return (ConstraintLayout)containerLayout.getValue();
    }

    /**
     * Casts the Lazy's value to CollapsibleTextView. That cast holds because the bio factory takes
     * its CollapsibleTextView branch.
     */
    public final CollapsibleTextView getBioView() {
        return (CollapsibleTextView)bioView.getValue();
    }

    /**
     * Returns the middle stat. The left and right stats call this while wiring their chain links,
     * which forces creation early if it has not happened yet.
     */
    public final TextView getCenterStat() {
        return (TextView)centerStat.getValue();
    }

    /**
     * Returns the first stat. The center stat and the following caption read its id for their
     * constraints.
     */
    public final TextView getLeftStat() {
        return (TextView)leftStat.getValue();
    }

    /**
     * Returns the last stat. The center stat reads its id for endToStart before the right stat has
     * been added, which is allowed because ConstraintLayout resolves ids at layout time.
     */
    public final TextView getRightStat() {
        return (TextView)rightStat.getValue();
    }

    /**
     * Order matters here. All thirteen Lazy objects are assigned first, and only then are views
     * forced, configured and added. Any getter called before its field is assigned would hit a
     * null field.
     */
    public ProfileHeaderLayout(Context context, AttributeSet attr) {
        // The factories call getContext(). They only run after this super call has returned, so
        // the context is already set when they run.
        super(context, attr);
        // LazyThreadSafetyMode.NONE skips locking. Forcing this from more than one thread could
        // run the factory twice and produce two different views. Views are expected to be touched
        // on one thread only.
        containerLayout = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new kotlin.jvm.functions.Function0<ConstraintLayout>(){

            @Override
            public ConstraintLayout invoke() {
                // The outer view's context is used, so every child shares the host's theme and
                // resources.
                Context context = getContext();
                // The class is fixed per factory, so the chain below always takes the same branch.
                // For ConstraintLayout, eleven comparisons fail and the twelfth matches.
                kotlin.reflect.KClass clazz = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ConstraintLayout.class);
                // Only the matching branch assigns this. The casts in the other branches would
                // fail with ClassCastException, but for this fixed class they are never reached.
                ConstraintLayout layout;
                // Intrinsics.areEqual on KClass values checks the exact class, not subtypes. A
                // subclass such as CollapsibleTextView only matches its own branch and never the
                // TextView branch. Branches are tried top to bottom and the first match wins. A
                // type with no branch falls through to the IllegalArgumentException at the end.
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(View.class)))
                    layout = (ConstraintLayout)views.Strings.createView(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TextView.class)))
                    layout = (ConstraintLayout)(Object)android.support.v4.media.session.b_2.e(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EditText.class)))
                    layout = (ConstraintLayout)(Object)androidx.constraintlayout.core.a_2.c(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ImageView.class)))
                    layout = (ConstraintLayout)(Object)android.support.v4.media.a_2.b(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Barrier.class)))
                    layout = (ConstraintLayout)(Object)androidx.constraintlayout.core.a_2.d(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SeekBar.class)))
                    layout = (ConstraintLayout)(Object)android.support.v4.media.session.h_2.a(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DynamicNumber.class)))
                    layout = (ConstraintLayout)(Object)android.support.v4.media.d_2.d(context, null, 6);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ProgressBar.class)))
                    layout = (ConstraintLayout)(Object)android.support.v4.media.d_2.b(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RecyclerView.class)))
                    layout = (ConstraintLayout)(Object)android.support.v4.media.a_2.c(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FrameLayout.class)))
                    layout = (ConstraintLayout)(Object)JsonBuilder.createFrameLayout(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LinearLayout.class)))
                    layout = (ConstraintLayout)(Object)androidx.appcompat.widget.l_2.b(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ConstraintLayout.class)))
                    layout = JsonBuilder.createConstraintLayout(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StatusBarPlaceHolder.class)))
                    layout = (ConstraintLayout)(Object)androidx.appcompat.widget.l_2.d(context, null, 6);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CollapsibleTextView.class)))
                    layout = (ConstraintLayout)(Object)android.support.v4.media.session.h_2.b(context, null);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(VideoSeekBar.class)))
                    layout = android.support.v4.media.session.b_2.f(context, null);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LottieAnimationView.class)))
                    layout = (ConstraintLayout)(Object)views.Strings.createLottieView(context);
                else
                    throw new IllegalArgumentException(android.support.v4.media.session.h_2.h(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ConstraintLayout.class), " not implement"));
                // The Lazy caches this instance, so the view added to the header in the
                // constructor and the one returned by getContainerLayout() are the same object.
                return layout;
            }
        });
        // Same branch chain as the container factory, but fixed to ImageView. That is the fourth
        // comparison, after View, TextView and EditText fail.
        avatarView = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new kotlin.jvm.functions.Function0<ImageView>(){

            @Override
            public ImageView invoke() {
                Context context = getContext();
                // ImageView matches its own branch exactly. The later LottieAnimationView branch,
                // which also assigns without a cast, is not reached.
                kotlin.reflect.KClass clazz = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ImageView.class);
                ImageView imageview;
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(View.class)))
                    imageview = (ImageView)views.Strings.createView(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TextView.class)))
                    imageview = (ImageView)(Object)android.support.v4.media.session.b_2.e(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EditText.class)))
                    imageview = (ImageView)(Object)androidx.constraintlayout.core.a_2.c(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ImageView.class)))
                    imageview = android.support.v4.media.a_2.b(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Barrier.class)))
                    imageview = (ImageView)(Object)androidx.constraintlayout.core.a_2.d(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SeekBar.class)))
                    imageview = (ImageView)(Object)android.support.v4.media.session.h_2.a(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DynamicNumber.class)))
                    imageview = (ImageView)(Object)android.support.v4.media.d_2.d(context, null, 6);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ProgressBar.class)))
                    imageview = (ImageView)(Object)android.support.v4.media.d_2.b(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RecyclerView.class)))
                    imageview = (ImageView)(Object)android.support.v4.media.a_2.c(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FrameLayout.class)))
                    imageview = (ImageView)(Object)JsonBuilder.createFrameLayout(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LinearLayout.class)))
                    imageview = (ImageView)(Object)androidx.appcompat.widget.l_2.b(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ConstraintLayout.class)))
                    imageview = (ImageView)(Object)JsonBuilder.createConstraintLayout(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StatusBarPlaceHolder.class)))
                    imageview = (ImageView)(Object)androidx.appcompat.widget.l_2.d(context, null, 6);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CollapsibleTextView.class)))
                    imageview = (ImageView)(Object)android.support.v4.media.session.h_2.b(context, null);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(VideoSeekBar.class)))
                    imageview = (ImageView)(Object)android.support.v4.media.session.b_2.f(context, null);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LottieAnimationView.class)))
                    imageview = views.Strings.createLottieView(context);
                else
                    throw new IllegalArgumentException(android.support.v4.media.session.h_2.h(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ImageView.class), " not implement"));
                // Cached by avatarView. The constructor's single getValue() call is what places
                // this image in the avatar box.
                return imageview;
            }
        });
        // Fixed to TextView, so the second comparison matches and none of the later branches runs.
        reviewLabel = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new kotlin.jvm.functions.Function0<TextView>(){

            @Override
            public TextView invoke() {
                Context context = getContext();
                // This and the other TextView-based factories differ only in which field or local
                // keeps the Lazy. Each one creates its own, separate TextView.
                kotlin.reflect.KClass clazz = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TextView.class);
                TextView textview;
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(View.class)))
                    textview = (TextView)views.Strings.createView(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TextView.class)))
                    textview = android.support.v4.media.session.b_2.e(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EditText.class)))
                    textview = androidx.constraintlayout.core.a_2.c(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ImageView.class)))
                    textview = (TextView)(Object)android.support.v4.media.a_2.b(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Barrier.class)))
                    textview = (TextView)(Object)androidx.constraintlayout.core.a_2.d(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SeekBar.class)))
                    textview = (TextView)(Object)android.support.v4.media.session.h_2.a(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DynamicNumber.class)))
                    textview = (TextView)(Object)android.support.v4.media.d_2.d(context, null, 6);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ProgressBar.class)))
                    textview = (TextView)(Object)android.support.v4.media.d_2.b(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RecyclerView.class)))
                    textview = (TextView)(Object)android.support.v4.media.a_2.c(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FrameLayout.class)))
                    textview = (TextView)(Object)JsonBuilder.createFrameLayout(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LinearLayout.class)))
                    textview = (TextView)(Object)androidx.appcompat.widget.l_2.b(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ConstraintLayout.class)))
                    textview = (TextView)(Object)JsonBuilder.createConstraintLayout(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StatusBarPlaceHolder.class)))
                    textview = (TextView)(Object)androidx.appcompat.widget.l_2.d(context, null, 6);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CollapsibleTextView.class)))
                    textview = android.support.v4.media.session.h_2.b(context, null);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(VideoSeekBar.class)))
                    textview = (TextView)(Object)android.support.v4.media.session.b_2.f(context, null);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LottieAnimationView.class)))
                    textview = (TextView)(Object)views.Strings.createLottieView(context);
                else
                    throw new IllegalArgumentException(android.support.v4.media.session.h_2.h(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TextView.class), " not implement"));
                return textview;
            }
        });
        // A second ImageView factory, separate from the avatar's, so the close icon and the avatar
        // are two distinct instances even though they take the same branch.
        closeIcon = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new kotlin.jvm.functions.Function0<ImageView>(){

            @Override
            public ImageView invoke() {
                Context context = getContext();
                kotlin.reflect.KClass clazz = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ImageView.class);
                ImageView imageview;
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(View.class)))
                    imageview = (ImageView)views.Strings.createView(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TextView.class)))
                    imageview = (ImageView)(Object)android.support.v4.media.session.b_2.e(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EditText.class)))
                    imageview = (ImageView)(Object)androidx.constraintlayout.core.a_2.c(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ImageView.class)))
                    imageview = android.support.v4.media.a_2.b(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Barrier.class)))
                    imageview = (ImageView)(Object)androidx.constraintlayout.core.a_2.d(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SeekBar.class)))
                    imageview = (ImageView)(Object)android.support.v4.media.session.h_2.a(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DynamicNumber.class)))
                    imageview = (ImageView)(Object)android.support.v4.media.d_2.d(context, null, 6);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ProgressBar.class)))
                    imageview = (ImageView)(Object)android.support.v4.media.d_2.b(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RecyclerView.class)))
                    imageview = (ImageView)(Object)android.support.v4.media.a_2.c(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FrameLayout.class)))
                    imageview = (ImageView)(Object)JsonBuilder.createFrameLayout(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LinearLayout.class)))
                    imageview = (ImageView)(Object)androidx.appcompat.widget.l_2.b(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ConstraintLayout.class)))
                    imageview = (ImageView)(Object)JsonBuilder.createConstraintLayout(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StatusBarPlaceHolder.class)))
                    imageview = (ImageView)(Object)androidx.appcompat.widget.l_2.d(context, null, 6);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CollapsibleTextView.class)))
                    imageview = (ImageView)(Object)android.support.v4.media.session.h_2.b(context, null);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(VideoSeekBar.class)))
                    imageview = (ImageView)(Object)android.support.v4.media.session.b_2.f(context, null);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LottieAnimationView.class)))
                    imageview = views.Strings.createLottieView(context);
                else
                    throw new IllegalArgumentException(android.support.v4.media.session.h_2.h(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ImageView.class), " not implement"));
                return imageview;
            }
        });
        // TextView factory for the name. Its Lazy is forced again when the chip text reads the
        // name's id, and that returns the already added view.
        nameView = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new kotlin.jvm.functions.Function0<TextView>(){

            @Override
            public TextView invoke() {
                Context context = getContext();
                kotlin.reflect.KClass clazz = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TextView.class);
                TextView textview;
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(View.class)))
                    textview = (TextView)views.Strings.createView(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TextView.class)))
                    textview = android.support.v4.media.session.b_2.e(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EditText.class)))
                    textview = androidx.constraintlayout.core.a_2.c(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ImageView.class)))
                    textview = (TextView)(Object)android.support.v4.media.a_2.b(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Barrier.class)))
                    textview = (TextView)(Object)androidx.constraintlayout.core.a_2.d(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SeekBar.class)))
                    textview = (TextView)(Object)android.support.v4.media.session.h_2.a(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DynamicNumber.class)))
                    textview = (TextView)(Object)android.support.v4.media.d_2.d(context, null, 6);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ProgressBar.class)))
                    textview = (TextView)(Object)android.support.v4.media.d_2.b(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RecyclerView.class)))
                    textview = (TextView)(Object)android.support.v4.media.a_2.c(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FrameLayout.class)))
                    textview = (TextView)(Object)JsonBuilder.createFrameLayout(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LinearLayout.class)))
                    textview = (TextView)(Object)androidx.appcompat.widget.l_2.b(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ConstraintLayout.class)))
                    textview = (TextView)(Object)JsonBuilder.createConstraintLayout(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StatusBarPlaceHolder.class)))
                    textview = (TextView)(Object)androidx.appcompat.widget.l_2.d(context, null, 6);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CollapsibleTextView.class)))
                    textview = android.support.v4.media.session.h_2.b(context, null);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(VideoSeekBar.class)))
                    textview = (TextView)(Object)android.support.v4.media.session.b_2.f(context, null);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LottieAnimationView.class)))
                    textview = (TextView)(Object)views.Strings.createLottieView(context);
                else
                    throw new IllegalArgumentException(android.support.v4.media.session.h_2.h(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TextView.class), " not implement"));
                return textview;
            }
        });
        // Held in a local, so after the constructor returns no field or getter leads to this chip
        // view; only the child list does. Its id still anchors the bio below it.
        kotlin.Lazy inviteLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new kotlin.jvm.functions.Function0<TextView>(){

            @Override
            public TextView invoke() {
                Context context = getContext();
                kotlin.reflect.KClass clazz = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TextView.class);
                TextView textview;
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(View.class)))
                    textview = (TextView)views.Strings.createView(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TextView.class)))
                    textview = android.support.v4.media.session.b_2.e(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EditText.class)))
                    textview = androidx.constraintlayout.core.a_2.c(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ImageView.class)))
                    textview = (TextView)(Object)android.support.v4.media.a_2.b(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Barrier.class)))
                    textview = (TextView)(Object)androidx.constraintlayout.core.a_2.d(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SeekBar.class)))
                    textview = (TextView)(Object)android.support.v4.media.session.h_2.a(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DynamicNumber.class)))
                    textview = (TextView)(Object)android.support.v4.media.d_2.d(context, null, 6);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ProgressBar.class)))
                    textview = (TextView)(Object)android.support.v4.media.d_2.b(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RecyclerView.class)))
                    textview = (TextView)(Object)android.support.v4.media.a_2.c(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FrameLayout.class)))
                    textview = (TextView)(Object)JsonBuilder.createFrameLayout(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LinearLayout.class)))
                    textview = (TextView)(Object)androidx.appcompat.widget.l_2.b(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ConstraintLayout.class)))
                    textview = (TextView)(Object)JsonBuilder.createConstraintLayout(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StatusBarPlaceHolder.class)))
                    textview = (TextView)(Object)androidx.appcompat.widget.l_2.d(context, null, 6);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CollapsibleTextView.class)))
                    textview = android.support.v4.media.session.h_2.b(context, null);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(VideoSeekBar.class)))
                    textview = (TextView)(Object)android.support.v4.media.session.b_2.f(context, null);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LottieAnimationView.class)))
                    textview = (TextView)(Object)views.Strings.createLottieView(context);
                else
                    throw new IllegalArgumentException(android.support.v4.media.session.h_2.h(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TextView.class), " not implement"));
                return textview;
            }
        });
        // Fixed to CollapsibleTextView. Thirteen comparisons fail before the fourteenth matches;
        // it is not the TextView branch, because the check is on the exact class.
        bioView = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new kotlin.jvm.functions.Function0<CollapsibleTextView>(){

            @Override
            public CollapsibleTextView invoke() {
                Context context = getContext();
                // If CollapsibleTextView's branch were removed, the exact-class check would not
                // fall back to TextView. The chain would end at the IllegalArgumentException.
                kotlin.reflect.KClass clazz = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CollapsibleTextView.class);
                CollapsibleTextView collapsibletextview;
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(View.class)))
                    collapsibletextview = (CollapsibleTextView)views.Strings.createView(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TextView.class)))
                    collapsibletextview = (CollapsibleTextView)android.support.v4.media.session.b_2.e(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EditText.class)))
                    collapsibletextview = (CollapsibleTextView)(Object)androidx.constraintlayout.core.a_2.c(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ImageView.class)))
                    collapsibletextview = (CollapsibleTextView)(Object)android.support.v4.media.a_2.b(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Barrier.class)))
                    collapsibletextview = (CollapsibleTextView)(Object)androidx.constraintlayout.core.a_2.d(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SeekBar.class)))
                    collapsibletextview = (CollapsibleTextView)(Object)android.support.v4.media.session.h_2.a(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DynamicNumber.class)))
                    collapsibletextview = (CollapsibleTextView)(Object)android.support.v4.media.d_2.d(context, null, 6);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ProgressBar.class)))
                    collapsibletextview = (CollapsibleTextView)(Object)android.support.v4.media.d_2.b(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RecyclerView.class)))
                    collapsibletextview = (CollapsibleTextView)(Object)android.support.v4.media.a_2.c(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FrameLayout.class)))
                    collapsibletextview = (CollapsibleTextView)(Object)JsonBuilder.createFrameLayout(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LinearLayout.class)))
                    collapsibletextview = (CollapsibleTextView)(Object)androidx.appcompat.widget.l_2.b(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ConstraintLayout.class)))
                    collapsibletextview = (CollapsibleTextView)(Object)JsonBuilder.createConstraintLayout(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StatusBarPlaceHolder.class)))
                    collapsibletextview = (CollapsibleTextView)(Object)androidx.appcompat.widget.l_2.d(context, null, 6);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CollapsibleTextView.class)))
                    collapsibletextview = android.support.v4.media.session.h_2.b(context, null);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(VideoSeekBar.class)))
                    collapsibletextview = (CollapsibleTextView)(Object)android.support.v4.media.session.b_2.f(context, null);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LottieAnimationView.class)))
                    collapsibletextview = (CollapsibleTextView)(Object)views.Strings.createLottieView(context);
                else
                    throw new IllegalArgumentException(android.support.v4.media.session.h_2.h(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CollapsibleTextView.class), " not implement"));
                return collapsibletextview;
            }
        });
        // Local Lazy for the caption under the left stat. It is forced once, when the caption is
        // configured and added.
        kotlin.Lazy followingLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new kotlin.jvm.functions.Function0<TextView>(){

            @Override
            public TextView invoke() {
                Context context = getContext();
                kotlin.reflect.KClass clazz = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TextView.class);
                TextView textview;
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(View.class)))
                    textview = (TextView)views.Strings.createView(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TextView.class)))
                    textview = android.support.v4.media.session.b_2.e(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EditText.class)))
                    textview = androidx.constraintlayout.core.a_2.c(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ImageView.class)))
                    textview = (TextView)(Object)android.support.v4.media.a_2.b(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Barrier.class)))
                    textview = (TextView)(Object)androidx.constraintlayout.core.a_2.d(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SeekBar.class)))
                    textview = (TextView)(Object)android.support.v4.media.session.h_2.a(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DynamicNumber.class)))
                    textview = (TextView)(Object)android.support.v4.media.d_2.d(context, null, 6);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ProgressBar.class)))
                    textview = (TextView)(Object)android.support.v4.media.d_2.b(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RecyclerView.class)))
                    textview = (TextView)(Object)android.support.v4.media.a_2.c(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FrameLayout.class)))
                    textview = (TextView)(Object)JsonBuilder.createFrameLayout(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LinearLayout.class)))
                    textview = (TextView)(Object)androidx.appcompat.widget.l_2.b(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ConstraintLayout.class)))
                    textview = (TextView)(Object)JsonBuilder.createConstraintLayout(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StatusBarPlaceHolder.class)))
                    textview = (TextView)(Object)androidx.appcompat.widget.l_2.d(context, null, 6);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CollapsibleTextView.class)))
                    textview = android.support.v4.media.session.h_2.b(context, null);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(VideoSeekBar.class)))
                    textview = (TextView)(Object)android.support.v4.media.session.b_2.f(context, null);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LottieAnimationView.class)))
                    textview = (TextView)(Object)views.Strings.createLottieView(context);
                else
                    throw new IllegalArgumentException(android.support.v4.media.session.h_2.h(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TextView.class), " not implement"));
                return textview;
            }
        });
        // TextView factory for the left stat. The Lazy is first forced by getLeftStat() when the
        // left stat's own block starts.
        leftStat = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new kotlin.jvm.functions.Function0<TextView>(){

            @Override
            public TextView invoke() {
                Context context = getContext();
                kotlin.reflect.KClass clazz = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TextView.class);
                TextView textview;
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(View.class)))
                    textview = (TextView)views.Strings.createView(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TextView.class)))
                    textview = android.support.v4.media.session.b_2.e(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EditText.class)))
                    textview = androidx.constraintlayout.core.a_2.c(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ImageView.class)))
                    textview = (TextView)(Object)android.support.v4.media.a_2.b(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Barrier.class)))
                    textview = (TextView)(Object)androidx.constraintlayout.core.a_2.d(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SeekBar.class)))
                    textview = (TextView)(Object)android.support.v4.media.session.h_2.a(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DynamicNumber.class)))
                    textview = (TextView)(Object)android.support.v4.media.d_2.d(context, null, 6);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ProgressBar.class)))
                    textview = (TextView)(Object)android.support.v4.media.d_2.b(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RecyclerView.class)))
                    textview = (TextView)(Object)android.support.v4.media.a_2.c(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FrameLayout.class)))
                    textview = (TextView)(Object)JsonBuilder.createFrameLayout(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LinearLayout.class)))
                    textview = (TextView)(Object)androidx.appcompat.widget.l_2.b(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ConstraintLayout.class)))
                    textview = (TextView)(Object)JsonBuilder.createConstraintLayout(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StatusBarPlaceHolder.class)))
                    textview = (TextView)(Object)androidx.appcompat.widget.l_2.d(context, null, 6);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CollapsibleTextView.class)))
                    textview = android.support.v4.media.session.h_2.b(context, null);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(VideoSeekBar.class)))
                    textview = (TextView)(Object)android.support.v4.media.session.b_2.f(context, null);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LottieAnimationView.class)))
                    textview = (TextView)(Object)views.Strings.createLottieView(context);
                else
                    throw new IllegalArgumentException(android.support.v4.media.session.h_2.h(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TextView.class), " not implement"));
                return textview;
            }
        });
        // Local Lazy for the caption under the center stat. It has no accessor after construction.
        kotlin.Lazy followerLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new kotlin.jvm.functions.Function0<TextView>(){

            @Override
            public TextView invoke() {
                Context context = getContext();
                kotlin.reflect.KClass clazz = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TextView.class);
                TextView textview;
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(View.class)))
                    textview = (TextView)views.Strings.createView(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TextView.class)))
                    textview = android.support.v4.media.session.b_2.e(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EditText.class)))
                    textview = androidx.constraintlayout.core.a_2.c(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ImageView.class)))
                    textview = (TextView)(Object)android.support.v4.media.a_2.b(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Barrier.class)))
                    textview = (TextView)(Object)androidx.constraintlayout.core.a_2.d(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SeekBar.class)))
                    textview = (TextView)(Object)android.support.v4.media.session.h_2.a(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DynamicNumber.class)))
                    textview = (TextView)(Object)android.support.v4.media.d_2.d(context, null, 6);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ProgressBar.class)))
                    textview = (TextView)(Object)android.support.v4.media.d_2.b(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RecyclerView.class)))
                    textview = (TextView)(Object)android.support.v4.media.a_2.c(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FrameLayout.class)))
                    textview = (TextView)(Object)JsonBuilder.createFrameLayout(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LinearLayout.class)))
                    textview = (TextView)(Object)androidx.appcompat.widget.l_2.b(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ConstraintLayout.class)))
                    textview = (TextView)(Object)JsonBuilder.createConstraintLayout(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StatusBarPlaceHolder.class)))
                    textview = (TextView)(Object)androidx.appcompat.widget.l_2.d(context, null, 6);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CollapsibleTextView.class)))
                    textview = android.support.v4.media.session.h_2.b(context, null);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(VideoSeekBar.class)))
                    textview = (TextView)(Object)android.support.v4.media.session.b_2.f(context, null);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LottieAnimationView.class)))
                    textview = (TextView)(Object)views.Strings.createLottieView(context);
                else
                    throw new IllegalArgumentException(android.support.v4.media.session.h_2.h(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TextView.class), " not implement"));
                return textview;
            }
        });
        // First forced by getCenterStat() when the left stat reads the center's id, which happens
        // before the center stat's own setup block.
        centerStat = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new kotlin.jvm.functions.Function0<TextView>(){

            @Override
            public TextView invoke() {
                Context context = getContext();
                kotlin.reflect.KClass clazz = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TextView.class);
                TextView textview;
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(View.class)))
                    textview = (TextView)views.Strings.createView(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TextView.class)))
                    textview = android.support.v4.media.session.b_2.e(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EditText.class)))
                    textview = androidx.constraintlayout.core.a_2.c(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ImageView.class)))
                    textview = (TextView)(Object)android.support.v4.media.a_2.b(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Barrier.class)))
                    textview = (TextView)(Object)androidx.constraintlayout.core.a_2.d(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SeekBar.class)))
                    textview = (TextView)(Object)android.support.v4.media.session.h_2.a(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DynamicNumber.class)))
                    textview = (TextView)(Object)android.support.v4.media.d_2.d(context, null, 6);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ProgressBar.class)))
                    textview = (TextView)(Object)android.support.v4.media.d_2.b(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RecyclerView.class)))
                    textview = (TextView)(Object)android.support.v4.media.a_2.c(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FrameLayout.class)))
                    textview = (TextView)(Object)JsonBuilder.createFrameLayout(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LinearLayout.class)))
                    textview = (TextView)(Object)androidx.appcompat.widget.l_2.b(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ConstraintLayout.class)))
                    textview = (TextView)(Object)JsonBuilder.createConstraintLayout(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StatusBarPlaceHolder.class)))
                    textview = (TextView)(Object)androidx.appcompat.widget.l_2.d(context, null, 6);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CollapsibleTextView.class)))
                    textview = android.support.v4.media.session.h_2.b(context, null);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(VideoSeekBar.class)))
                    textview = (TextView)(Object)android.support.v4.media.session.b_2.f(context, null);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LottieAnimationView.class)))
                    textview = (TextView)(Object)views.Strings.createLottieView(context);
                else
                    throw new IllegalArgumentException(android.support.v4.media.session.h_2.h(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TextView.class), " not implement"));
                return textview;
            }
        });
        // Local Lazy for the caption under the right stat. It follows the same single-use pattern
        // as the other caption locals.
        kotlin.Lazy likesLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new kotlin.jvm.functions.Function0<TextView>(){

            @Override
            public TextView invoke() {
                Context context = getContext();
                kotlin.reflect.KClass clazz = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TextView.class);
                TextView textview;
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(View.class)))
                    textview = (TextView)views.Strings.createView(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TextView.class)))
                    textview = android.support.v4.media.session.b_2.e(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EditText.class)))
                    textview = androidx.constraintlayout.core.a_2.c(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ImageView.class)))
                    textview = (TextView)(Object)android.support.v4.media.a_2.b(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Barrier.class)))
                    textview = (TextView)(Object)androidx.constraintlayout.core.a_2.d(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SeekBar.class)))
                    textview = (TextView)(Object)android.support.v4.media.session.h_2.a(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DynamicNumber.class)))
                    textview = (TextView)(Object)android.support.v4.media.d_2.d(context, null, 6);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ProgressBar.class)))
                    textview = (TextView)(Object)android.support.v4.media.d_2.b(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RecyclerView.class)))
                    textview = (TextView)(Object)android.support.v4.media.a_2.c(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FrameLayout.class)))
                    textview = (TextView)(Object)JsonBuilder.createFrameLayout(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LinearLayout.class)))
                    textview = (TextView)(Object)androidx.appcompat.widget.l_2.b(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ConstraintLayout.class)))
                    textview = (TextView)(Object)JsonBuilder.createConstraintLayout(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StatusBarPlaceHolder.class)))
                    textview = (TextView)(Object)androidx.appcompat.widget.l_2.d(context, null, 6);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CollapsibleTextView.class)))
                    textview = android.support.v4.media.session.h_2.b(context, null);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(VideoSeekBar.class)))
                    textview = (TextView)(Object)android.support.v4.media.session.b_2.f(context, null);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LottieAnimationView.class)))
                    textview = (TextView)(Object)views.Strings.createLottieView(context);
                else
                    throw new IllegalArgumentException(android.support.v4.media.session.h_2.h(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TextView.class), " not implement"));
                return textview;
            }
        });
        // First forced when the center stat reads the right stat's id for endToStart. The right
        // stat's own block then gets the same cached view.
        rightStat = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new kotlin.jvm.functions.Function0<TextView>(){

            @Override
            public TextView invoke() {
                Context context = getContext();
                kotlin.reflect.KClass clazz = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TextView.class);
                TextView textview;
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(View.class)))
                    textview = (TextView)views.Strings.createView(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TextView.class)))
                    textview = android.support.v4.media.session.b_2.e(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EditText.class)))
                    textview = androidx.constraintlayout.core.a_2.c(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ImageView.class)))
                    textview = (TextView)(Object)android.support.v4.media.a_2.b(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Barrier.class)))
                    textview = (TextView)(Object)androidx.constraintlayout.core.a_2.d(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SeekBar.class)))
                    textview = (TextView)(Object)android.support.v4.media.session.h_2.a(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DynamicNumber.class)))
                    textview = (TextView)(Object)android.support.v4.media.d_2.d(context, null, 6);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ProgressBar.class)))
                    textview = (TextView)(Object)android.support.v4.media.d_2.b(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RecyclerView.class)))
                    textview = (TextView)(Object)android.support.v4.media.a_2.c(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FrameLayout.class)))
                    textview = (TextView)(Object)JsonBuilder.createFrameLayout(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LinearLayout.class)))
                    textview = (TextView)(Object)androidx.appcompat.widget.l_2.b(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ConstraintLayout.class)))
                    textview = (TextView)(Object)JsonBuilder.createConstraintLayout(context);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StatusBarPlaceHolder.class)))
                    textview = (TextView)(Object)androidx.appcompat.widget.l_2.d(context, null, 6);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CollapsibleTextView.class)))
                    textview = android.support.v4.media.session.h_2.b(context, null);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(VideoSeekBar.class)))
                    textview = (TextView)(Object)android.support.v4.media.session.b_2.f(context, null);
                else
                if(kotlin.jvm.internal.Intrinsics.areEqual(clazz, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LottieAnimationView.class)))
                    textview = (TextView)(Object)views.Strings.createLottieView(context);
                else
                    throw new IllegalArgumentException(android.support.v4.media.session.h_2.h(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TextView.class), " not implement"));
                return textview;
            }
        });
        // This first getValue() runs the container factory. Every later getContainerLayout() call
        // in this constructor returns this same box.
        ConstraintLayout constraintlayout = getContainerLayout();
        // The 0, 0 passed here are replaced by the explicit width and height set right after.
        ConstraintLayout.LayoutParams layoutparams = new ConstraintLayout.LayoutParams(0, 0);
        // The box is a 60dp square. Other offsets in this constructor are derived from its 60dp
        // size and 15dp margins, so change them together.
        layoutparams.width = ScreenMetrics.dpToPx(60F);
        layoutparams.height = ScreenMetrics.dpToPx(60F);
        // In ConstraintLayout.LayoutParams, 0 in a constraint field means PARENT_ID. That pins the
        // box's top and start to this header.
        layoutparams.topToTop = 0;
        layoutparams.startToStart = 0;
        // Sets a 15dp left and top margin and keeps the existing right and bottom margins. With
        // the 60dp size, the box spans 15dp to 75dp from the start and from the top.
        layoutparams.setMargins(ScreenMetrics.dpToPx(15F), ScreenMetrics.dpToPx(15F), layoutparams.rightMargin, layoutparams.bottomMargin);
        constraintlayout.setLayoutParams(layoutparams);
        // 30dp is exactly half of the 60dp side, so if the box's size changes, keep this radius at
        // half of it to preserve the same proportion.
        ViewExtKt.setRoundedOutline(constraintlayout, ScreenMetrics.dpToPx(30F));
        ImageView imageview = (ImageView)avatarView.getValue();
        // Gives the avatar a default drawable from the profile module's resources. Other code can
        // later replace it through avatarView.
        DrawableFactory.setImage(imageview, DrawableFactory.getDrawable(R$drawable.music_profile_default_avatar));
        ConstraintLayout.LayoutParams layoutparams1 = new ConstraintLayout.LayoutParams(0, 0);
        // -1 is MATCH_PARENT, so the image fills the 60dp box.
        layoutparams1.width = -1;
        layoutparams1.height = -1;
        // The top and bottom are tied to the box, which is the parent here, so the image is
        // vertically centered. It already fills the full height anyway.
        layoutparams1.topToTop = 0;
        layoutparams1.bottomToBottom = 0;
        imageview.setLayoutParams(layoutparams1);
        // Added to the box before the label, so the label draws over the image.
        constraintlayout.addView(imageview);
        TextView textview = (TextView)reviewLabel.getValue();
        ConstraintLayout.LayoutParams layoutparams2 = new ConstraintLayout.LayoutParams(0, 0);
        layoutparams2.width = -1;
        // The label is 17dp tall. Centered in the 60dp box by the top and bottom constraints
        // below, it leaves (60 − 17) / 2 = 21.5dp above and below.
        layoutparams2.height = ScreenMetrics.dpToPx(17F);
        layoutparams2.topToTop = 0;
        layoutparams2.bottomToBottom = 0;
        textview.setLayoutParams(layoutparams2);
        // Centers the text both ways inside the label's full-width 17dp strip.
        textview.setGravity(Gravity.CENTER);
        ViewExtKt.setBackgroundColorRes(R$color.music_guidelines_80000000, textview);
        TextViewExtKt.applyBoldFont(textview);
        // 9sp is the smallest text size in this header, so the string can fit the 60dp-wide strip.
        TextViewExtKt.setTextSizeSp(textview, 9F);
        TextViewExtKt.setTextColorRes(textview, R$color.music_guidelines_white);
        TextViewExtKt.setTextRes(textview, R$string.music_profile_under_review);
        // The label's starting visibility is set through ViewExtKt.setVisibilityState with both
        // flags false. Nothing later in the constructor changes it, so showing it is left to other
        // code.
        ViewExtKt.setVisibilityState(textview, false, false);
        // Being the box's second child makes the label draw above the avatar image.
        constraintlayout.addView(textview);
        // Only after both children are in place is the box added to the header. Later siblings
        // constrain to its id.
        addView(constraintlayout);
        // Forces the close-icon Lazy. The icon is then sized, pinned to the box and added to this
        // header.
        ImageView imageview1 = (ImageView)closeIcon.getValue();
        ConstraintLayout.LayoutParams layoutparams3 = new ConstraintLayout.LayoutParams(0, 0);
        // A 20dp square. Aligned to the box's end and bottom, it spans 55dp to 75dp on both axes,
        // measured from the header's top and start.
        layoutparams3.width = ScreenMetrics.dpToPx(20F);
        layoutparams3.height = ScreenMetrics.dpToPx(20F);
        // These constraints target the box's id. This relies on the box carrying its own id,
        // because this constructor never assigns one.
        layoutparams3.endToEnd = getContainerLayout().getId();
        layoutparams3.bottomToBottom = getContainerLayout().getId();
        imageview1.setLayoutParams(layoutparams3);
        // CENTER_INSIDE keeps the icon's drawable within the 20dp box without scaling it up beyond
        // its own size.
        imageview1.setScaleType(android.widget.ImageView.ScaleType.CENTER_INSIDE);
        // Starts in the same setVisibilityState(false, false) state as the review label. Nothing
        // here changes it.
        ViewExtKt.setVisibilityState(imageview1, false, false);
        // Added after the box, so it draws above the box's corner where the two overlap.
        addView(imageview1);
        // Forces the name view. Its top anchors to the box's bottom, so it sits below the avatar.
        TextView textview2 = (TextView)nameView.getValue();
        ConstraintLayout.LayoutParams layoutparams4 = new ConstraintLayout.LayoutParams(0, 0);
        // Width 0 is MATCH_CONSTRAINT, so the name stretches from the box's start to the parent's
        // end, minus the 15dp end margin.
        layoutparams4.width = 0;
        layoutparams4.height = -2;
        // The top follows the box's bottom. With the 10dp top margin this puts the name 75 + 10 =
        // 85dp from the header's top.
        layoutparams4.topToBottom = getContainerLayout().getId();
        layoutparams4.startToStart = getContainerLayout().getId();
        layoutparams4.endToEnd = 0;
        // One line, with the end ellipsized, so a long name is cut off with an ellipsis instead of
        // wrapping and pushing the views below down.
        textview2.setLines(1);
        textview2.setEllipsize(TextUtils.TruncateAt.END);
        // 2 is CHAIN_PACKED. It only affects layout if this view heads a vertical chain.
        layoutparams4.verticalChainStyle = 2;
        textview2.setEllipsize(TextUtils.TruncateAt.END);
        // Keeps the left and bottom margins and sets a 10dp top margin and a 15dp right margin.
        // The right margin mirrors the box's 15dp start margin.
        layoutparams4.setMargins(layoutparams4.leftMargin, ScreenMetrics.dpToPx(10F), ScreenMetrics.dpToPx(15F), layoutparams4.bottomMargin);
        textview2.setLayoutParams(layoutparams4);
        TextViewExtKt.setTextSizeSp(textview2, 18F);
        TextViewExtKt.setTextColorRes(textview2, R$color.music_guidelines_FF13101A);
        TextViewExtKt.applyBoldFont(textview2);
        addView(textview2);
        // Forces the local chip Lazy. Its position comes from the name view's id.
        TextView textview3 = (TextView)inviteLazy.getValue();
        ConstraintLayout.LayoutParams layoutparams5 = new ConstraintLayout.LayoutParams(0, 0);
        layoutparams5.width = -2;
        layoutparams5.height = -2;
        // Both constraints read the name's id through the cached Lazy, so the chip sits 6dp below
        // the name and starts at the same x.
        layoutparams5.topToBottom = ((TextView)nameView.getValue()).getId();
        layoutparams5.startToStart = ((TextView)nameView.getValue()).getId();
        // The 6dp gap is measured from the name's bottom. Any change to the name's height shifts
        // this chip.
        layoutparams5.topMargin = ScreenMetrics.dpToPx(6F);
        textview3.setLayoutParams(layoutparams5);
        TextViewExtKt.setTextSizeSp(textview3, 12F);
        // Gravity.CENTER_VERTICAL keeps the text level with the compound drawable
        // beside it.
        textview3.setGravity(Gravity.CENTER_VERTICAL);
        TextViewExtKt.setTextColorRes(textview3, R$color.music_guidelines_FF342C47);
        // 6dp horizontal and 4dp vertical padding keep the text and its compound drawable inside
        // the chip's background shape.
        textview3.setPadding(ScreenMetrics.dpToPx(6F), ScreenMetrics.dpToPx(4F), ScreenMetrics.dpToPx(6F), ScreenMetrics.dpToPx(4F));
        // The chip background is a 2.0F-radius shape filled with a color resource and built once
        // for this view.
        ShapeDrawableBuilder shapedrawablebuilder = new ShapeDrawableBuilder();
        shapedrawablebuilder.setCornerRadius(2.0F, true);
        shapedrawablebuilder.solidColor(R$color.music_guidelines_FFF2F3F5);
        textview3.setBackground(shapedrawablebuilder.build());
        // Attaches a drawable from the profile module to the chip with a 6dp gap. The remaining
        // argument, 11, is passed unchanged to TextViewExtKt.setCompoundDrawablesExt.
        TextViewExtKt.setCompoundDrawablesExt(textview3, null, null, DrawableFactory.getDrawable(R$drawable.music_profile_invitation_copy), ScreenMetrics.dpToPx(6F), 11);
        // Starts in the setVisibilityState(false, false) state. The bio below still constrains its
        // top to this chip's id.
        ViewExtKt.setVisibilityState(textview3, false, false);
        addView(textview3);
        // getBioView() forces the bio Lazy. The cast in that getter holds because the factory took
        // the CollapsibleTextView branch.
        CollapsibleTextView collapsibletextview = getBioView();
        ConstraintLayout.LayoutParams layoutparams6 = new ConstraintLayout.LayoutParams(0, 0);
        // Constrained to both parent edges, with a 15dp margin set on each side below.
        layoutparams6.width = -1;
        layoutparams6.height = -2;
        // The top follows the chip text's id, not the name's, so the bio's vertical position
        // depends on where the chip is laid out.
        layoutparams6.topToBottom = ((TextView)inviteLazy.getValue()).getId();
        layoutparams6.startToStart = 0;
        layoutparams6.endToEnd = 0;
        // Sets 15dp left and right margins and keeps the top and bottom margins from the params.
        layoutparams6.setMargins(ScreenMetrics.dpToPx(15F), layoutparams6.topMargin, ScreenMetrics.dpToPx(15F), layoutparams6.bottomMargin);
        // Keeps the existing horizontal padding and adds 8dp above and below the text.
        collapsibletextview.setPadding(collapsibletextview.getPaddingLeft(), ScreenMetrics.dpToPx(8F), collapsibletextview.getPaddingRight(), ScreenMetrics.dpToPx(8F));
        collapsibletextview.setLayoutParams(layoutparams6);
        TextViewExtKt.setFontRes(collapsibletextview, R$font.product_sans_regular2);
        TextViewExtKt.setTextSizeSp(collapsibletextview, 13F);
        // Like the chip, the bio starts in the setVisibilityState(false, false) state.
        ViewExtKt.setVisibilityState(collapsibletextview, false, false);
        addView(collapsibletextview);
        // Forces the left stat. Its setup reads the center stat's id, which forces that Lazy too,
        // before the center stat is configured.
        TextView textview4 = getLeftStat();
        ConstraintLayout.LayoutParams layoutparams7 = new ConstraintLayout.LayoutParams(0, 0);
        // Width 0 makes each stat a MATCH_CONSTRAINT chain member. With spread style, the three
        // stats share the width between the left stat's start and the parent's end.
        layoutparams7.width = 0;
        layoutparams7.height = -2;
        // The stat row's top is tied to the box's top. With the 10dp top margin, the stats start
        // 10dp below the box's top edge.
        layoutparams7.topToTop = getContainerLayout().getId();
        layoutparams7.startToStart = 0;
        // A forward reference. The center stat is not added yet, but ConstraintLayout resolves ids
        // during layout, so the order of addView calls does not break the link.
        layoutparams7.endToStart = getCenterStat().getId();
        layoutparams7.topMargin = ScreenMetrics.dpToPx(10F);
        textview4.setGravity(Gravity.CENTER);
        // Asks for at least 60dp. The right stat sets the same value; the center does not.
        textview4.setMinWidth(ScreenMetrics.dpToPx(60F));
        // 75dp = the box's 15dp start margin + its 60dp width, so the row begins exactly at the
        // box's end edge. If either of those two values changes, update this sum.
        layoutparams7.setMargins(ScreenMetrics.dpToPx(75F), layoutparams7.topMargin, layoutparams7.rightMargin, layoutparams7.bottomMargin);
        // 0 is CHAIN_SPREAD and is set on the chain head. Example: on a 375dp-wide header, (375 −
        // 75) / 3 = 100dp for each stat.
        layoutparams7.horizontalChainStyle = 0;
        textview4.setLayoutParams(layoutparams7);
        TextViewExtKt.setTextSizeSp(textview4, 18F);
        // Turning off the font padding keeps the large number tight against the 2dp gap to its
        // caption.
        textview4.setIncludeFontPadding(false);
        TextViewExtKt.setTextColorRes(textview4, R$color.music_guidelines_FF13101A);
        TextViewExtKt.applyBoldStrokeFont(textview4);
        // The handler is given the stat view and this header. What it does is defined in
        // ZeroModeClick.
        textview4.setOnClickListener(new ZeroModeClick(textview4, this));
        addView(textview4);
        // getCenterStat() returns the instance that was already forced while the left stat was
        // being set up.
        TextView textview5 = getCenterStat();
        ConstraintLayout.LayoutParams layoutparams8 = new ConstraintLayout.LayoutParams(0, 0);
        layoutparams8.width = 0;
        layoutparams8.height = -2;
        layoutparams8.topToTop = getContainerLayout().getId();
        // Links back to the left stat and forward to the right stat. These two-way links are what
        // make the three views a chain.
        layoutparams8.startToEnd = getLeftStat().getId();
        layoutparams8.endToStart = getRightStat().getId();
        layoutparams8.topMargin = ScreenMetrics.dpToPx(10F);
        textview5.setGravity(Gravity.CENTER);
        textview5.setLayoutParams(layoutparams8);
        TextViewExtKt.setTextSizeSp(textview5, 18F);
        textview5.setIncludeFontPadding(false);
        TextViewExtKt.setTextColorRes(textview5, R$color.music_guidelines_FF13101A);
        TextViewExtKt.applyBoldStrokeFont(textview5);
        // The handler is given the view and this header through OneModeClick.
        textview5.setOnClickListener(new OneModeClick(textview5, this));
        addView(textview5);
        // Last chain member; forced earlier when the center stat read its id.
        TextView textview6 = getRightStat();
        ConstraintLayout.LayoutParams layoutparams9 = new ConstraintLayout.LayoutParams(0, 0);
        layoutparams9.width = 0;
        layoutparams9.height = -2;
        layoutparams9.topToTop = getContainerLayout().getId();
        layoutparams9.startToEnd = getCenterStat().getId();
        // Ending at PARENT_ID closes the chain, so the three stats together span from 75dp to the
        // header's end.
        layoutparams9.endToEnd = 0;
        layoutparams9.topMargin = ScreenMetrics.dpToPx(10F);
        textview6.setGravity(Gravity.CENTER);
        // The same 60dp floor as the left stat, so both outer stats ask for the same minimum.
        textview6.setMinWidth(ScreenMetrics.dpToPx(60F));
        textview6.setLayoutParams(layoutparams9);
        TextViewExtKt.setTextSizeSp(textview6, 18F);
        textview6.setIncludeFontPadding(false);
        TextViewExtKt.setTextColorRes(textview6, R$color.music_guidelines_FF13101A);
        TextViewExtKt.applyBoldStrokeFont(textview6);
        // Unlike the left and center stats, no click listener is set on this stat.
        addView(textview6);
        // Caption under the left stat, taken from a local Lazy.
        TextView textview7 = (TextView)followingLazy.getValue();
        ConstraintLayout.LayoutParams layoutparams10 = new ConstraintLayout.LayoutParams(0, 0);
        layoutparams10.width = -2;
        layoutparams10.height = -2;
        // Constraining both the start and the end to the stat centers the wrap-content caption
        // under it. The top follows the stat's bottom with a 2dp margin.
        layoutparams10.topToBottom = getLeftStat().getId();
        layoutparams10.startToStart = getLeftStat().getId();
        layoutparams10.endToEnd = getLeftStat().getId();
        layoutparams10.topMargin = ScreenMetrics.dpToPx(2F);
        // This 15dp bottom margin is set on this caption alone; the other two captions keep the
        // default.
        layoutparams10.bottomMargin = ScreenMetrics.dpToPx(15F);
        textview7.setLayoutParams(layoutparams10);
        TextViewExtKt.setTextSizeSp(textview7, 12F);
        textview7.setIncludeFontPadding(false);
        TextViewExtKt.setTextColorRes(textview7, R$color.music_guidelines_FFA6A6A6);
        // The text is a string resource and is set once here. The number is shown in the stat
        // above it, not in this caption.
        textview7.setText(R$string.music_profile_following);
        // This caption has its own handler, separate from the left stat's ZeroModeClick.
        textview7.setOnClickListener(new FirstButtonClick(textview7, this));
        addView(textview7);
        // Caption under the center stat, placed the same way as the left caption.
        TextView textview8 = (TextView)followerLazy.getValue();
        ConstraintLayout.LayoutParams layoutparams11 = new ConstraintLayout.LayoutParams(0, 0);
        layoutparams11.width = -2;
        layoutparams11.height = -2;
        // Centered under the center stat, with a 2dp gap below it.
        layoutparams11.topToBottom = getCenterStat().getId();
        layoutparams11.startToStart = getCenterStat().getId();
        layoutparams11.endToEnd = getCenterStat().getId();
        layoutparams11.topMargin = ScreenMetrics.dpToPx(2F);
        textview8.setLayoutParams(layoutparams11);
        TextViewExtKt.setTextSizeSp(textview8, 12F);
        textview8.setIncludeFontPadding(false);
        textview8.setText(R$string.music_profile_follower);
        TextViewExtKt.setTextColorRes(textview8, R$color.music_guidelines_FFA6A6A6);
        // The handler is given the caption and this header.
        textview8.setOnClickListener(new SecondButtonClick(textview8, this));
        addView(textview8);
        // Caption under the right stat. Like that stat, it gets no click listener.
        TextView textview9 = (TextView)likesLazy.getValue();
        ConstraintLayout.LayoutParams layoutparams12 = new ConstraintLayout.LayoutParams(0, 0);
        layoutparams12.width = -2;
        layoutparams12.height = -2;
        // Constrained to the right stat on the top, start and end, which centers it 2dp below.
        layoutparams12.topToBottom = getRightStat().getId();
        layoutparams12.startToStart = getRightStat().getId();
        layoutparams12.endToEnd = getRightStat().getId();
        layoutparams12.topMargin = ScreenMetrics.dpToPx(2F);
        textview9.setLayoutParams(layoutparams12);
        TextViewExtKt.setTextSizeSp(textview9, 12F);
        textview9.setIncludeFontPadding(false);
        textview9.setText(R$string.music_profile_likes);
        TextViewExtKt.setTextColorRes(textview9, R$color.music_guidelines_FFA6A6A6);
        textview9.setText(R$string.music_profile_likes);
        // The last child added. After this the header has nine direct children, and the box holds
        // two more.
        addView(textview9);
    }
}
