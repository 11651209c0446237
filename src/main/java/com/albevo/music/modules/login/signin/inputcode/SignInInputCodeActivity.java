/*
 * Hosts the sign-in code-entry screen: onCreate reads the SignInData from the launching intent,
 * shares it with VerifyCodeViewModel, builds a title bar and a frame container in code, and adds a
 * VerifyCodeFragment into that frame. The fragment is given this activity as its input listener,
 * and the callback methods turn typing and resend taps into view-model intents. The view model
 * answers with effects handled in onEffect, which show errors and log analytics, clear the input,
 * or finish with an OK result. onCreate must run before any effect arrives, because the effect
 * handlers throw if the fragment or sign-in data it sets is still null.
 */
package com.albevo.music.modules.login.signin.inputcode;

import kotlin.LazyKt;
import kotlin.Lazy;

import android.os.Bundle;
import android.text.Editable;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelLazy;

import app.signin.SignInData;
import app.signin.inputcode.VerifyCodeEffect;
import app.signin.inputcode.VerifyCodeIntent;
import app.signin.inputcode.VerifyCodeViewModel;
import app.signup.inputcode.VerifyCodeCallback;
import app.signup.inputcode.VerifyCodeFragment;
import app.login.signup.SignUpInfo;
import app.tracking2.AnalyticsTracker;
import app.ui.view.ViewExtKt;
import app.ui2.WindowUtilsKt;
import app.util.dimen.ScreenMetrics;
import com.albevo.music.foundation.widget.titlelayout.TitleLayout;
import com.albevo.music.modules.login.R$string;
import com.sydavo.ui.app.mvi.MVIActivity;
import dialog.MVIIntent;
import dialog.MviEffect;
import dialog.MviState;
import dialog.MviViewModel;
import kotlin.jvm.functions.Function0;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.CollectionsKt;

import org.json.JSONObject;

public final class SignInInputCodeActivity extends MVIActivity implements VerifyCodeCallback {
    /**
     * Created on first getValue from the activity's own ViewModelStore and default factory, so
     * each access in this class gets the same VerifyCodeViewModel instance.
     */
    public final ViewModelLazy viewModel;
    public final Lazy titleLayout;
    public final Lazy frameLayout;
    /**
     * Read from the "SignInDielectric" intent extra in onCreate; the effect handlers use it to
     * build analytics remarks and throw if it is still null.
     */
    public SignInData signInDielectric;
    public ConstraintLayout rootView;
    /**
     * Assigned in onCreate before the fragment transaction; every effect branch that touches it
     * throws if it is null.
     */
    public VerifyCodeFragment inputCodeFragment;

    public SignInInputCodeActivity() {
        // The two providers are only invoked when the lazy is first read, which happens in
        // onCreate, after the activity is attached and its store exists.
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(VerifyCodeViewModel.class), new ViewModelStoreProvider(this), new DefaultViewModelFactoryProvider(this));
        final class TitleLayoutFactory extends Lambda implements Function0 {
            public TitleLayoutFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                TitleLayout layout = new TitleLayout(SignInInputCodeActivity.this, null);
                // The title needs a generated id because the frame below is constrained to it by
                // id; without one the topToBottom constraint would not resolve.
                ViewExtKt.generateViewId(layout);
                return layout;
            }
        }
        // Lazy holders build each view once, on first getValue, and return the same view after
        // that, so onCreate can read the title twice and get one view.
        titleLayout = LazyKt.lazy(new TitleLayoutFactory());
        final class FrameLayoutFactory extends Lambda implements Function0 {
            public FrameLayoutFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                FrameLayout layout = new FrameLayout(SignInInputCodeActivity.this);
                // The frame needs an id because the fragment transaction adds the fragment into
                // the container with that id.
                ViewExtKt.generateViewId(layout);
                return layout;
            }
        }
        frameLayout = LazyKt.lazy(new FrameLayoutFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowUtilsKt.applyEdgeToEdge(this);
        // The root is created only if it does not exist yet, so a second call does not replace a
        // layout already in place.
        if (rootView == null) {
            rootView = new ConstraintLayout(this);
        }

        // The root fills the content area; the title and frame are then placed inside it with
        // constraints.
        rootView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(rootView);

        // The sign-in data is required: when the extra is missing and no earlier value exists, the
        // check below throws instead of continuing.
        Serializable serializableExtra = getIntent().getSerializableExtra("SignInDielectric");
        if (serializableExtra != null) {
            signInDielectric = (SignInData)serializableExtra;
            ((VerifyCodeViewModel)viewModel.getValue()).signInDielectric = signInDielectric;
        }

        if (signInDielectric == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("signInDielectric");
            throw null;
        }
        // Sign-up data built from the sign-in details; the fragment reads it from the extras
        getIntent().putExtra("SignUpDielectric", new SignUpInfo(
                signInDielectric.getSignInType(),
                signInDielectric.getEmail(),
                signInDielectric.getCountryCode(),
                signInDielectric.getAreaNumber(),
                signInDielectric.getPhone(),
                449
        ));
        // rootView was set above, so this branch always runs on a normal onCreate.
        ViewGroup viewGroup = rootView;
        if (viewGroup != null) {
            TitleLayout titleView = (TitleLayout)titleLayout.getValue();
            String text = getString(R$string.music_login_login);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "getString(R.string.music_login_login)");
            // Full width and wrapped height, pinned to the top, start and end of the parent.
            ConstraintLayout.LayoutParams titleParams = new ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            titleParams.startToStart = LayoutParams.PARENT_ID;
            titleParams.endToEnd = LayoutParams.PARENT_ID;
            titleParams.topToTop = LayoutParams.PARENT_ID;
            // Top padding equal to the status bar height pushes the title's content below the
            // status bar.
            titleView.setPadding(0, ScreenMetrics.getStatusBarHeight(this), 0, 0);

            titleView.setLayoutParams(titleParams);
            titleView.setTitle(text);
            viewGroup.addView(titleView);

            FrameLayout frameView = (FrameLayout)frameLayout.getValue();
            // MATCH_CONSTRAINT height with top tied to the title's bottom and bottom tied to the
            // parent makes the frame fill all space left under the title.
            ConstraintLayout.LayoutParams frameParams = new ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_CONSTRAINT);
            frameParams.startToStart = LayoutParams.PARENT_ID;
            frameParams.endToEnd = LayoutParams.PARENT_ID;
            frameParams.topToBottom = ((TitleLayout)titleLayout.getValue()).getId();
            frameParams.bottomToBottom = LayoutParams.PARENT_ID;

            frameView.setLayoutParams(frameParams);
            viewGroup.addView(frameView);

            VerifyCodeFragment fragment = new VerifyCodeFragment();
            // This must come after the putExtra above so the fragment's arguments include the
            // sign-up data as well as the original extras.
            fragment.setArguments(getIntent().getExtras());
            inputCodeFragment = fragment;
            // The fragment's input events are routed to this activity, whose callback methods
            // forward them to the view model.
            fragment.inputListener = this;

            FragmentManager supportFragmentManager = getSupportFragmentManager();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(beginTransaction, "beginTransaction()");
            int id = ((FrameLayout)frameLayout.getValue()).getId();
            if (inputCodeFragment == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragment");
                throw null;
            }

            // The fragment is tagged with its class name so it can be found by tag in the fragment
            // manager.
            beginTransaction.add(id, inputCodeFragment, VerifyCodeFragment.class.getName());
            // The commit runs synchronously, so the fragment is attached before onCreate returns,
            // and it does not throw if the activity's state was already saved.
            beginTransaction.commitNowAllowingStateLoss();
        }

    }

    /**
     * Each edit sends the whole current text, not a change; text must not be null.
     */
    @Override
    public final void onTextChanged(Editable text) {
        ((VerifyCodeViewModel)viewModel.getValue()).dispatchIntent(new VerifyCodeIntent.VerifyCodeInput(text.toString()));
    }

    /**
     * Each tap sends the same singleton resend intent; the view model decides what a repeated
     * request does.
     */
    @Override
    public final void onResendClick() {
        ((VerifyCodeViewModel)viewModel.getValue()).dispatchIntent(VerifyCodeIntent.ResendCodeIntent.INSTANCE);
    }

    /**
     * The single view model returned here is the one whose states and effects reach onState and
     * onEffect.
     */
    @Override
    public final List<MviViewModel<? extends MVIIntent, ? extends MviState, ? extends MviEffect>> getModels() {
        return CollectionsKt.listOf((VerifyCodeViewModel)viewModel.getValue());
    }

    /**
     * States are only null-checked here; all visible reactions come from effects in onEffect.
     */
    @Override
    public final void onState(MviState newMVIState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newMVIState, "newMVIState");
    }

    @Override
    public final void onEffect(MviEffect newMVIEffect) {
        // JSONObject.putOpt declares the checked JSONException; the catch rethrows it unchanged
        // through sneakyThrow so this override needs no throws clause.
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newMVIEffect, "newMVIEffect");

            // A failed resend shows the error on the input and logs a "loginFail" element_click
            // event. For area number "86", phone "123" and error "timeout" the remarks read
            // "86_123 ResendCodeError: timeout".
            if (newMVIEffect instanceof VerifyCodeEffect.ResendCodeError) {
                VerifyCodeFragment inputCodeFragment = this.inputCodeFragment;
                if (inputCodeFragment == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragment");
                    throw null;
                }
                inputCodeFragment.showInputError(((VerifyCodeEffect.ResendCodeError)newMVIEffect).error);
                JSONObject jSONObject = new JSONObject();
                jSONObject.putOpt("page_title", "login");
                StringBuilder sb = new StringBuilder();
                SignInData data = this.signInDielectric;
                if (data != null) {
                    sb.append(data.getAreaNumber());
                    sb.append("_");
                    SignInData data2 = this.signInDielectric;
                    if (data2 != null) {
                        sb.append(data2.getPhone());
                        sb.append(" ResendCodeError: ");
                        sb.append(((VerifyCodeEffect.ResendCodeError)newMVIEffect).error);
                        jSONObject.putOpt("remarks", sb.toString());
                        jSONObject.putOpt("element_name", "loginFail");
                        AnalyticsTracker.queue.track("element_click", jSONObject);
                        return;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("signInDielectric");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("signInDielectric");
                throw null;
            } else if (newMVIEffect instanceof VerifyCodeEffect.CodeVerifiedEffect) {
                VerifyCodeFragment inputCodeFragment = this.inputCodeFragment;
                if (inputCodeFragment == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragment");
                    throw null;
                }
                inputCodeFragment.resetInput();
            } else if (newMVIEffect instanceof VerifyCodeEffect.CodeSentEffect) {
                VerifyCodeFragment inputCodeFragment = this.inputCodeFragment;
                if (inputCodeFragment == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragment");
                    throw null;
                }
                inputCodeFragment.hideKeyboard();
                setResult(-1);
                finish();
            } else {
                // A verification failure shows the message and logs the same event as a resend
                // failure, with " loginError: " in the remarks instead; any other effect type is
                // ignored.
                if (newMVIEffect instanceof VerifyCodeEffect.VerifyCodeError) {
                    VerifyCodeFragment inputCodeFragment = this.inputCodeFragment;
                    if (inputCodeFragment == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragment");

                        throw null;
                    }

                    inputCodeFragment.showErrorMessage(((VerifyCodeEffect.VerifyCodeError)newMVIEffect).error);
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.putOpt("page_title", "login");
                    StringBuilder sb = new StringBuilder();
                    SignInData data = this.signInDielectric;
                    if (data != null) {
                        sb.append(data.getAreaNumber());
                        sb.append("_");
                        SignInData data2 = this.signInDielectric;
                        if (data2 != null) {
                            sb.append(data2.getPhone());
                            sb.append(" loginError: ");
                            sb.append(((VerifyCodeEffect.VerifyCodeError)newMVIEffect).error);
                            jSONObject.putOpt("remarks", sb.toString());
                            jSONObject.putOpt("element_name", "loginFail");
                            AnalyticsTracker.queue.track("element_click", jSONObject);
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("signInDielectric");
                            throw null;
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("signInDielectric");
                        throw null;
                    }
                }
            }
        } catch (Throwable thrown) {
            // The throwable leaves unchanged; the returned RuntimeException is never built and
            // only lets the call sit after a throw keyword.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged, without declaring checked exceptions
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it performs no check and the original throwable,
        // checked or not, is what gets thrown.
        throw (T) thrown;
    }
}
