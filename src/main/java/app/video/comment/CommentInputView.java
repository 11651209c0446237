/*
 * Builds the comment input bar in code as a ConstraintLayout: a hairline divider on top, a
 * circular avatar loaded with Coil, and an EditText between them that holds at most 500
 * characters. Each child is created through a lazy holder and has getId() read when constraints
 * point at it. setState switches between Disabled, where the field cannot take focus and taps go
 * to onInputClick, and Enabled, which focuses the field, shows the soft keyboard 100 ms later and
 * adds a send button once. The send button's listener hands the current text to onSend.
 */
package app.video.comment;

import android.view.Gravity;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.albevo.music.guidelines.R$color;
import com.albevo.music.guidelines.R$mipmap;

import app.content.model.TargetInfo;
import app.di.AppHelper;
import app.params.CommonUtils;
import app.ui.view.TextViewExtKt;
import app.ui.view.ThrottledClickListener;
import app.ui.view.ViewExtKt;
import app.ui2.ToastKt;
import app.util.dimen.ScreenMetrics;
import shape.ShapeDrawableBuilder;
import user.model.AccountModel;

/**
 * The input bar holds an avatar, an input field and a send button. The send button is added only
 * once isEnabledState(state) is true.
 */
public final class CommentInputView extends ConstraintLayout {

    /**
     * Each holder builds its view on the first getValue(). The constructor reads avatar, input and
     * divider; sendButton is first built inside setState.
     */
    public final kotlin.Lazy avatar;

    public final kotlin.Lazy input;

    public final kotlin.Lazy sendButton;

    public final kotlin.Lazy divider;
    /**
     * Starts as Disabled. Only setState changes it, and showKeyboard reads it to decide whether to
     * act.
     */
    public CommentInputState state;

    /**
     * Read again on every throttled tap, so a listener set after construction still works; while
     * null, taps do nothing more.
     */
    public kotlin.jvm.functions.Function0<kotlin.Unit> onInputClick;

    /** Sets the action run when the input area is tapped. */
    public final void setOnInputClickListener(kotlin.jvm.functions.Function0<kotlin.Unit> listener) {
        this.onInputClick = listener;
    }

    /**
     * Receives the field's text from SendClickListener; while null, send clicks are ignored.
     */
    public kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onSend;
    /**
     * These values are converted from dp once, when the class loads. The send button reuses
     * avatarSize and avatarMarginStart so that both icons match.
     */
    public static final int avatarSize = ScreenMetrics.dpToPx(32.0f);
    public static final int avatarMarginStart = ScreenMetrics.dpToPx(15.0f);
    public static final int avatarMarginBottom = ScreenMetrics.dpToPx(12.0f);
    public static final int inputMarginVertical = ScreenMetrics.dpToPx(8.0f);
    public static final int inputMarginHorizontal = ScreenMetrics.dpToPx(10.0f);

    public CommentInputView(final Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // The factories only create the view and call generateViewId on it. All layout params and
        // styling are applied later in the constructor body or in setState.
        this.avatar = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0<Object>() {
            @Override
            public final Object invoke() {
                AppCompatImageView view = new AppCompatImageView(context);
                ViewExtKt.generateViewId(view);
                return view;
            }
        });

        this.input = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0<Object>() {
            @Override
            public final Object invoke() {
                AppCompatEditText view = new AppCompatEditText(context);
                ViewExtKt.generateViewId(view);
                return view;
            }
        });

        this.sendButton = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0<Object>() {
            @Override
            public final Object invoke() {
                AppCompatImageView view = new AppCompatImageView(context);
                ViewExtKt.generateViewId(view);
                return view;
            }
        });

        this.divider = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0<Object>() {
            @Override
            public final Object invoke() {
                View view = new View(context);
                ViewExtKt.generateViewId(view);
                return view;
            }
        });

        // The send button is not added here; it appears only when setState is called with Enabled.
        this.state = CommentInputState.Disabled.instance;
        setMinHeight(ScreenMetrics.dpToPx(56.0f));
        // -1 is MATCH_PARENT, so the bar spans the full width and starts at its 56 dp minimum
        // height.
        setLayoutParams(new LayoutParams(-1, getMinHeight()));
        ViewExtKt.setBackgroundColorRes(R$color.music_guidelines_white, this);
        View divider = (View) this.divider.getValue();
        // Half-dp line, full width; topToTop = 0 is ConstraintLayout's PARENT_ID, so the line is
        // pinned to the bar's top.
        LayoutParams layoutParams = new LayoutParams(-1, ScreenMetrics.dpToPx(0.5f));
        layoutParams.topToTop = 0;
        divider.setLayoutParams(layoutParams);
        ViewExtKt.setBackgroundColorRes(R$color.music_guidelines_FFE0E0E0, divider);
        addView(divider);
        AppCompatImageView avatarView = (AppCompatImageView) this.avatar.getValue();
        LayoutParams layoutParams2 = new LayoutParams(avatarSize, avatarSize);
        layoutParams2.setMarginStart(avatarMarginStart);
        layoutParams2.bottomMargin = avatarMarginBottom;
        // Pins the avatar to the parent's bottom-start corner, 12 dp above the bottom.
        layoutParams2.bottomToBottom = 0;
        layoutParams2.startToStart = 0;
        avatarView.setLayoutParams(layoutParams2);
        AccountModel accountModel = AppHelper.userInfo;

        // Falls back to the launcher icon when no user avatar is known.
        Object avatarData;
        if (accountModel == null || (avatarData = accountModel.avatar) == null) {
            avatarData = R$mipmap.music_guidelines_launcher_round;
        }
        coil.ImageLoader imageLoader = coil.Coil.imageLoader(avatarView.getContext());
        coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(avatarView.getContext());
        requestBuilder.data(avatarData);
        requestBuilder.target(avatarView);
        requestBuilder.transformations(new coil.transform.CircleCropTransformation());
        // error() covers a load that fails, which is separate from the fallback used when the
        // avatar value is null.
        requestBuilder.error(R$mipmap.music_guidelines_launcher_round);
        // enqueue loads asynchronously, so the view is added right away and the circle-cropped
        // image is set on it when it arrives.
        imageLoader.enqueue(requestBuilder.build());

        addView(avatarView);
        // This first getInputView() call creates the lazy EditText.
        final View inputView = getInputView();
        ShapeDrawableBuilder shapeDrawableBuilder = new ShapeDrawableBuilder();
        shapeDrawableBuilder.setShape(1);
        shapeDrawableBuilder.solidColor(R$color.music_guidelines_FFF2F3F5);
        shapeDrawableBuilder.setCornerRadius(4.0f, true);
        inputView.setBackground(shapeDrawableBuilder.build());

        // ThrottledClickListener is given 1000, so the base class filters rapid repeat taps before
        // onInputClick is looked up.
        inputView.setOnClickListener(new ThrottledClickListener(1000) {
            @Override
            public final void onClickThrottled(View v) {
                kotlin.jvm.functions.Function0<kotlin.Unit> onInputClickListener = CommentInputView.this.onInputClick;
                if (onInputClickListener != null) {
                    onInputClickListener.invoke();
                }
            }
        });

        AppCompatEditText appCompatEditText = (AppCompatEditText) inputView;
        appCompatEditText.setMaxLines(5);
        // LengthFilter blocks input past 500 characters. The watcher below only warns the user
        // when the text reaches that limit.
        appCompatEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});

        appCompatEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Example: typing the 500th character brings the length to 500 and shows the
                // toast, while deleting back to 499 shows nothing.
                if (editable != null && 500 <= editable.length()) {
                    ToastKt.showSimpleToast(
                        context,
                        com.albevo.music.modules.video.impl.R$string.music_video_comment_input_max
                    );
                }
            }
        });

        appCompatEditText.setMinHeight(ScreenMetrics.dpToPx(36.0f));
        appCompatEditText.setPadding(
            ScreenMetrics.dpToPx(10.0f),
            ScreenMetrics.dpToPx(2.0f),
            ScreenMetrics.dpToPx(10.0f),
            ScreenMetrics.dpToPx(2.0f)
        );
        TextViewExtKt.setHintColorRes(appCompatEditText, R$color.music_guidelines_FFA6A6A6);
        appCompatEditText.setGravity(Gravity.CENTER_VERTICAL);
        TextViewExtKt.setTextSizeSp(appCompatEditText, 14.0f);
        TextViewExtKt.setTextColorRes(appCompatEditText, R$color.music_guidelines_black);
        // A width of 0 with start and end constraints fills the space from the avatar's end to the
        // parent's end. -2 is WRAP_CONTENT, so the field grows with its text up to five lines.
        LayoutParams layoutParams3 = new LayoutParams(0, -2);
        layoutParams3.setMarginStart(inputMarginHorizontal);
        layoutParams3.setMarginEnd(inputMarginHorizontal);
        // A chained assignment sets the bottom and top margins to the same 8 dp.
        layoutParams3.topMargin = ((layoutParams3.bottomMargin = inputMarginVertical));
        layoutParams3.startToEnd = ((AppCompatImageView) this.avatar.getValue()).getId();
        layoutParams3.endToEnd = 0;
        layoutParams3.bottomToBottom = 0;
        // Tying both the top and the bottom to the parent centres the field vertically in the bar.
        layoutParams3.topToTop = 0;
        appCompatEditText.setLayoutParams(layoutParams3);
        addView(appCompatEditText);
    }

    /**
     * Switches to a dark style. The avatar and the divider disappear and the input's background
     * becomes transparent.
     */
    public final void resetStyle() {
        ((AppCompatImageView) this.avatar.getValue()).setVisibility(View.GONE);
        ((View) this.divider.getValue()).setVisibility(View.GONE);
        ViewExtKt.setBackgroundColorRes(R$color.music_guidelines_black, this);
        // The hint keeps the same gray used in the constructor, while the text turns white to show
        // on the black background.
        TextViewExtKt.setHintColorRes(getInputView(), R$color.music_guidelines_FFA6A6A6);
        TextViewExtKt.setTextColorRes(getInputView(), R$color.music_guidelines_white);
        View inputView = getInputView();
        ShapeDrawableBuilder shapeDrawableBuilder = new ShapeDrawableBuilder();
        shapeDrawableBuilder.setShape(1);
        shapeDrawableBuilder.solidColor(R$color.music_guidelines_transparent);
        // The new background sets no corner radius, unlike the 4 dp rounded one from the
        // constructor.
        inputView.setBackground(shapeDrawableBuilder.build());
    }

    /** Whether the bar takes text: the Enabled state (a Disabled bar only opens the editor when tapped). */
    private static boolean isEnabledState(CommentInputState state) {
        return state instanceof CommentInputState.Enabled;
    }

    /**
     * The input is focusable only when isEnabledState(value) is true. showKeyboard
     * runs on every call but acts only in that state.
     */
    public final void setState(CommentInputState value) {
        this.state = value;

        isEnabledState(value);

        value.toString();

        // Focusability is set before showKeyboard runs, so in Enabled the requestFocus call there
        // is made on a focusable field.
        getInputView().setFocusable(isEnabledState(value));

        // Does nothing in Disabled. In Enabled it requests focus and the keyboard every time
        // setState is called.
        showKeyboard();

        isEnabledState(this.state);
        indexOfChild((AppCompatImageView) this.sendButton.getValue());

        // Adds the send button once and anchors the input between the avatar and the button.
        boolean hasSendButton = false;
        // Switching back to Disabled does not remove a send button that was already added.
        if (isEnabledState(this.state)) {
            // indexOfChild returns -1 when the button is not a child. Repeated Enabled calls
            // therefore find it and skip this block, so no second button is added.
            if (indexOfChild((AppCompatImageView) this.sendButton.getValue()) != -1) {
                hasSendButton = true;
            }
            if (!hasSendButton) {
                final AppCompatImageView appCompatImageView = (AppCompatImageView) this.sendButton.getValue();
                // The listener reads getInputView() and onSend at click time, not when it is
                // created.
                appCompatImageView.setOnClickListener(new SendClickListener(appCompatImageView, this));
                LayoutParams layoutParams = new LayoutParams(avatarSize, avatarSize);
                layoutParams.setMarginStart(avatarMarginStart);
                layoutParams.bottomMargin = avatarMarginBottom;
                layoutParams.bottomToBottom = 0;
                layoutParams.endToEnd = 0;
                // With the avatar's size and its 15 dp margin on both sides, the button mirrors
                // the avatar at the bar's bottom-end corner.
                layoutParams.setMarginEnd(avatarMarginStart);
                appCompatImageView.setLayoutParams(layoutParams);
                appCompatImageView.setBackgroundResource(com.albevo.music.modules.video.impl.R$drawable.music_video_comment_send);
                addView(appCompatImageView);
                // The input's params are replaced so that its end anchors to the send button's
                // start instead of the parent's end; the other constraints and margins are the
                // same as in the constructor.
                View view = getInputView();
                LayoutParams layoutParams1 = new LayoutParams(0, -2);
                layoutParams1.setMarginStart(inputMarginHorizontal);
                layoutParams1.setMarginEnd(inputMarginHorizontal);
                layoutParams1.topMargin = ((layoutParams1.bottomMargin = inputMarginVertical));
                layoutParams1.startToEnd = ((AppCompatImageView) this.avatar.getValue()).getId();
                layoutParams1.endToStart = ((AppCompatImageView) this.sendButton.getValue()).getId();
                layoutParams1.bottomToBottom = 0;
                layoutParams1.topToTop = 0;
                view.setLayoutParams(layoutParams1);
            }
        }
    }

    public final void setReplyUser(TargetInfo targetInfo) {
        if (targetInfo == null) {
            TextView view = getInputView();
            int music_video_comment_hint = com.albevo.music.modules.video.impl.R$string.music_video_comment_hint;
            view.setHint(music_video_comment_hint);
        } else {
            getInputView().setHint("@" + targetInfo.getNickname());
        }
    }

    /**
     * Focus is taken at once, but the soft keyboard is requested 100 ms later through the field's
     * message queue. If the system service is not an InputMethodManager, the request is skipped.
     */
    public final void showKeyboard() {
        if (isEnabledState(this.state)) {
            getInputView().requestFocus();
            getInputView().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    Object systemService = getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    InputMethodManager inputMethodManager = null;
                    if (systemService instanceof InputMethodManager) {
                        inputMethodManager = (InputMethodManager) systemService;
                    }
                    if (inputMethodManager != null) {
                        inputMethodManager.showSoftInput(getInputView(), 1);
                    }
                }
            }, 100L);
        }
    }

    /**
     * Repeats the attempt on attach, so a bar already set to Enabled opens the keyboard once it is
     * in a window.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        showKeyboard();
    }

    /**
     * The first call creates the EditText; every other method in this class reaches the field
     * through here.
     */
    public final AppCompatEditText getInputView() {
        return (AppCompatEditText) this.input.getValue();
    }
}
