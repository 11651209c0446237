/*
 * Screen where the user enters a new password. Its title, tip and button text depend on
 * getForgetPassword() of the SignResetParams it was started with. onCreate builds every view in
 * code and hangs each one under the previous one with ConstraintLayout, then hands the params to a
 * ResetEmailViewModel kept in the activity's ViewModelStore. Typing is handed to
 * PasswordTextWatcherSetup and the confirm tap to ResetPasswordNextClickListener, both given this
 * activity. The view model answers with effects: success returns the params to the caller with
 * RESULT_OK and closes the screen, while an error shows its message and swaps the input to the
 * error background.
 */
package com.albevo.music.modules.login.reset;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.v4.media.a_2;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import app.errortip.ErrorTipView;
import app.errortip.PasswordInputView;
import app.invite.LoadingButton;
import app.login.reset.PasswordTextWatcherSetup;
import app.login.reset.ResetEmailViewModel;
import app.login.reset.ResetPasswordEvent;
import app.login.reset.ResetPasswordNextClickListener;
import app.login.reset.SignResetParams;
import app.ads8.TaskRunner;
import app.ui.view.TextViewExtKt;
import app.ui.view.ViewExtKt;
import app.ui2.WindowUtilsKt;
import app.util.dimen.ScreenMetrics;

import com.albevo.music.foundation.widget.titlelayout.TitleLayout;
import com.albevo.music.modules.login.R$drawable;
import com.albevo.music.modules.login.R$string;
import com.sydavo.ui.app.mvi.MVIActivity;

import dialog.MVIIntent;
import dialog.MviEffect;
import dialog.MviState;
import dialog.MviViewModel;

import shape.ShapeDrawableBuilder;

import java.io.Serializable;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

/**
 * 重置密码
 */
public final class ResetInputPasswordActivity extends MVIActivity {
    public static final int DEFAULT_VALUE = 0;


    /**
     * Builds the whole screen in code on a ConstraintLayout. It needs a SignResetParams extra
     * under "SignResetDielectric", since onCreate calls getForgetPassword() on it without a null check.
     */
    public ConstraintLayout rootView;

    /**
     * Each view is created on first getValue() and gets an id straight away, because onCreate
     * constrains the next view to getId() of the one above. The lazy keeps one instance per
     * activity, so onCreate, onEffect and the getters all touch the same view.
     */
    public final Lazy<TitleLayout> titleLayout = LazyKt.lazy(() -> {
        TitleLayout layout = new TitleLayout(this, null);
        ViewExtKt.generateViewId(layout);
        return layout;
    });
    public final Lazy<TextView> titleTip = LazyKt.lazy(() -> {
        TextView view = new TextView(this);
        ViewExtKt.generateViewId(view);
        return view;
    });

    public final Lazy<LoadingButton> confirmButton = LazyKt.lazy(() -> {
        LoadingButton button = new LoadingButton(this, null);
        ViewExtKt.generateViewId(button);
        return button;
    });
    public final Lazy<PasswordInputView> passwordInput = LazyKt.lazy(() -> {
        PasswordInputView input = new PasswordInputView(this, null);
        ViewExtKt.generateViewId(input);
        return input;
    });
    public final Lazy<ErrorTipView> errorTip = LazyKt.lazy(() -> {
        ErrorTipView tip = new ErrorTipView(this, null);
        ViewExtKt.generateViewId(tip);
        return tip;
    });
    public final Lazy<TextView> ruleTitle = LazyKt.lazy(() -> {
        TextView view = new TextView(this);
        ViewExtKt.generateViewId(view);
        return view;
    });
    public final Lazy<TextView> rule1Text = LazyKt.lazy(() -> {
        TextView view = new TextView(this);
        ViewExtKt.generateViewId(view);
        return view;
    });
    public final Lazy<TextView> rule2Text = LazyKt.lazy(() -> {
        TextView view = new TextView(this);
        ViewExtKt.generateViewId(view);
        return view;
    });

    /**
     * Both backgrounds are built once, on first access. The input starts with the normal one and
     * onEffect switches it to the error one.
     */
    public final Lazy<Drawable> normalBackground = LazyKt.lazy(NormalBackgroundProvider.INSTANCE);
    public final Lazy<Drawable> errorBackground = LazyKt.lazy(ErrorBackgroundProvider.INSTANCE);

    /**
     * Null until onCreate finds the extra in the intent. onEffect hands this same object back to
     * the caller.
     */
    public SignResetParams signResetDielectric;

    // 密码规则通过状态
    public boolean passwordRule1Checked;
    // 密码规则通过状态
    public boolean passwordRule2Checked;

    /**
     * Looked up through the activity's ViewModelStore and default factory, so the same
     * ResetEmailViewModel is returned across configuration changes until the activity finishes.
     * The two provider classes only defer those lookups until the first getValue().
     */
    public final ViewModelLazy<ResetEmailViewModel> viewModel = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(ResetEmailViewModel.class),
            new ViewModelStoreProvider(this),
            new ViewModelFactoryProvider(this));

    @Override
    public final List<MviViewModel<? extends MVIIntent, ? extends MviState, ? extends MviEffect>> getModels() {
        // getValue() creates the view model if it does not exist yet, and returns it as the only
        // model of this screen.
        return CollectionsKt.listOf(viewModel.getValue());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowUtilsKt.applyEdgeToEdge(this);

        // Reuses a root already assigned to the public field instead of creating a second one.
        if (rootView == null) {
            rootView = new ConstraintLayout(this);
        }
        ConstraintLayout root = rootView;
        // FrameLayout params are used because setContentView puts the root into the window's
        // content frame; MATCH_PARENT in both directions makes the root fill it.
        root.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        setContentView(root);

        // A missing extra leaves signResetDielectric null. When present, the same object is also
        // stored on the view model, so screen and view model share one params instance.
        Serializable extra = getIntent().getSerializableExtra("SignResetDielectric");
        if (extra != null) {
            signResetDielectric = (SignResetParams) extra;
            viewModel.getValue().signResetDielectric = signResetDielectric;
        }

        TitleLayout title = titleLayout.getValue();
        ConstraintLayout.LayoutParams titleParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        titleParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        titleParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        titleParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        // Top padding equal to the status bar height keeps the title's content below the status
        // bar area, while the title's background still starts at the top of the root.
        title.setPadding(0, ScreenMetrics.getStatusBarHeight(this), 0, 0);
        title.setLayoutParams(titleParams);
        // true shows the reset title and false the change-password title. The button further down
        // uses the same switch but shows the confirm text for false.
        title.setTitle(getString(signResetDielectric.getForgetPassword()
                ? R$string.music_login_reset
                : R$string.music_login_change_password));
        root.addView(title);

        TextView tip = titleTip.getValue();
        ConstraintLayout.LayoutParams tipParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // WRAP_CONTENT together with constrainedWidth keeps long text inside the 20dp side
        // margins; on a 360dp-wide screen the tip can be at most 320dp wide. horizontalBias 0 pins
        // it to the start instead of centring it.
        tipParams.constrainedWidth = true;
        tipParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        tipParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        tipParams.topToBottom = titleLayout.getValue().getId();
        tipParams.leftMargin = ScreenMetrics.dpToPx(20.0F);
        tipParams.rightMargin = ScreenMetrics.dpToPx(20.0F);
        tipParams.topMargin = ScreenMetrics.dpToPx(30.0F);
        tipParams.horizontalBias = 0.0F;
        tip.setLayoutParams(tipParams);
        TextViewExtKt.setTextSizeSp(tip, 18.0F);
        TextViewExtKt.applyBoldFont(tip);
        int titleColor = com.albevo.music.guidelines.R$color.music_guidelines_FF13101A;
        TextViewExtKt.setTextColorRes(tip, titleColor);
        tip.setText(getString(signResetDielectric.getForgetPassword()
                ? R$string.music_login_reset_password_tip
                : R$string.music_login_change_password_tip));
        root.addView(tip);

        PasswordInputView input = getPasswordInput();
        // A width of 0 is MATCH_CONSTRAINT, so the input stretches between the parent edges minus
        // the 20dp margins at a fixed 44dp height. For example, a 360dp screen gives a 320dp-wide
        // field.
        ConstraintLayout.LayoutParams inputParams = new ConstraintLayout.LayoutParams(0, ScreenMetrics.dpToPx(44.0F));
        inputParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        inputParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        inputParams.topToBottom = titleTip.getValue().getId();
        inputParams.topMargin = ScreenMetrics.dpToPx(30.0F);
        inputParams.setMarginStart(ScreenMetrics.dpToPx(20.0F));
        inputParams.setMarginEnd(ScreenMetrics.dpToPx(20.0F));
        input.setLayoutParams(inputParams);
        // Starts on the normal background; only an error effect replaces it.
        input.setBackground(normalBackground.getValue());
        // Text changes are handled by PasswordTextWatcherSetup, which receives this activity and
        // the input.
        input.setupTextWatcher(new PasswordTextWatcherSetup(this, input));
        root.addView(input);

        View error = getErrorTip();
        ConstraintLayout.LayoutParams errorParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        errorParams.constrainedWidth = true;
        errorParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        errorParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        errorParams.topToBottom = getPasswordInput().getId();
        errorParams.topMargin = ScreenMetrics.dpToPx(12.0F);
        errorParams.setMarginStart(ScreenMetrics.dpToPx(20.0F));
        errorParams.setMarginEnd(ScreenMetrics.dpToPx(20.0F));
        error.setLayoutParams(errorParams);
        // Hidden at first. ConstraintLayout collapses a GONE view to a point but keeps its
        // constraints, so the rule title sits 12dp under the input until an error makes the tip
        // visible and pushes the rules and button down.
        error.setVisibility(View.GONE);
        root.addView(error);

        TextView rules = ruleTitle.getValue();
        ConstraintLayout.LayoutParams rulesParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        rulesParams.constrainedWidth = true;
        // Dropping the font's extra top and bottom padding makes the 12dp and 6dp top margins the
        // real gaps between the rule lines.
        rules.setIncludeFontPadding(false);
        rulesParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        rulesParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        rulesParams.topToBottom = getErrorTip().getId();
        rulesParams.leftMargin = ScreenMetrics.dpToPx(20.0F);
        rulesParams.rightMargin = ScreenMetrics.dpToPx(20.0F);
        rulesParams.topMargin = ScreenMetrics.dpToPx(12.0F);
        rulesParams.horizontalBias = 0.0F;
        rules.setLayoutParams(rulesParams);
        rules.setText(getString(R$string.music_login_signup_create_password_rule_title));
        TextViewExtKt.setTextSizeSp(rules, 13.0F);
        TextViewExtKt.setTextColorRes(rules, titleColor);
        root.addView(rules);

        TextView rule1 = rule1Text.getValue();
        ConstraintLayout.LayoutParams rule1Params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        rule1Params.constrainedWidth = true;
        rule1.setIncludeFontPadding(false);
        rule1Params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        rule1Params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        rule1Params.topToBottom = ruleTitle.getValue().getId();
        rule1Params.leftMargin = ScreenMetrics.dpToPx(20.0F);
        rule1Params.rightMargin = ScreenMetrics.dpToPx(20.0F);
        rule1Params.topMargin = ScreenMetrics.dpToPx(6.0F);
        rule1Params.horizontalBias = 0.0F;
        rule1.setLayoutParams(rule1Params);
        // Picks the checked or normal icon from passwordRule1Checked as it stands when onCreate
        // runs, and draws it at the left of the text with a 6dp gap.
        rule1Text.getValue().setCompoundDrawablesWithIntrinsicBounds(
                passwordRule1Checked
                        ? R$drawable.music_login_password_checked
                        : R$drawable.music_login_password_normal, 0, 0, 0
        );
        rule1.setCompoundDrawablePadding(ScreenMetrics.dpToPx(6.0F));
        rule1.setText(getString(R$string.music_login_signup_create_password_rule1));
        TextViewExtKt.setTextSizeSp(rule1, 13.0F);
        int ruleColor = com.albevo.music.guidelines.R$color.music_guidelines_FFA6A6A6;
        TextViewExtKt.setTextColorRes(rule1, ruleColor);
        root.addView(rule1);

        TextView rule2 = rule2Text.getValue();
        ConstraintLayout.LayoutParams rule2Params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        rule2Params.constrainedWidth = true;
        rule2.setIncludeFontPadding(false);
        rule2Params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        rule2Params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        rule2Params.topToBottom = rule1Text.getValue().getId();
        rule2Params.leftMargin = ScreenMetrics.dpToPx(20.0F);
        rule2Params.rightMargin = ScreenMetrics.dpToPx(20.0F);
        rule2Params.topMargin = ScreenMetrics.dpToPx(6.0F);
        rule2Params.horizontalBias = 0.0F;
        rule2.setLayoutParams(rule2Params);
        // Same as rule 1 but keyed on passwordRule2Checked, and placed 6dp under the first rule.
        rule2Text.getValue().setCompoundDrawablesWithIntrinsicBounds(
                passwordRule2Checked
                        ? R$drawable.music_login_password_checked
                        : R$drawable.music_login_password_normal, 0, 0, 0
        );
        rule2.setCompoundDrawablePadding(ScreenMetrics.dpToPx(6.0F));
        rule2.setText(getString(R$string.music_login_signup_create_password_rule2));
        TextViewExtKt.setTextSizeSp(rule2, 13.0F);
        TextViewExtKt.setTextColorRes(rule2, ruleColor);
        root.addView(rule2);

        LoadingButton button = getConfirmButton();
        ConstraintLayout.LayoutParams buttonParams = new ConstraintLayout.LayoutParams(0, ScreenMetrics.dpToPx(44.0F));
        buttonParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        buttonParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        buttonParams.topToBottom = rule2Text.getValue().getId();
        buttonParams.leftMargin = ScreenMetrics.dpToPx(20.0F);
        buttonParams.rightMargin = ScreenMetrics.dpToPx(20.0F);
        buttonParams.topMargin = ScreenMetrics.dpToPx(30.0F);
        button.setLayoutParams(buttonParams);

        // Both backgrounds come from a_2.a with a new builder and the same fixed arguments; only
        // the colour resource differs between the enabled and the disabled look.
        Drawable enabledBackground = a_2.a(new ShapeDrawableBuilder(),
                com.albevo.music.guidelines.R$color.music_guidelines_FFFF247B, 2.0F, true);
        Drawable disabledBackground = a_2.a(new ShapeDrawableBuilder(),
                com.albevo.music.guidelines.R$color.music_guidelines_4DFF247B, 2.0F, true);
        // StateListDrawable uses the first entry whose states match, and an empty state set
        // matches every state. The not-enabled entry must therefore be added first; if the two
        // were swapped, the enabled look would show even while the button is disabled.
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{-android.R.attr.state_enabled}, disabledBackground);
        states.addState(new int[0], enabledBackground);
        button.setBackground(states);

        // Starts disabled, so it shows the disabled background and gets no clicks until other code
        // enables it.
        button.setEnabled(false);
        button.setText(getString(signResetDielectric.getForgetPassword()
                ? R$string.music_login_reset
                : R$string.music_login_btn_confirm));

        // Taps go to ResetPasswordNextClickListener, which receives both the button and this
        // activity.
        button.setOnClickListener(new ResetPasswordNextClickListener(button, this));
        root.addView(button);

        // Queues a TaskRunner built from this activity and 18 on the root's handler, to run on the
        // main thread 200ms later, after onCreate has added every view.
        rootView.postDelayed(new TaskRunner(this, 18), 200L);
    }


    /**
     * State updates are ignored; this screen reacts only to the one-off effects in onEffect.
     */
    @Override
    public final void onState(MviState newMVIState) {
    }

    @Override
    public final void onEffect(MviEffect newMVIEffect) {
        // On success the loading state is cleared and the same params go back under the key they
        // were read from, with RESULT_OK. The activity then finishes, so the caller receives them
        // in its result.
        if (newMVIEffect instanceof ResetPasswordEvent.ResetPasswordSuccess) {

            getConfirmButton().setLoading(false);

            Intent intent = new Intent();
            intent.putExtra("SignResetDielectric", signResetDielectric);
            setResult(RESULT_OK, intent);

            finish();
        } else if (newMVIEffect instanceof ResetPasswordEvent.ResetPasswordError) {
            // On error the event's message fills the tip, which becomes visible and pushes the
            // rules down. Loading stops and the input takes the error background.
            getErrorTip().setTip(((ResetPasswordEvent.ResetPasswordError) newMVIEffect).error);
            ViewExtKt.setVisibilityState(getErrorTip(), true, false);

            getConfirmButton().setLoading(false);
            getPasswordInput().setBackground(errorBackground.getValue());
        }
    }

    /**
     * These getters return the lazily created views and create them on the first call, so they can
     * be used before or after onCreate has laid them out.
     */
    public final ErrorTipView getErrorTip() {
        return errorTip.getValue();
    }

    public final LoadingButton getConfirmButton() {
        return confirmButton.getValue();
    }

    public final PasswordInputView getPasswordInput() {
        return passwordInput.getValue();
    }

}
