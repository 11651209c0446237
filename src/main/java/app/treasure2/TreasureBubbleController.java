/*
 * Drives the treasure badge laid over a video. addToContainer creates or moves the single
 * TreasureBadgeView into the given parent, wires its taps to TreasureClickListener and registers
 * BubbleEventListener with a lazily built BubbleViewModel, which then shows or hides the badge as
 * bubble states arrive. show and hide only dismiss the presenter's display, show doing so when the
 * stored day key or date string has changed. attach opens the treasure card dialog and sets shown,
 * which dismiss clears and isShowing reports.
 */
package app.treasure2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import app.bubble.RemoteBubbleRepo;
import app.treasure.card.TreasureCardFragment;
import app.flow.DateFormats;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.flow.StateFlowKt;
import app.videooverlay.VideoOverlay;
import app.ui.view.ViewExtKt;

import cache.AppUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import treasure.TreasureBadgeView;
import treasure.calculator.BubbleViewModel;
import treasure.calculator.TreasureView;

import video.overlay.CheckInResultLambda;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.task2.UpdateEntity;

import repository.ApiResponse;

public final class TreasureBubbleController implements VideoOverlay {

    public static String tag;
    /**
     * True from attach until dismiss; hide does not change it.
     */
    public boolean shown;
    /**
     * Created on the first addToContainer and reused by later calls.
     */
    public TreasureBadgeView bubbleView;
    public final MutableStateFlow<ApiResponse<UpdateEntity>> stateFlow;
    /**
     * Built on first getValue by PresenterFactory; every use casts the value to TreasureView.
     */
    public final Lazy presenterLazy;
    /**
     * Invoked with true by BubbleEventListener for each bubble other than a NoDataBubble.
     */
    public Function1<? super Boolean, Unit> callback;

    /**
     * Set at construction and replaced by show when the current day key differs.
     */
    public String dayKey;

    /**
     * Set at construction from the current time and replaced by show when a new date string
     * differs.
     */
    public String dateKey;

    @Override
    public final boolean isShowing() { return this.shown; }

    @Override
    public final void attach(FragmentManager fm, CheckInResultLambda callback) {
        TreasureCardFragment fragment = new TreasureCardFragment();
        fragment.onResultCallback = callback;
        fragment.show(fm, "treasure card");
        this.shown = true;
    }

    @Override
    public final void setTitle(String code, boolean withLike) {
        Intrinsics.checkNotNullParameter(code, "code");
        ((TreasureView)this.presenterLazy.getValue()).updateVideoLike(code, withLike);
    }

    @Override
    public final void addToContainer(ViewGroup parent, ConstraintLayout.LayoutParams layoutParams, Function2 listener) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The badge is created once with the first parent's context; later calls reuse it even for
        // another parent.
        if (this.bubbleView == null) {
            Context context = parent.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "parent.context");
            this.bubbleView = new TreasureBadgeView(context, null);
        }

        TreasureBadgeView treasureBadge;
        TreasureBadgeView currentView = this.bubbleView;
        if (currentView instanceof TreasureBadgeView) {
            treasureBadge = currentView;
        } else {
            treasureBadge = null;
        }

        if (treasureBadge != null) {
            // A view can have only one parent, so the badge is detached from any earlier container
            // first; addView would throw IllegalStateException otherwise.
            ViewParent viewParent = treasureBadge.getParent();

            ViewGroup treasureBadgeParent = null;
            if (viewParent instanceof ViewGroup) {
                treasureBadgeParent = (ViewGroup) viewParent;
            }

            if (treasureBadgeParent != null) {
                treasureBadgeParent.removeView(treasureBadge);
            }

            parent.addView(treasureBadge, layoutParams);
            // Starts hidden; BubbleEventListener reveals it when a bubble with data arrives.
            ViewExtKt.setVisibilityState(treasureBadge, false, false);
            treasureBadge.setOnClickListener(new TreasureClickListener(treasureBadge, this, listener));
        }

        // Each call registers a new listener with the presenter, then dismisses what the presenter
        // was showing.
        BubbleEventListener callback = new BubbleEventListener(this);
        ((TreasureView)this.presenterLazy.getValue()).showReward(callback);
        this.hide();
    }

    @Override
    public final void setListener(Function1<? super Boolean, Unit> callback) {
        this.callback = callback;
    }

    // Reloads when the day key or the current date has changed since the last check.
    @Override
    public final void show() {
        String oldDayKey = this.dayKey;

        // The day key is checked first; when it changed, dateKey is left untouched and only
        // compared on a later call. Example: a new day key updates dayKey and hides; the next call
        // with the same day key then compares date strings.
        if (!Intrinsics.areEqual(oldDayKey, AppUtils.currentDayKey())) {
            AppUtils.currentDayKey();
            this.dayKey = AppUtils.currentDayKey();
            this.hide();
        } else {
            long currentTimeStamp = System.currentTimeMillis();
            String newDateKey = DateFormats.dateFormat.format(Long.valueOf(currentTimeStamp));
            Intrinsics.checkNotNullExpressionValue(newDateKey, "sdf_yyyyMMdd.format(this)");
            String oldDateKey = this.dateKey;
            if (!Intrinsics.areEqual(oldDateKey, newDateKey)) {
                this.dateKey = newDateKey;
                this.hide();
            }

        }
    }

    /**
     * Delegates to the presenter's dismiss and leaves shown unchanged.
     */
    @Override
    public final void hide() {
        ((TreasureView) presenterLazy.getValue()).dismiss();
    }

    /**
     * Only clears shown; the presenter's display is left as it is.
     */
    @Override
    public final void dismiss() {
        this.shown = false;
    }

    public TreasureBubbleController() {

        // The presenter is not built here. Both keys start from the construction time, so the
        // first show compares against them; callback starts as the no-op so invoking it before
        // setListener is harmless.
        presenterLazy = LazyKt.lazy(new PresenterFactory());
        callback = NoOpBooleanCallback.INSTANCE;
        dayKey = AppUtils.currentDayKey();
        long currentTimeMillis = System.currentTimeMillis();
        String dateKey = DateFormats.dateFormat.format(Long.valueOf(currentTimeMillis));
        Intrinsics.checkNotNullExpressionValue(dateKey, "sdf_yyyyMMdd.format(this)");
        this.dateKey = dateKey;
        this.stateFlow = StateFlowKt.MutableStateFlow(null);
    }

    /**
     * Builds the presenter on first use, handing its repository this controller.
     */
    final class PresenterFactory extends Lambda implements Function0 {
        PresenterFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new BubbleViewModel(new RemoteBubbleRepo(TreasureBubbleController.this));
        }
    }
}
