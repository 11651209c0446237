/*
 * Builds a confirmation dialog with a title, a description whose links can be tapped, and a cancel
 * and a confirm button side by side at the bottom. Factory.newInstance packs the four texts into
 * the arguments, and onCreate copies them into fields. initView then creates each view through its
 * Lazy and ties them together with constraints on each other's ids. CancelClickListener and
 * SureClickListener read the public listener field at click time and call onCancel or onSure on
 * it.
 */
package ui.dialog;

import kotlin.Lazy;

import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.albevo.music.guidelines.R$color;

import dialog.BaseDialogFragment;

import app.ui.view.ViewExtKt;
import app.ui.view.TextViewExtKt;

import app.util.dimen.ScreenMetrics;

import shape.ShapeDrawableBuilder;

public final class MusicGuidelinesDialog extends BaseDialogFragment {
    /**
     * Reached only through the two button listeners. Nothing in those click paths dismisses the
     * dialog, so closing it is left to whoever implements this.
     */
    public interface ActionListener {
        void onCancel();

        void onSure();
    }

    public static final int DEFAULT_ARG = 0;

    public static final class Factory {

        /**
         * Null texts are stored as null values, and onCreate's getCharSequence calls turn those
         * into "".
         */
        public static MusicGuidelinesDialog newInstance(String title, String desc, String sure, String cancel) {
            Bundle args = new Bundle();
            args.putCharSequence(KEY_TITLE, title);
            args.putCharSequence(KEY_DESC, desc);
            args.putCharSequence(KEY_SURE, sure);
            args.putCharSequence(KEY_CANCEL, cancel);
            MusicGuidelinesDialog dialog = new MusicGuidelinesDialog();
            dialog.setArguments(args);
            return dialog;
        }
    }

    private static final String KEY_TITLE = "title";
    private static final String KEY_DESC = "desc";
    private static final String KEY_SURE = "sure";
    private static final String KEY_CANCEL = "cancel";

    /**
     * Each of the four views is built on first getValue, because requireContext throws
     * IllegalStateException before the fragment is attached, so none may be touched before then.
     * The id set when a view is built is what the other views' constraints refer to.
     */
    public final Lazy titleView = kotlin.LazyKt.lazy(() -> {
        AppCompatTextView titleView = new AppCompatTextView(requireContext());
        ViewExtKt.generateViewId(titleView);
        return titleView;
    });
    public final Lazy descView = kotlin.LazyKt.lazy(() -> {
        AppCompatTextView titleView = new AppCompatTextView(requireContext());
        ViewExtKt.generateViewId(titleView);
        return titleView;
    });
    public final Lazy sureView = kotlin.LazyKt.lazy(() -> {
        AppCompatTextView titleView = new AppCompatTextView(requireContext());
        ViewExtKt.generateViewId(titleView);
        return titleView;
    });
    public final Lazy cancelView = kotlin.LazyKt.lazy(() -> {
        AppCompatTextView titleView = new AppCompatTextView(requireContext());
        ViewExtKt.generateViewId(titleView);
        return titleView;
    });

    /**
     * These stay null when the dialog has no arguments, and setText(null) then shows empty text.
     */
    public CharSequence title;
    public CharSequence desc;
    public CharSequence sureText;
    public CharSequence cancelText;

    /**
     * Public and read only when a button is clicked, so it may be assigned before or after the
     * dialog is shown. While it is null, both buttons do nothing.
     */
    public ActionListener listener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            title = args.getCharSequence(KEY_TITLE, "");
            desc = args.getCharSequence(KEY_DESC, "");
            sureText = args.getCharSequence(KEY_SURE, "");
            cancelText = args.getCharSequence(KEY_CANCEL, "");
        }
    }

    @Override
    public final void initView() {
        int borderPadding = ScreenMetrics.dpToPx(24f);
        int leftPadding = ScreenMetrics.dpToPx(30f);
        {
            // The root spans the parent's width minus 30 dp on each side and wraps its height. The
            // buttons' bottom constraints and margins therefore decide where the card ends.
            ConstraintLayout root = getRootView();
            ViewExtKt.setBackgroundColorRes(R$color.music_guidelines_white, root);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = leftPadding;
            params.rightMargin = leftPadding;
            root.setLayoutParams(params);
            ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
            builder.solidColor(R$color.music_guidelines_white);
            builder.setCornerRadius(4f, true);
            // This rounded white shape replaces the plain white colour set at the start of the
            // block.
            root.setBackground(builder.build());
        }
        {
            AppCompatTextView childView = (AppCompatTextView) titleView.getValue();
            TextViewExtKt.setTextColorRes(childView, R$color.music_guidelines_black);
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = borderPadding;
            params.setMarginStart(ScreenMetrics.dpToPx(20));
            params.setMarginEnd(ScreenMetrics.dpToPx(20));
            // Lets a long title wrap inside its 20 dp start and end margins instead of overflowing
            // the card.
            params.constrainedWidth = true;
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            childView.setLayoutParams(params);
            TextViewExtKt.setTextSizeDip(childView, 18f);
            TextViewExtKt.applyBoldFont(childView);
            childView.setText(title);
            getRootView().addView(childView);
        }
        {
            AppCompatTextView childView = (AppCompatTextView) descView.getValue();
            TextViewExtKt.setTextColorRes(childView, R$color.music_guidelines_FF666666);
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT);
            params.constrainedWidth = true;
            params.topMargin = ScreenMetrics.dpToPx(14);
            // titleView returns the instance already added above, so the description sits 14 dp
            // under the title.
            params.topToBottom = ((AppCompatTextView) titleView.getValue()).getId();
            params.leftMargin = ScreenMetrics.dpToPx(20);
            params.rightMargin = ScreenMetrics.dpToPx(20);
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            childView.setLayoutParams(params);
            TextViewExtKt.setTextSizeDip(childView, 14f);
            childView.setGravity(Gravity.CENTER);
            childView.setText(desc);
            // LinkMovementMethod makes link spans in desc respond to taps. The transparent
            // highlight colour hides the tint shown while a link is pressed.
            childView.setMovementMethod(LinkMovementMethod.getInstance());
            childView.setHighlightColor(Color.TRANSPARENT);
            getRootView().addView(childView);
        }


        {
            AppCompatTextView childView = (AppCompatTextView) cancelView.getValue();
            childView.setOnClickListener(new CancelClickListener(childView, this));
            TextViewExtKt.setTextColorRes(childView, R$color.music_guidelines_black);
            ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
            builder.solidColor(R$color.music_guidelines_white);
            builder.setCornerRadius(4f, true);
            builder.setStroke(R$color.music_guidelines_FFE0E0E0, .5f);
            childView.setBackground(builder.build());
            // A width of 0 makes the button fill the room its constraints allow. Each button is 40
            // dp tall with 24 dp above and below, so the button row adds 40 + 24 + 24 = 88 dp to
            // the card under the description.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                    0,
                    ScreenMetrics.dpToPx(40));
            params.topMargin = borderPadding;
            params.topToBottom = ((AppCompatTextView) descView.getValue()).getId();
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            // Reading sureView here builds the confirm view before its own block, so its id exists
            // for this constraint. Cancel and confirm point at each other and form one horizontal
            // chain. Cancel is the head, so the packed style and 0 bias set on it govern the
            // chain.
            params.endToStart = ((AppCompatTextView) sureView.getValue()).getId();
            params.bottomMargin = borderPadding;
            params.leftMargin = borderPadding;
            params.horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED;
            params.horizontalBias = 0f;
            childView.setLayoutParams(params);
            childView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            TextViewExtKt.setTextSizeDip(childView, 14f);
            childView.setText(cancelText);
            TextViewExtKt.applyBoldFont(childView);
            getRootView().addView(childView);
        }
        {
            AppCompatTextView childView = (AppCompatTextView) sureView.getValue();
            childView.setOnClickListener(new SureClickListener(childView, this));
            TextViewExtKt.setTextColorRes(childView, R$color.music_guidelines_white);
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                    0,
                    ScreenMetrics.dpToPx(40));
            params.topMargin = borderPadding;
            params.topToBottom = ((AppCompatTextView) descView.getValue()).getId();
            params.startToEnd = ((AppCompatTextView) cancelView.getValue()).getId();
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            // From left to right the row has 24 dp before cancel, a 12 dp gap, and 24 dp after
            // confirm. Both 0-width buttons are sized from the space left between those margins.
            params.leftMargin = ScreenMetrics.dpToPx(12);
            params.bottomMargin = borderPadding;
            params.rightMargin = borderPadding;
            childView.setLayoutParams(params);
            childView.setGravity(Gravity.CENTER);
            ShapeDrawableBuilder builder = new ShapeDrawableBuilder();
            builder.solidColor(R$color.music_guidelines_FFFF247B);
            builder.setCornerRadius(4f, true);
            childView.setBackground(builder.build());
            TextViewExtKt.setTextSizeDip(childView, 14f);
            childView.setText(sureText);
            TextViewExtKt.applyBoldFont(childView);
            getRootView().addView(childView);
        }

    }
}
