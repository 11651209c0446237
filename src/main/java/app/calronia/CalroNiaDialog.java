package app.calronia;

import android.content.Context;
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
import drawable.ShapeDrawableBuilder;
import layoutfactory.LayoutFactoryKt;
import dialog.MviEffect;
import mvi.MviIntent;
import dialog.MviState;
import dialog.MviViewModel;
import styledtext.StyledTextView;
import styledview.StyledView;
import app.dialog.DailyTaskRewardModule;
import app.dialog.RewardModuleButton;
import viewfactory.ViewFactoryKt;
import app.ui.view.TextViewExtKt;
import app.ui.view.ThrottledClickListener;
import app.ui.view.ViewExtKt;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Full-width dialog that shows a native ad above one exit button. btAd must be assigned before
 * onResume or onDestroy runs, because both fail when it is null.
 */
public final class CalroNiaDialog extends HiltFragmentBase {
    public static final sl.i_2<Object>[] $$delegatedProperties;

    public final al.e_2 container$delegate;

    public final al.e_2 exitButton$delegate;

    public final AppUtils adUnitId$delegate;

    public final AppUtils rewardModule$delegate;
    public AdRequester btAd;
    public ll.a_2<al.m_2> onExit;
    /**
     * Set when onResume starts a request and cleared by AdStateHandler on a loaded ad or an error.
     * An Empty or Idle event leaves it set, so later resumes start no new request.
     */
    public boolean loading;

    static {
        // Order matters: index 0 is adUnitId and index 1 is rewardModule. getFragmentArg calls
        // select the argument by this index, so reordering swaps the values read.
        sl.i_2<Object>[] properties = new sl.i_2[]{
                new ml.n_2(CalroNiaDialog.class, "adUnitId", "getAdUnitId$host_tickRelease()Ljava/lang/String;"),
                new ml.n_2(CalroNiaDialog.class, "rewardModule", "getRewardModule$host_tickRelease()Lcom/albevo/music/modules/task/provider/DailyTaskRewardModule;")
        };
        $$delegatedProperties = properties;
    }

    public CalroNiaDialog() {
        // Both views are built on first access, because requireContext() throws while the fragment
        // is detached.
        this.container$delegate = al.f.a(3, new ContainerFactory(this));
        this.exitButton$delegate = al.f.a(3, new ExitButtonFactory(this));
        this.adUnitId$delegate = new AppUtils();
        this.rewardModule$delegate = new AppUtils();
        // Default no-op, so an exit click before a handler is assigned does nothing.
        this.onExit = NoOpExit.INSTANCE;
    }

    public static final class NoOpExit extends ml.l_2 implements ll.a_2 {
        public static final NoOpExit INSTANCE = new NoOpExit();

        public NoOpExit() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return al.m_2.a;
        }
    }

    /** Lazily creates the frame that hosts the native ad view. */
    public static final class ContainerFactory extends ml.l_2 implements ll.a_2 {
        public final Fragment fragment;

        public ContainerFactory(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            Context context = fragment.requireContext();
            ml.k_2.e(context, "requireContext()");
            // viewClass is fixed to FrameLayout, so only the createFrameLayout branch runs. A
            // class not listed would throw IllegalArgumentException.
            ml.d_2 viewClass = ml.x_2.a(FrameLayout.class);
            FrameLayout layout;
            if (ml.k_2.a(viewClass, ml.x_2.a(View.class))) {
                layout = (FrameLayout) ViewFactoryKt.createView(context);
            } else if (ml.k_2.a(viewClass, ml.x_2.a(TextView.class))) {
                layout = (FrameLayout) (Object) android.support.v4.media.session.b_2.e(context);
            } else if (ml.k_2.a(viewClass, ml.x_2.a(EditText.class))) {
                layout = (FrameLayout) (Object) androidx.constraintlayout.core.a_2.c(context);
            } else if (ml.k_2.a(viewClass, ml.x_2.a(ImageView.class))) {
                layout = (FrameLayout) (Object) android.support.v4.media.a_2.b(context);
            } else if (ml.k_2.a(viewClass, ml.x_2.a(Barrier.class))) {
                layout = (FrameLayout) (Object) androidx.constraintlayout.core.a_2.d(context);
            } else if (ml.k_2.a(viewClass, ml.x_2.a(SeekBar.class))) {
                layout = (FrameLayout) (Object) android.support.v4.media.session.h_2.a(context);
            } else if (ml.k_2.a(viewClass, ml.x_2.a(DynamicNumber.class))) {
                layout = (FrameLayout) (Object) android.support.v4.media.d_2.d(context, null, 6);
            } else if (ml.k_2.a(viewClass, ml.x_2.a(ProgressBar.class))) {
                layout = (FrameLayout) (Object) android.support.v4.media.d_2.b(context);
            } else if (ml.k_2.a(viewClass, ml.x_2.a(RecyclerView.class))) {
                layout = (FrameLayout) (Object) android.support.v4.media.a_2.c(context);
            } else if (ml.k_2.a(viewClass, ml.x_2.a(FrameLayout.class))) {
                layout = LayoutFactoryKt.createFrameLayout(context);
            } else if (ml.k_2.a(viewClass, ml.x_2.a(LinearLayout.class))) {
                layout = (FrameLayout) (Object) androidx.appcompat.widget.l_2.b(context);
            } else if (ml.k_2.a(viewClass, ml.x_2.a(ConstraintLayout.class))) {
                layout = (FrameLayout) (Object) LayoutFactoryKt.createConstraintLayout(context);
            } else if (ml.k_2.a(viewClass, ml.x_2.a(StatusBarPlaceHolder.class))) {
                layout = (FrameLayout) (Object) androidx.appcompat.widget.l_2.d(context, null, 6);
            } else if (ml.k_2.a(viewClass, ml.x_2.a(StyledTextView.class))) {
                layout = (FrameLayout) (Object) android.support.v4.media.session.h_2.b(context, null);
            } else if (ml.k_2.a(viewClass, ml.x_2.a(StyledView.class))) {
                layout = (FrameLayout) (Object) android.support.v4.media.session.b_2.f(context, null);
            } else {
                if (!ml.k_2.a(viewClass, ml.x_2.a(LottieAnimationView.class))) {
                    throw new IllegalArgumentException(android.support.v4.media.session.h_2.h(ml.x_2.a(FrameLayout.class),
                            " not implement"));
                }
                layout = (FrameLayout) (Object) ViewFactoryKt.createLottieView(context);
            }
            return layout;
        }
    }

    /** Lazily creates the exit button shown below the ad. */
    public static final class ExitButtonFactory extends ml.l_2 implements ll.a_2 {
        public final Fragment fragment;

        public ExitButtonFactory(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            Context context = fragment.requireContext();
            ml.k_2.e(context, "requireContext()");
            // viewClass is fixed to TextView, so only the second branch runs.
            ml.d_2 viewClass = ml.x_2.a(TextView.class);
            TextView view;
            if (ml.k_2.a(viewClass, ml.x_2.a(View.class))) {
                view = (TextView) ViewFactoryKt.createView(context);
            } else if (ml.k_2.a(viewClass, ml.x_2.a(TextView.class))) {
                view = android.support.v4.media.session.b_2.e(context);
            } else if (ml.k_2.a(viewClass, ml.x_2.a(EditText.class))) {
                view = androidx.constraintlayout.core.a_2.c(context);
            } else if (ml.k_2.a(viewClass, ml.x_2.a(ImageView.class))) {
                view = (TextView) (Object) android.support.v4.media.a_2.b(context);
            } else if (ml.k_2.a(viewClass, ml.x_2.a(Barrier.class))) {
                view = (TextView) (Object) androidx.constraintlayout.core.a_2.d(context);
            } else if (ml.k_2.a(viewClass, ml.x_2.a(SeekBar.class))) {
                view = (TextView) (Object) android.support.v4.media.session.h_2.a(context);
            } else if (ml.k_2.a(viewClass, ml.x_2.a(DynamicNumber.class))) {
                view = (TextView) (Object) android.support.v4.media.d_2.d(context, null, 6);
            } else if (ml.k_2.a(viewClass, ml.x_2.a(ProgressBar.class))) {
                view = (TextView) (Object) android.support.v4.media.d_2.b(context);
            } else if (ml.k_2.a(viewClass, ml.x_2.a(RecyclerView.class))) {
                view = (TextView) (Object) android.support.v4.media.a_2.c(context);
            } else if (ml.k_2.a(viewClass, ml.x_2.a(FrameLayout.class))) {
                view = (TextView) (Object) LayoutFactoryKt.createFrameLayout(context);
            } else if (ml.k_2.a(viewClass, ml.x_2.a(LinearLayout.class))) {
                view = (TextView) (Object) androidx.appcompat.widget.l_2.b(context);
            } else if (ml.k_2.a(viewClass, ml.x_2.a(ConstraintLayout.class))) {
                view = (TextView) (Object) LayoutFactoryKt.createConstraintLayout(context);
            } else if (ml.k_2.a(viewClass, ml.x_2.a(StatusBarPlaceHolder.class))) {
                view = (TextView) (Object) androidx.appcompat.widget.l_2.d(context, null, 6);
            } else if (ml.k_2.a(viewClass, ml.x_2.a(StyledTextView.class))) {
                view = android.support.v4.media.session.h_2.b(context, null);
            } else if (ml.k_2.a(viewClass, ml.x_2.a(StyledView.class))) {
                view = (TextView) (Object) android.support.v4.media.session.b_2.f(context, null);
            } else {
                if (!ml.k_2.a(viewClass, ml.x_2.a(LottieAnimationView.class))) {
                    throw new IllegalArgumentException(android.support.v4.media.session.h_2.h(ml.x_2.a(TextView.class),
                            " not implement"));
                }
                view = (TextView) (Object) ViewFactoryKt.createLottieView(context);
            }
            return view;
        }
    }

    @Override
    public final void setupViews() {
        setCancelable(true);
        // A "show" event is logged every time the views are set up.
        trackClick("show", null);
        ViewGroup rootLayout = getRootLayout();
        ViewExtKt.setBackgroundColorRes(R.color.music_guidelines_white, rootLayout);
        final FrameLayout frameLayout = getContainer();
        // Width 0 with start and end tied to the parent (id 0) spans the constrained width. Height
        // -2 is WRAP_CONTENT, so the container grows with the ad.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0, 0);
        layoutParams.height = -2;
        layoutParams.startToStart = 0;
        layoutParams.endToEnd = 0;
        // Reading the lazy button here creates it, so its id can anchor the container's bottom.
        final TextView value = (TextView) exitButton$delegate.getValue();
        layoutParams.bottomToTop = value.getId();
        int containerBottomMargin = ScreenMetrics.dpToPx(15.0f);
        // Keeps the existing side and top margins and adds a 15dp gap above the button.
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, containerBottomMargin);
        frameLayout.setLayoutParams(layoutParams);
        ViewExtKt.setBackgroundColorRes(R.color.music_guidelines_FFE0E0E0, frameLayout);
        rootLayout.addView(frameLayout);
        // Same lazy instance as value, so the constraint above and the view added below are one
        // button.
        TextView value2 = (TextView) exitButton$delegate.getValue();
        ConstraintLayout.LayoutParams layoutParams2 = new ConstraintLayout.LayoutParams(0, 0);
        // 44dp tall, pinned to the parent bottom, with 15dp start, end and bottom margins.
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
        shapeDrawableBuilder.setSolidColor(R.color.music_guidelines_FFFF247B);
        shapeDrawableBuilder.setCornerRadius(4.0f, true);
        value2.setBackground(shapeDrawableBuilder.build());
        // 17 is Gravity.CENTER.
        value2.setGravity(17);
        TextViewExtKt.setTextSizeDip(value2, 14.0f);
        TextViewExtKt.applyBoldFont(value2);
        // The label comes from index 1 of the reward module's buttons, while AdStateHandler uses
        // index 0 for the ad's Get button. A null button or text falls back to "Exit".
        RewardModuleButton rewardModuleButton = (RewardModuleButton) kotlin.collections.CollectionsKt.getOrNull(((DailyTaskRewardModule) rewardModule$delegate.getFragmentArg(this, $$delegatedProperties[1])).getButtons(), 1);
        String buttonTxt = rewardModuleButton != null ? rewardModuleButton.getButtonTxt() : null;
        if (buttonTxt == null) {
            buttonTxt = "Exit";
        }
        value2.setText(buttonTxt);
        // Logs a "quit" click, then calls onExit.
        value2.setOnClickListener(new ExitClickListener(value2, this));
        rootLayout.addView(value2);
    }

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
            ml.k_2.f(view, "view");
            CalroNiaDialog calroNiaDialog = this.dialog;
            TextView textView = (TextView) this.textView;
            // Tracking runs before onExit, so the click is queued even if onExit closes the
            // dialog.
            calroNiaDialog.trackClick("click", "quit");
            this.dialog.onExit.invoke();
        }
    }

    /**
     * Sends element_click with page_title "signout". putOpt skips "remarks" when it is null. Any
     * throwable is rethrown unchanged.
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

    @Override
    public final List<MviViewModel<? extends MviIntent, ? extends MviState, ? extends MviEffect>> getInitialEffects() {
        return kotlin.collections.EmptyList.INSTANCE;
    }

    @Override
    public final void onStateChanged(MviState newMVIState) {
        ml.k_2.f(newMVIState, "newMVIState");
    }

    public final FrameLayout getContainer() {
        return (FrameLayout) container$delegate.getValue();
    }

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
                    ml.k_2.m("btAd");
                    throw null;
                }
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        if (this.loading) {
            return;
        }
        this.loading = true;
        AdRequester btAdRequester = this.btAd;
        if (btAdRequester != null) {
            btAdRequester.loadNativeAd("rd_feed_ad", "overall;signout;;", (String) this.adUnitId$delegate.getFragmentArg(this, $$delegatedProperties[0]), R.layout.host_exit_ad_layout2, new AdStateHandler(this));
        } else {
            ml.k_2.m("btAd");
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
        throw (T) thrown;
    }
}
