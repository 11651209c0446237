/*
 * Shows a full-width exit dialog that pairs a native ad with an exit button and logs its clicks.
 * initView builds the layout from two lazily made views, a container frame stacked above an exit
 * button pinned to the bottom, and labels the button from the second reward module button. Each
 * onResume asks btAd for a banner ad unless the loading flag shows a request is pending;
 * AdStateHandler puts the result into the container and clears the flag. The ad view in the
 * container is tagged with its ad object, and onDestroy passes that tag to reportShow. btAd must
 * be set before onResume, and onExit decides what the exit button does.
 */
package app.calronia;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewGroupKt;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ads9.AdRequester;
import app.tracking2.AnalyticsTracker;
import app.task.AppUtils;
import com.airbnb.lottie.LottieAnimationView;
import com.albevo.music.foundation.widget.StatusBarPlaceHolder;
import com.albevo.music.foundation.widget.dynamicnumber.DynamicNumber;
import com.albevo.tick.R;
import app.util.dimen.ScreenMetrics;
import shape.ShapeDrawableBuilder;
import json.JsonBuilder;
import dialog.MviEffect;
import dialog.MVIIntent;
import dialog.MviState;
import dialog.MviViewModel;
import styledtext.StyledTextView;
import styledview.StyledView;
import app.dialog.DailyTaskRewardModule;
import app.dialog.RewardModuleButton;
import am.OutlineHelpers;
import app.ui.view.TextViewExtKt;
import app.ui.view.ThrottledClickListener;
import app.ui.view.ViewExtKt;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public final class CalroNiaDialog extends HiltFragmentBase {
    /**
     * Property references in the order adUnitId at index 0 and rewardModule at index 1. Every
     * getFragmentArg and setFragmentArg call picks its argument by one of these indexes, so the
     * order must stay as declared.
     */
    public static final kotlin.reflect.KProperty<Object>[] $$delegatedProperties;

    /**
     * Lazy holder of the ad container. LazyThreadSafetyMode.NONE has no locking, so access belongs
     * on one thread, and the first access needs the fragment attached because the factory calls
     * requireContext.
     */
    public final kotlin.Lazy container$delegate;

    /**
     * Lazy holder of the exit button, under the same single-thread and attached-context rules as
     * the container; every getValue after the first returns the same TextView.
     */
    public final kotlin.Lazy exitButton$delegate;

    /**
     * Both delegates are the same AppUtils.INSTANCE; only the KProperty passed with each call
     * tells which fragment argument is meant.
     */
    public final AppUtils adUnitId$delegate;

    public final AppUtils rewardModule$delegate;
    /**
     * Used for the request in onResume and for every reportShow. It has no default, and reading it
     * while null throws UninitializedPropertyAccessException.
     */
    public AdRequester btAd;
    /**
     * Run by ExitClickListener after the quit click is logged. With NoOpExit the button does
     * nothing until a host assigns another function.
     */
    public kotlin.jvm.functions.Function0<kotlin.Unit> onExit;
    /**
     * True from the request in onResume until AdStateHandler sees a loaded event or a failure;
     * while true, onResume sends no new request.
     */
    public boolean loading;

    static {
        kotlin.reflect.KProperty<Object>[] properties = new kotlin.reflect.KProperty[]{
                new kotlin.jvm.internal.MutablePropertyReference1Impl(CalroNiaDialog.class, "adUnitId", "getAdUnitId$host_tickRelease()Ljava/lang/String;", 0),
                new kotlin.jvm.internal.MutablePropertyReference1Impl(CalroNiaDialog.class, "rewardModule", "getRewardModule$host_tickRelease()Lcom/albevo/music/modules/task/provider/DailyTaskRewardModule;", 0)
        };
        $$delegatedProperties = properties;
    }

    public CalroNiaDialog() {
        this.container$delegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ContainerFactory(this));
        this.exitButton$delegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ExitButtonFactory(this));
        this.adUnitId$delegate = AppUtils.INSTANCE;
        this.rewardModule$delegate = AppUtils.INSTANCE;
        this.onExit = NoOpExit.INSTANCE;
    }

    /** The fragment arguments behind the two delegates (HostActivity sets them before show). */
    public final String getAdUnitId() {
        // The cast fails with ClassCastException if the stored argument is not a String.
        return (String) this.adUnitId$delegate.getFragmentArg(this, $$delegatedProperties[0]);
    }

    public final void setAdUnitId(String adUnitId) {
        this.adUnitId$delegate.setFragmentArg(this, adUnitId, $$delegatedProperties[0]);
    }

    public final DailyTaskRewardModule getRewardModule() {
        return (DailyTaskRewardModule) this.rewardModule$delegate.getFragmentArg(this, $$delegatedProperties[1]);
    }

    public final void setRewardModule(DailyTaskRewardModule rewardModule) {
        this.rewardModule$delegate.setFragmentArg(this, rewardModule, $$delegatedProperties[1]);
    }

    /**
     * Default onExit; it returns Unit and does nothing.
     */
    public static final class NoOpExit extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public static final NoOpExit INSTANCE = new NoOpExit();

        public NoOpExit() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Lazily creates the frame that hosts the native ad view. */
    public static final class ContainerFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public final Fragment fragment;

        public ContainerFactory(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            Context context = fragment.requireContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            // viewClass is FrameLayout here, so the nine checks before it fail and the FrameLayout
            // branch returns JsonBuilder.createFrameLayout(context); the later branches and the
            // throw are not reached.
            kotlin.reflect.KClass viewClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FrameLayout.class);
            FrameLayout layout;
            if (kotlin.jvm.internal.Intrinsics.areEqual(viewClass, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(View.class))) {
                layout = (FrameLayout) OutlineHelpers.newView(context);
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewClass, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TextView.class))) {
                layout = (FrameLayout) (Object) android.support.v4.media.session.b_2.e(context);
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewClass, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EditText.class))) {
                layout = (FrameLayout) (Object) androidx.constraintlayout.core.a_2.c(context);
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewClass, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ImageView.class))) {
                layout = (FrameLayout) (Object) android.support.v4.media.a_2.b(context);
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewClass, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Barrier.class))) {
                layout = (FrameLayout) (Object) androidx.constraintlayout.core.a_2.d(context);
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewClass, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SeekBar.class))) {
                layout = (FrameLayout) (Object) android.support.v4.media.session.h_2.a(context);
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewClass, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DynamicNumber.class))) {
                layout = (FrameLayout) (Object) android.support.v4.media.d_2.d(context, null, 6);
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewClass, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ProgressBar.class))) {
                layout = (FrameLayout) (Object) android.support.v4.media.d_2.b(context);
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewClass, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RecyclerView.class))) {
                layout = (FrameLayout) (Object) android.support.v4.media.a_2.c(context);
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewClass, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FrameLayout.class))) {
                layout = JsonBuilder.createFrameLayout(context);
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewClass, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LinearLayout.class))) {
                layout = (FrameLayout) (Object) androidx.appcompat.widget.l_2.b(context);
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewClass, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ConstraintLayout.class))) {
                layout = (FrameLayout) (Object) JsonBuilder.createConstraintLayout(context);
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewClass, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StatusBarPlaceHolder.class))) {
                layout = (FrameLayout) (Object) androidx.appcompat.widget.l_2.d(context, null, 6);
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewClass, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StyledTextView.class))) {
                layout = (FrameLayout) (Object) android.support.v4.media.session.h_2.b(context, null);
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewClass, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StyledView.class))) {
                layout = (FrameLayout) (Object) android.support.v4.media.session.b_2.f(context, null);
            } else {
                if (!kotlin.jvm.internal.Intrinsics.areEqual(viewClass, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LottieAnimationView.class))) {
                    throw new IllegalArgumentException(android.support.v4.media.session.h_2.h(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FrameLayout.class),
                            " not implement"));
                }
                layout = (FrameLayout) (Object) OutlineHelpers.newLottieView(context);
            }
            return layout;
        }
    }

    /** Lazily creates the exit button shown below the ad. */
    public static final class ExitButtonFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public final Fragment fragment;

        public ExitButtonFactory(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            Context context = fragment.requireContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            // viewClass is TextView here, so the second check matches after View fails and the
            // button is what b_2.e returns for the context; the remaining branches and the throw
            // are not reached.
            kotlin.reflect.KClass viewClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TextView.class);
            TextView view;
            if (kotlin.jvm.internal.Intrinsics.areEqual(viewClass, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(View.class))) {
                view = (TextView) OutlineHelpers.newView(context);
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewClass, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TextView.class))) {
                view = android.support.v4.media.session.b_2.e(context);
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewClass, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EditText.class))) {
                view = androidx.constraintlayout.core.a_2.c(context);
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewClass, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ImageView.class))) {
                view = (TextView) (Object) android.support.v4.media.a_2.b(context);
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewClass, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Barrier.class))) {
                view = (TextView) (Object) androidx.constraintlayout.core.a_2.d(context);
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewClass, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SeekBar.class))) {
                view = (TextView) (Object) android.support.v4.media.session.h_2.a(context);
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewClass, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DynamicNumber.class))) {
                view = (TextView) (Object) android.support.v4.media.d_2.d(context, null, 6);
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewClass, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ProgressBar.class))) {
                view = (TextView) (Object) android.support.v4.media.d_2.b(context);
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewClass, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RecyclerView.class))) {
                view = (TextView) (Object) android.support.v4.media.a_2.c(context);
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewClass, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FrameLayout.class))) {
                view = (TextView) (Object) JsonBuilder.createFrameLayout(context);
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewClass, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LinearLayout.class))) {
                view = (TextView) (Object) androidx.appcompat.widget.l_2.b(context);
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewClass, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ConstraintLayout.class))) {
                view = (TextView) (Object) JsonBuilder.createConstraintLayout(context);
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewClass, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StatusBarPlaceHolder.class))) {
                view = (TextView) (Object) androidx.appcompat.widget.l_2.d(context, null, 6);
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewClass, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StyledTextView.class))) {
                view = android.support.v4.media.session.h_2.b(context, null);
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(viewClass, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StyledView.class))) {
                view = (TextView) (Object) android.support.v4.media.session.b_2.f(context, null);
            } else {
                if (!kotlin.jvm.internal.Intrinsics.areEqual(viewClass, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LottieAnimationView.class))) {
                    throw new IllegalArgumentException(android.support.v4.media.session.h_2.h(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TextView.class),
                            " not implement"));
                }
                view = (TextView) (Object) OutlineHelpers.newLottieView(context);
            }
            return view;
        }
    }

    @Override
    public final void initView() {
        setCancelable(true);
        // Each initView call logs one show event; remarks is null, so putOpt leaves the remarks
        // key out.
        trackClick("show", null);
        ViewGroup rootLayout = getRootView();
        ViewExtKt.setBackgroundColorRes(R.color.music_guidelines_white, rootLayout);
        final FrameLayout frameLayout = getContainer();
        // Width 0 with start and end tied to the parent id 0 makes the container span between the
        // parent's edges; height -2 is WRAP_CONTENT, so it grows to fit the ad view.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0, 0);
        layoutParams.height = -2;
        layoutParams.startToStart = 0;
        layoutParams.endToEnd = 0;
        // This first getValue creates the exit button, whose id the container's bottom is tied to;
        // the same instance is styled and added below.
        final TextView value = (TextView) exitButton$delegate.getValue();
        layoutParams.bottomToTop = value.getId();
        int containerBottomMargin = ScreenMetrics.dpToPx(15.0f);
        // Only the bottom margin changes, leaving 15dp between the container and the exit button.
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, containerBottomMargin);
        frameLayout.setLayoutParams(layoutParams);
        ViewExtKt.setBackgroundColorRes(R.color.music_guidelines_FFE0E0E0, frameLayout);
        // The container is added before the button, and the bottomToTop link still holds because
        // ConstraintLayout matches constraints by view id, not by child order.
        rootLayout.addView(frameLayout);
        TextView value2 = (TextView) exitButton$delegate.getValue();
        ConstraintLayout.LayoutParams layoutParams2 = new ConstraintLayout.LayoutParams(0, 0);
        // The exit button is a fixed 44dp tall and is pinned to the parent's bottom with 15dp
        // margins on start, end and bottom.
        layoutParams2.height = ScreenMetrics.dpToPx(44.0f);
        layoutParams2.startToStart = 0;
        layoutParams2.endToEnd = 0;
        layoutParams2.bottomToBottom = 0;
        int startMargin = ScreenMetrics.dpToPx(15.0f);
        int endMargin = ScreenMetrics.dpToPx(15.0f);
        int bottomMargin = ScreenMetrics.dpToPx(15.0f);
        layoutParams2.setMargins(startMargin, layoutParams2.topMargin, endMargin, bottomMargin);
        value2.setLayoutParams(layoutParams2);
        TextViewExtKt.setTextColorRes(value2, R.color.music_guidelines_white);
        ShapeDrawableBuilder shapeDrawableBuilder = new ShapeDrawableBuilder();
        shapeDrawableBuilder.solidColor(R.color.music_guidelines_FFFF247B);
        shapeDrawableBuilder.setCornerRadius(4.0f, true);
        value2.setBackground(shapeDrawableBuilder.build());
        value2.setGravity(Gravity.CENTER);
        TextViewExtKt.setTextSizeSp(value2, 14.0f);
        TextViewExtKt.applyBoldFont(value2);
        // Index 1 gives the exit label, as index 0 gives the Get label in AdStateHandler.
        // getOrNull returns null when the list has fewer than two buttons, so a one-button module
        // still shows Exit here.
        RewardModuleButton rewardModuleButton = (RewardModuleButton) kotlin.collections.CollectionsKt.getOrNull(((DailyTaskRewardModule) rewardModule$delegate.getFragmentArg(this, $$delegatedProperties[1])).getButtons(), 1);
        String buttonTxt = rewardModuleButton != null ? rewardModuleButton.getButtonTxt() : null;
        if (buttonTxt == null) {
            buttonTxt = "Exit";
        }
        value2.setText(buttonTxt);
        value2.setOnClickListener(new ExitClickListener(value2, this));
        rootLayout.addView(value2);
    }

    /**
     * Logs a quit click, then runs whatever onExit holds at click time, so an onExit assigned
     * after initView still takes effect.
     */
    public static final class ExitClickListener extends ThrottledClickListener {
        public final View textView;
        public final CalroNiaDialog dialog;

        public ExitClickListener(TextView textView, CalroNiaDialog calroNiaDialog) {
            super(1000);
            this.textView = textView;
            this.dialog = calroNiaDialog;
        }

        @Override
        public final void onClickThrottled(View view) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
            CalroNiaDialog calroNiaDialog = this.dialog;
            TextView textView = (TextView) this.textView;
            calroNiaDialog.trackClick("click", "quit");
            this.dialog.onExit.invoke();
        }
    }

    /**
     * Logs an element_click event through AnalyticsTracker.queue. Any Throwable, including the
     * checked JSONException that putOpt declares, is rethrown unchanged through sneakyThrow, so
     * the failure reaches the caller.
     */
    public final void trackClick(String elementName, String remarks) {
        try {
            JSONObject params = androidx.constraintlayout.core.a_2.j("element_name", elementName, "page_title", "signout");
            params.putOpt("remarks", remarks);
            AnalyticsTracker.queue.track("element_click", params);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * No view models and an empty render: everything on screen comes from initView and
     * AdStateHandler.
     */
    @Override
    public final List<MviViewModel<? extends MVIIntent, ? extends MviState, ? extends MviEffect>> getModels() {
        return kotlin.collections.EmptyList.INSTANCE;
    }

    @Override
    public final void render(MviState newMVIState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newMVIState, "newMVIState");
    }

    /**
     * The first call creates the container through ContainerFactory; later calls return the same
     * frame.
     */
    public final FrameLayout getContainer() {
        return (FrameLayout) container$delegate.getValue();
    }

    /**
     * The container only gains children through AdStateHandler, which clears it first, so this
     * reports at most the ad shown last. Earlier ads were reported when they were replaced, and a
     * container that never loaded has no tagged child and reports nothing.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        super.onDestroy();
        for (Iterator<View> iterator = ViewGroupKt.getChildren(getContainer()).iterator(); iterator.hasNext();) {
            View view = iterator.next();
            Objects.toString(view.getTag());
            Object tag = view.getTag();
            if (tag != null) {
                AdRequester btAdRequester = this.btAd;
                if (btAdRequester != null) {
                    btAdRequester.reportShow(tag, (String) this.adUnitId$delegate.getFragmentArg(this, $$delegatedProperties[0]));
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("btAd");
                    throw null;
                }
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        // loading is set before the request, so a resume while that call is pending returns here.
        if (this.loading) {
            return;
        }
        this.loading = true;
        AdRequester btAdRequester = this.btAd;
        if (btAdRequester != null) {
            // AdStateHandler looks up get, textAd, max_feed_ad_icon and max_feed_ad_media in the
            // loaded view with no null fallback, so the view this request delivers must contain
            // all four.
            btAdRequester.requestBannerAd("rd_feed_ad", "overall;signout;;", (String) this.adUnitId$delegate.getFragmentArg(this, $$delegatedProperties[0]), R.layout.host_exit_ad_layout2, new AdStateHandler(this));
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("btAd");
            throw null;
        }
    }

    @Override
    public final boolean isFullWidth() {
        return true;
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown as is; the RuntimeException
        // return type only lets callers write throw sneakyThrow(error).
        throw (T) thrown;
    }
}
