/*
 * Builds the stop-clean confirmation dialog in code. Five views come from Lazy factory delegates,
 * are styled, linked with ConstraintLayout constraints and added to the root view in initView.
 * Because each Lazy caches its value, every getValue returns the same instance, so a view
 * referenced by another view's constraints before its own block is the same view later styled and
 * added. The title, description and cancel button form a packed vertical chain, and the OK and
 * cancel buttons split the bottom row. Clicks run onOkAction and onCancelAction, which default to
 * no-ops until replaced.
 */
package app.cleaner;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.albevo.music.guidelines.R$color;

import shape.ShapeDrawableBuilder;
import app.ui.view.TextViewExtKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.util.dimen.ScreenMetrics;

public final class StopCleanDialog extends dialog.BaseDialogFragment {

    /**
     * LazyThreadSafetyMode.NONE takes no lock, so these delegates must be read on a single thread.
     * All reads shown are in initView.
     */
    public final Lazy maskView$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new MaskViewFactory(this));
    public final Lazy titleView$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TitleViewFactory(this));
    public final Lazy descView$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DescViewFactory(this));
    public final Lazy cancelButton$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new CancelButtonFactory(this));
    public final Lazy okButton$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OkButtonFactory(this));

    @Override
    public final void initView() {
        setCancelable(true);

        // Every view below uses ConstraintLayout.LayoutParams with 0 as the parent id, so the
        // constraints take effect only when this root is a ConstraintLayout.
        ViewGroup root = getRootView();

        // White card behind the title, description and both buttons
        View mask = (View) maskView$delegate.getValue();
        // Height 0 is match-constraint, so the card's height follows its top and bottom
        // constraints (title top to OK button bottom), adjusted by the margins below: 30dp on each
        // side and -24dp at top and bottom.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, 0);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = 0;
        params.startToStart = 0;
        params.endToEnd = 0;
        // These are the first reads of the title and the OK button, so their factories run here,
        // before either view gets its own params.
        params.topToTop = ((TextView) titleView$delegate.getValue()).getId();
        params.bottomToBottom = ((TextView) okButton$delegate.getValue()).getId();
        params.setMargins(ScreenMetrics.dpToPx(30.0f), ScreenMetrics.dpToPx(-24.0f), ScreenMetrics.dpToPx(30.0f), ScreenMetrics.dpToPx(-24.0f));
        mask.setLayoutParams(params);
        ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
        builder.solidColor(R$color.music_guidelines_white);
        builder.setCornerRadius(4.0f, true);
        mask.setBackground(builder.build());
        // Added first, so it is drawn beneath the title, description and buttons, which are added
        // after it.
        root.addView(mask);

        TextView title = (TextView) titleView$delegate.getValue();
        // Width stays 0 from the constructor, i.e. match-constraint, so the title spans the card's
        // width less 20dp on each side.
        ConstraintLayout.LayoutParams params2 = new ConstraintLayout.LayoutParams(0, 0);
        params2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params2.startToStart = ((View) maskView$delegate.getValue()).getId();
        params2.endToEnd = ((View) maskView$delegate.getValue()).getId();
        // The title heads the vertical chain title, description, cancel (each view links to the
        // next; the title to the parent's top, cancel to the parent's bottom). The chain style is
        // read from the head, so packed keeps the three together as one block.
        params2.verticalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED;
        params2.topToTop = 0;
        params2.bottomToTop = ((TextView) descView$delegate.getValue()).getId();
        // Reuses the constructor's top and bottom margins, both 0, and changes only the two 20dp
        // side margins.
        params2.setMargins(ScreenMetrics.dpToPx(20.0f), params2.topMargin, ScreenMetrics.dpToPx(20.0f), params2.bottomMargin);
        title.setLayoutParams(params2);
        title.setIncludeFontPadding(false);
        TextViewExtKt.setTextColorRes(title, R$color.music_guidelines_FF13101A);
        TextViewExtKt.setTextSizeSp(title, 16.0f);
        TextViewExtKt.applyBoldFont(title);
        title.setGravity(Gravity.CENTER);
        TextViewExtKt.setTextRes(title, com.albevo.music.modules.toolcenter.impl.R$string.music_toolcenter_stop_clean_title);
        root.addView(title);

        TextView desc = (TextView) descView$delegate.getValue();
        ConstraintLayout.LayoutParams params3 = new ConstraintLayout.LayoutParams(0, 0);
        params3.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params3.startToStart = ((View) maskView$delegate.getValue()).getId();
        params3.endToEnd = ((View) maskView$delegate.getValue()).getId();
        params3.topToBottom = ((TextView) titleView$delegate.getValue()).getId();
        // Middle link of the vertical chain, with a 16dp gap below the title. This is the first
        // read of the cancel button, so CancelButtonFactory runs here.
        params3.bottomToTop = ((TextView) cancelButton$delegate.getValue()).getId();
        params3.setMargins(ScreenMetrics.dpToPx(20.0f), ScreenMetrics.dpToPx(16.0f), ScreenMetrics.dpToPx(20.0f), params3.bottomMargin);
        desc.setLayoutParams(params3);
        desc.setIncludeFontPadding(false);
        TextViewExtKt.setTextColorRes(desc, R$color.music_guidelines_FF666666);
        TextViewExtKt.setTextSizeSp(desc, 14.0f);
        TextViewExtKt.applyRegularFillFont(desc);
        desc.setGravity(Gravity.CENTER);
        TextViewExtKt.setTextRes(desc, com.albevo.music.modules.toolcenter.impl.R$string.music_toolcenter_stop_clean_description);
        root.addView(desc);

        TextView cancel = (TextView) cancelButton$delegate.getValue();
        ConstraintLayout.LayoutParams params4 = new ConstraintLayout.LayoutParams(0, 0);
        params4.height = ScreenMetrics.dpToPx(40.0f);
        params4.endToEnd = ((TextView) descView$delegate.getValue()).getId();
        // Cancel starts at the OK button's end, and OK ends at cancel's start, so the two form a
        // horizontal chain bounded by the description's edges. Both widths are 0, so they share
        // the row equally.
        params4.startToEnd = ((TextView) okButton$delegate.getValue()).getId();
        params4.topToBottom = ((TextView) descView$delegate.getValue()).getId();
        params4.bottomToBottom = 0;
        // The 12dp left margin is the gap between the buttons, and the 24dp top margin is the gap
        // below the description. The right and bottom margins stay at 0.
        params4.setMargins(ScreenMetrics.dpToPx(12.0f), ScreenMetrics.dpToPx(24.0f), params4.rightMargin, params4.bottomMargin);
        params4.horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_SPREAD;
        cancel.setLayoutParams(params4);
        TextViewExtKt.setTextColorRes(cancel, R$color.music_guidelines_FF13101A);
        TextViewExtKt.setTextSizeSp(cancel, 14.0f);
        TextViewExtKt.applyBoldFont(cancel);
        cancel.setGravity(Gravity.CENTER);
        TextViewExtKt.setTextRes(cancel, com.albevo.music.modules.toolcenter.impl.R$string.music_toolcenter_stop_clean_cancel);
        ShapeDrawableBuilder builder2 = new ShapeDrawableBuilder();
        builder2.solidColor(R$color.music_guidelines_FFFFCD00);
        builder2.setCornerRadius(4.0f, true);
        cancel.setBackground(builder2.build());
        // The listener holds the dialog itself, not the current action, so it reads onCancelAction
        // when clicked.
        cancel.setOnClickListener(new CancelClickListener(cancel, this));
        root.addView(cancel);

        TextView ok = (TextView) okButton$delegate.getValue();
        ConstraintLayout.LayoutParams params5 = new ConstraintLayout.LayoutParams(0, 0);
        params5.height = ScreenMetrics.dpToPx(40.0f);
        params5.startToStart = ((TextView) descView$delegate.getValue()).getId();
        params5.endToStart = ((TextView) cancelButton$delegate.getValue()).getId();
        // Pinned to the cancel button's top and bottom, so the OK button sits in the same row and
        // gets the same 40dp height.
        params5.topToTop = ((TextView) cancelButton$delegate.getValue()).getId();
        params5.bottomToBottom = ((TextView) cancelButton$delegate.getValue()).getId();
        ok.setLayoutParams(params5);
        TextViewExtKt.setTextColorRes(ok, R$color.music_guidelines_FF13101A);
        TextViewExtKt.setTextSizeSp(ok, 14.0f);
        TextViewExtKt.applyBoldFont(ok);
        ok.setGravity(Gravity.CENTER);
        TextViewExtKt.setTextRes(ok, com.albevo.music.modules.toolcenter.impl.R$string.music_toolcenter_stop_clean_ok);
        ShapeDrawableBuilder builder3 = new ShapeDrawableBuilder();
        // Stroke only, with no solid fill, unlike the cancel button's filled background.
        builder3.setStroke(R$color.music_guidelines_FFE0E0E0, 0.5f);
        builder3.setCornerRadius(4.0f, true);
        ok.setBackground(builder3.build());
        ok.setOnClickListener(new OkClickListener(ok, this));
        root.addView(ok);
    }

    /**
     * Run by OkClickListener and CancelClickListener. The no-op singletons mean a click does
     * nothing until a caller assigns a real action.
     */
    public Function0<Unit> onOkAction = NoopOkAction.INSTANCE;
    public Function0<Unit> onCancelAction = NoopCancelAction.INSTANCE;
}
