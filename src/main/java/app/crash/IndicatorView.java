/*
 * Floating indicator view holding one 64dp image pinned to a screen edge by the configured
 * Alignment. The constructor subscribes to the controller's indicator visibility, where true
 * queues an AttachViewAction and false a StartSurveyAction, and to the event bus, where hide
 * messages queue a StartSurveyAction with the opposite flag; this work goes through
 * UiThread.doOnContext. detach undoes both subscriptions and leaves the parent, and animateOut
 * slides the image past its edge before a reset runs.
 */
package app.crash;

import android.animation.LayoutTransition;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import analytics.device.ActionRunnable;
import app.click.DispatchingClickListener;
import com.pollfish.R$drawable;

public final class IndicatorView extends RelativeLayout implements CleanGroup.Observer2 {

    public static final int NO_OFFSET = 0;

    public final PanelController controller;

    public final ObserverRegistry eventBus;

    public final OverlayParams indicatorSettings;

    /**
     * Null until addIndicatorImage runs; animateOut does nothing while it is null.
     */
    public ImageView indicatorImage;

    public final CleanGroup.Observer2 listener;

    /**
     * Read once at construction from the current resources configuration.
     */
    public int orientation;

    public boolean active;

    public IndicatorView(Context context, PanelController panelController, ObserverRegistry eventBus, OverlayParams codeListener) {
        super(context);
        this.controller = panelController;
        this.eventBus = eventBus;
        this.indicatorSettings = codeListener;
        // Kept in a field so detach can pass the very same instance to removeListener; a fresh
        // lambda would not match the registered one.
        this.listener = new CleanGroup.Observer2() {
            @Override
            public final void onValueChanged(Object obj) {
                OverlayMarker message = (OverlayMarker) obj;
                // Any HideWithData instance matches, while Hide matches only by equality with its
                // shared instance; other messages are ignored.
                if (message instanceof IndicatorMessages.HideWithData ? true : kotlin.jvm.internal.Intrinsics.areEqual(message, IndicatorMessages.Hide.instance)) {
                    IndicatorView view = IndicatorView.this;
                    app.runtime.UiThread.doOnContext(view.getContext(), new StartSurveyAction(false, view));
                }
            }
        };
        setId(View.generateViewId());
        setLayoutTransition(new LayoutTransition());
        this.orientation = getContext().getResources().getConfiguration().orientation;
        // Clipping is off so the image, placed with a negative margin one image width past the
        // edge, can still draw outside this view's bounds.
        setClipToPadding(false);
        setClipChildren(false);
        panelController.indicatorVisibility().observers.add(this);
        eventBus.addListener(this.listener);
    }

    /**
     * Unsubscribes before leaving the parent, so neither the visibility source nor the event bus
     * keeps calling back into a view that is no longer shown; requestLayout lets the parent
     * re-measure without it.
     */
    public static final void detach(IndicatorView indicatorView) {
        indicatorView.active = false;
        indicatorView.controller.indicatorVisibility().observers.remove(indicatorView);
        indicatorView.eventBus.removeListener(indicatorView.listener);
        ViewParent parent = indicatorView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(indicatorView);
            parent.requestLayout();
        }
    }

    /**
     * Null values are ignored; true queues an attach and false queues StartSurveyAction with true,
     * unlike the hide-message path, which passes false.
     */
    @Override
    public final void onValueChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        if (bool == null) {
            return;
        }
        if (bool.booleanValue()) {
            app.runtime.UiThread.doOnContext(this.getContext(), new AttachViewAction(this));
        } else {
            app.runtime.UiThread.doOnContext(this.getContext(), new StartSurveyAction(true, this));
        }
    }

    /**
     * Slides the image just past its edge and runs resetAction through the end action; if anything
     * throws, the error is reported and resetAction runs at once so the reset still happens.
     */
    public final void animateOut(ResetAction resetAction) {
        float targetX;
        try {
            ImageView imageView = this.indicatorImage;
            if (imageView != null) {
                ViewPropertyAnimator animate = imageView.animate();
                if (animate != null) {
                    Alignment alignment = this.indicatorSettings.position;
                    // Left-aligned images move to x = -64dp, exactly their own width beyond the
                    // left edge; all other alignments move to this view's width, just past the
                    // right edge.
                    if (alignment == Alignment.TOP_LEFT || alignment == Alignment.MIDDLE_LEFT || alignment == Alignment.BOTTOM_LEFT) {
                        targetX = -ImageLoader.dpToPx(64, this);
                    } else {
                        targetX = this.getWidth();
                    }
                    ViewPropertyAnimator x = animate.x(targetX);
                    if (x != null) {
                        ViewPropertyAnimator withEndAction = x.withEndAction(new ActionRunnable(this, resetAction, 21));
                        if (withEndAction != null) {
                            withEndAction.start();
                        }
                    }
                }
            }
        } catch (Exception e) {
            this.controller.report(Severity.ERROR, new Diagnostics.Event.AnimationError(e));
            resetAction.invoke();
        }
    }

    /**
     * Builds a 64dp square and adds one vertical rule: 12 is ALIGN_PARENT_BOTTOM, 15
     * CENTER_VERTICAL and 10 ALIGN_PARENT_TOP; an alignment outside these six gets none.
     */
    public final RelativeLayout.LayoutParams createLayoutParams() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ImageLoader.dpToPx(64, this), ImageLoader.dpToPx(64, this));
        Alignment position = this.indicatorSettings.position;
        if (position == Alignment.BOTTOM_RIGHT || position == Alignment.BOTTOM_LEFT) {
            layoutParams.addRule(12);
        } else if (position == Alignment.MIDDLE_RIGHT || position == Alignment.MIDDLE_LEFT) {
            layoutParams.addRule(15);
        } else if (position == Alignment.TOP_LEFT || position == Alignment.TOP_RIGHT) {
            layoutParams.addRule(10);
        }
        return layoutParams;
    }

    /**
     * Returns (bottom, top) margins in pixels as addIndicatorImage uses them: ordinals 0 and 1 get
     * the padding as top margin, 4 and 5 as bottom margin, the rest none; reordering Alignment
     * changes which positions are padded.
     */
    public final kotlin.Pair<Integer, Integer> computeOffset() {
        kotlin.Pair<Integer, Integer> pair;
        Alignment position = this.indicatorSettings.position;
        int ordinal = position.ordinal();
        // Padding offset for the indicator, depending on its alignment
        switch (ordinal) {
            case 0:
            case 1:
                pair = new kotlin.Pair<>(0, ImageLoader.dpToPx(this.indicatorSettings.padding, this));
                break;
            case 4:
            case 5:
                pair = new kotlin.Pair<>(ImageLoader.dpToPx(this.indicatorSettings.padding, this), 0);
                break;
            default:
                pair = new kotlin.Pair<>(0, 0);
                break;
        }
        return pair;
    }

    @Override
    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        post(new IndicatorRelayout(this));
    }

    public final void addIndicatorImage() {
        ImageView imageView = new ImageView(getContext());
        imageView.setOnClickListener(new DispatchingClickListener(this, 1));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        kotlin.Pair<Integer, Integer> offset = computeOffset();
        RelativeLayout.LayoutParams marginLayoutParams = createLayoutParams();
        // Side 1, the value SdkConfiguration prints as LEFT, aligns to the parent's start (rule
        // 20); otherwise rule 21 aligns to the end. The negative 64dp margin on that side starts
        // the image past the edge.
        if (PositionSides.sideOf(this.indicatorSettings.position) == 1) {
            marginLayoutParams.addRule(20);
            marginLayoutParams.setMargins(-ImageLoader.dpToPx(64, imageView), offset.getSecond().intValue(), 0, offset.getFirst().intValue());
        } else {
            marginLayoutParams.addRule(21);
            marginLayoutParams.setMargins(0, offset.getSecond().intValue(), -ImageLoader.dpToPx(64, imageView), offset.getFirst().intValue());
        }
        imageView.setLayoutParams(marginLayoutParams);
        ChannelConfig config = this.controller.channelConfig();
        // result stays null only when channelConfig() is null; then an error is reported but the
        // image is still added, with no picture loaded.
        kotlin.Unit result = null;
        if (config != null) {
            ImageLoader.loadLocalImage(imageView, config.indicatorImage, new DefaultIndicatorImage(imageView));
            result = kotlin.Unit.INSTANCE;
        }
        if (result == null) {
            PanelController panelController = this.controller;
            panelController.report(Severity.ERROR, new Diagnostics.Event.MissingChannelConfig(panelController.toString()));
        }
        this.indicatorImage = imageView;
        addView(imageView);
    }

    /**
     * Sets the bundled indicator drawable when invoked; passed as the third argument to
     * ImageLoader.loadLocalImage.
     */
    public static final class DefaultIndicatorImage extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public final ImageView view;

        public DefaultIndicatorImage(ImageView imageView) {
            super(0);
            this.view = imageView;
        }

        @Override
        public final Object invoke() {
            this.view.setImageResource(R$drawable.pollfish_indicator);
            return kotlin.Unit.INSTANCE;
        }
    }
}
