/*
 * Shows a reward notice built entirely in code over an undimmed background. It is a dark rounded
 * card showing the awarded rose count, with a rose image rising above it, a small close button in
 * its top-end corner and a write-comment button near its bottom. initView adds the four lazily
 * created views to the root view, and every view after the card is positioned against the card's
 * generated id. Closing with the icon only dismisses the dialog. The write-comment button first
 * runs onDismissCallback, a no-op by default, and then dismisses.
 */
package reward;

import android.os.BaseBundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.albevo.music.modules.rose.impl.R$drawable;
import com.albevo.music.modules.rose.impl.R$string;

import shape.ShapeDrawableBuilder;
import app.ui.view.TextViewExtKt;
import app.ui.view.ViewExtKt;
import app.util.dimen.ScreenMetrics;
import dialog.BaseDialogFragment;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RewardDialog extends BaseDialogFragment {
    public final Lazy dismissView$delegate;
    public final Lazy roseIcon$delegate;
    /**
     * The write-comment button runs this just before dismissing the dialog. Assign it before the
     * dialog can be tapped to attach an action.
     */
    public Function0<Unit> onDismissCallback = NoOpDismissCallback.INSTANCE;
    public final Lazy titleView$delegate;
    public final Lazy writeCommentButton$delegate;

    public RewardDialog() {
        // Views are built on first access with getContext(), so they must not be read before the
        // fragment is attached. generateViewId gives each view an id that the constraints below can
        // point to.
        this.roseIcon$delegate = LazyKt.lazy(() -> {
            ImageView view = new ImageView(getContext());
            ViewExtKt.generateViewId(view);
            return view;
        });
        this.titleView$delegate = LazyKt.lazy(() -> {
            TextView view = new TextView(getContext());
            ViewExtKt.generateViewId(view);
            return view;
        });
        this.writeCommentButton$delegate = LazyKt.lazy(() -> {
            TextView view = new TextView(getContext());
            ViewExtKt.generateViewId(view);
            return view;
        });
        this.dismissView$delegate = LazyKt.lazy(() -> {
            ImageView view = new ImageView(getContext());
            ViewExtKt.generateViewId(view);
            return view;
        });
    }

    /**
     * The other views' constraints all reference this card's id, so each of them reads it through
     * this accessor.
     */
    public final TextView getTitleView() {
        return (TextView) this.titleView$delegate.getValue();
    }

    @Override
    public final float getDimAmount() {
        return 0.0f;
    }

    @Override
    public final void initView() {
        ViewGroup rootView = getRootView();
        TextView titleView = getTitleView();
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ScreenMetrics.dpToPx(255.0f), ScreenMetrics.dpToPx(161.0f));
        // Constraining all four sides to the parent (id 0 is the parent constant) centres the 255
        // by 161 dp card.
        layoutParams.topToTop = 0;
        layoutParams.bottomToBottom = 0;
        layoutParams.startToStart = 0;
        layoutParams.endToEnd = 0;
        titleView.setLayoutParams(layoutParams);
        // Only the bottom padding changes, to 5 dp, which lifts the centred text 2.5 dp above the
        // card's middle.
        titleView.setPadding(titleView.getPaddingLeft(), titleView.getPaddingTop(), titleView.getPaddingRight(), ScreenMetrics.dpToPx(5.0f));
        titleView.setGravity(Gravity.CENTER);
        ShapeDrawableBuilder shapeDrawableBuilder = new ShapeDrawableBuilder();
        shapeDrawableBuilder.setCornerRadius(4.0f, true);
        shapeDrawableBuilder.solidColor(com.albevo.music.guidelines.R$color.music_guidelines_CC000000);
        titleView.setBackground(shapeDrawableBuilder.build());
        TextViewExtKt.setTextSizeSp(titleView, 16.0f);
        // The same white is reused below for the write-comment button's text.
        int whiteColor = com.albevo.music.guidelines.R$color.music_guidelines_white;
        TextViewExtKt.setTextColorRes(titleView, whiteColor);
        TextViewExtKt.applyBoldFont(titleView);
        BaseBundle arguments = getArguments();
        // Without arguments the title stays blank. If the bundle lacks "count", getInt returns 0
        // and the string is formatted with 0.
        if (arguments != null) {
            int count = arguments.getInt("count");
            titleView.setText(getString(R$string.music_rose_rewarded_roses, Integer.valueOf(count)));
        }
        rootView.addView(titleView);
        ImageView roseIcon = (ImageView) this.roseIcon$delegate.getValue();
        ConstraintLayout.LayoutParams layoutParams2 = new ConstraintLayout.LayoutParams(ScreenMetrics.dpToPx(141.0f), ScreenMetrics.dpToPx(141.0f));
        layoutParams2.startToStart = getTitleView().getId();
        layoutParams2.endToEnd = getTitleView().getId();
        layoutParams2.bottomToBottom = getTitleView().getId();
        // The icon's bottom sits 76.5 dp above the card's bottom. Since the icon is 141 dp tall
        // and the card 161 dp, the icon rises 76.5 + 141 - 161 = 56.5 dp above the card's top
        // edge.
        layoutParams2.bottomMargin = ScreenMetrics.dpToPx(76.5f);
        roseIcon.setLayoutParams(layoutParams2);
        roseIcon.setImageResource(R$drawable.music_rose_icon_rewarded);
        roseIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        rootView.addView(roseIcon);
        ImageView dismissView = (ImageView) this.dismissView$delegate.getValue();
        ConstraintLayout.LayoutParams layoutParams3 = new ConstraintLayout.LayoutParams(ScreenMetrics.dpToPx(24.0f), ScreenMetrics.dpToPx(24.0f));
        // A 24 dp square pinned inside the card's top-end corner.
        layoutParams3.endToEnd = getTitleView().getId();
        layoutParams3.topToTop = getTitleView().getId();
        dismissView.setLayoutParams(layoutParams3);
        dismissView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        ShapeDrawableBuilder shapeDrawableBuilder2 = new ShapeDrawableBuilder();
        shapeDrawableBuilder2.solidColor(com.albevo.music.guidelines.R$color.music_guidelines_1FD8D8D8);
        shapeDrawableBuilder2.setCornerRadii(0.0f, 4.0f, 4.0f, 0.0f);
        dismissView.setBackground(shapeDrawableBuilder2.build());
        dismissView.setImageResource(R$drawable.music_rose_dismiss_rewarded);
        dismissView.setOnClickListener(new DismissClickListener(dismissView, this));
        rootView.addView(dismissView);
        TextView writeCommentButton = (TextView) this.writeCommentButton$delegate.getValue();
        ConstraintLayout.LayoutParams layoutParams4 = new ConstraintLayout.LayoutParams(ScreenMetrics.dpToPx(215.0f), ScreenMetrics.dpToPx(40.0f));
        layoutParams4.bottomToBottom = getTitleView().getId();
        layoutParams4.startToStart = getTitleView().getId();
        layoutParams4.endToEnd = getTitleView().getId();
        // At 215 dp wide and horizontally centred in the 255 dp card, the button leaves 20 dp on
        // each side, and it sits 20 dp above the card's bottom.
        layoutParams4.bottomMargin = ScreenMetrics.dpToPx(20.0f);
        writeCommentButton.setLayoutParams(layoutParams4);
        writeCommentButton.setGravity(Gravity.CENTER);
        ShapeDrawableBuilder shapeDrawableBuilder3 = new ShapeDrawableBuilder();
        shapeDrawableBuilder3.setCornerRadius(2.0f, true);
        shapeDrawableBuilder3.solidColor(com.albevo.music.guidelines.R$color.music_guidelines_FFF5A300);
        writeCommentButton.setBackground(shapeDrawableBuilder3.build());
        TextViewExtKt.setTextSizeSp(writeCommentButton, 14.0f);
        TextViewExtKt.setTextColorRes(writeCommentButton, whiteColor);
        TextViewExtKt.applyRegularFillFont(writeCommentButton);
        TextViewExtKt.setTextRes(writeCommentButton, R$string.music_rose_write_comment);
        // The listener keeps this dialog so it can run the callback and dismiss it.
        writeCommentButton.setOnClickListener(new WriteCommentClickListener(writeCommentButton, this));
        rootView.addView(writeCommentButton);
    }
}
