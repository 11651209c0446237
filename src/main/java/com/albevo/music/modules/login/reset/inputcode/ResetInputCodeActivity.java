/*
 * Runs the verification-code step of the password reset or change flow: it reads the
 * SignResetParams passed under "SignResetDielectric", hands them to a ResetInputCodeViewModel,
 * builds a title bar over a frame, and hosts a VerifyCodeFragment in that frame. The fragment
 * reports typing and resend taps through the VerifyCodeCallback methods, which become view-model
 * intents. ResetCodeResult effects come back in onEffect and drive the fragment (errors, input
 * reset), or on a verified code store the code in the params and start ResetInputPasswordActivity.
 * The fragment and params fields are set in onCreate and must exist before any callback or effect
 * arrives.
 */
package com.albevo.music.modules.login.reset.inputcode;

import kotlin.LazyKt;
import kotlin.Lazy;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStore;

import com.albevo.music.foundation.widget.titlelayout.TitleLayout;
import com.albevo.music.modules.login.R$string;
import com.albevo.music.modules.login.reset.ResetInputPasswordActivity;
import com.sydavo.ui.app.mvi.MVIActivity;

import app.util.dimen.ScreenMetrics;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Reflection;
import kotlin.collections.CollectionsKt;

import dialog.MVIIntent;
import dialog.MviEffect;
import dialog.MviState;
import dialog.MviViewModel;

import app.login.reset.SignResetParams;

import app.login.resetcode.ResetCodeResultListener;
import app.login.resetcode.ResetCodeIntent;
import app.login.resetcode.ResetCodeResult;
import app.login.resetcode.ResetInputCodeViewModel;

import app.login.signup.SignUpInfo;

import app.signup.inputcode.VerifyCodeCallback;
import app.signup.inputcode.VerifyCodeFragment;

import app.ui.view.ViewExtKt;

import app.ui2.WindowUtilsKt;

public final class ResetInputCodeActivity extends MVIActivity implements VerifyCodeCallback {
    public static final int REQUEST_CODE = 0;

    /**
     * Created in onCreate only when still null; it serves as the content view and as the parent of
     * the title and the frame.
     */
    public ConstraintLayout rootView;
    /**
     * Params from the launching intent, handed to the view model in onCreate and updated with the
     * verified code before being passed on. Null when the extra is absent, in which case onCreate
     * stops with UninitializedPropertyAccessException.
     */
    public SignResetParams signResetDielectric;

    /**
     * Activity-scoped view model built on the first getValue() from this activity's ViewModelStore
     * and default factory, so one instance survives configuration changes and is shared by the
     * callbacks, getModels and onCreate.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ResetInputCodeViewModel.class), () -> {
        ViewModelStore viewModelStore = getViewModelStore();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }, () -> getDefaultViewModelProviderFactory());
    /**
     * Lazy, so every getValue() returns the one view that is added to the layout; its generated id
     * is what the frame's topToBottom constraint names.
     */
    public final Lazy titleLazy = LazyKt.lazy(() -> createTitleLayout(this));
    /**
     * The same lazy frame is both placed in the layout and used, by its generated id, as the
     * fragment container.
     */
    public final Lazy frameLazy = LazyKt.lazy(() -> createFrameLayout(this));
    /**
     * Registered in a field initializer, before the activity starts, as the Activity Result API
     * requires; the result of ResetInputPasswordActivity is delivered to ResetCodeResultListener.
     */
    public final ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResetCodeResultListener(this));
    /**
     * Created anew in each onCreate; every effect handler reads it and throws
     * UninitializedPropertyAccessException if it is still null.
     */
    public VerifyCodeFragment fragment;

    /**
     * Sends the whole current text, not just the change, on every edit; judging it is left to the
     * view model, and the VerifyCodeSuccess and VerifyCodeError effects in onEffect are what this
     * screen reacts to.
     */
    @Override
    public void onTextChanged(Editable editable) {
        ((ResetInputCodeViewModel) viewModel.getValue()).dispatchIntent(new ResetCodeIntent.VerifyCodeIntent(editable.toString()));
    }

    /**
     * Only dispatches a singleton intent; the fragment is updated later by a ResendCodeSuccess
     * (input reset) or ResendCodeError effect.
     */
    @Override
    public void onResendClick() {
        ((ResetInputCodeViewModel) viewModel.getValue()).dispatchIntent(ResetCodeIntent.ResendCodeIntent.INSTANCE);
    }

    /**
     * Exactly one view model, the same activity-scoped instance the callbacks dispatch to.
     */
    @Override
    public List<MviViewModel<? extends MVIIntent, ? extends MviState, ? extends MviEffect>> getModels() {
        return CollectionsKt.listOf((ResetInputCodeViewModel) viewModel.getValue());
    }

    /**
     * Maps each ResetCodeResult effect to a fragment call; an effect of any other type falls
     * through every branch and is ignored.
     */
    @Override
    public void onEffect(MviEffect newMVIEffect) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newMVIEffect, "newMVIEffect");
        if (newMVIEffect instanceof ResetCodeResult.ResendCodeError) {
            VerifyCodeFragment verifyCodeFragment = this.fragment;
            if (verifyCodeFragment != null) {
                verifyCodeFragment.showInputError(((ResetCodeResult.ResendCodeError) newMVIEffect).error);
                return;
            }
            // Intrinsics.throwUninitializedPropertyAccessException always throws, so the throw
            // null after it is never reached; the same pairing ends every null branch in this
            // class.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragment");
            throw null;
        } else if (newMVIEffect instanceof ResetCodeResult.ResendCodeSuccess) {
            VerifyCodeFragment verifyCodeFragment2 = this.fragment;
            if (verifyCodeFragment2 != null) {
                verifyCodeFragment2.resetInput();
                return;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragment");
            throw null;
        } else if (newMVIEffect instanceof ResetCodeResult.VerifyCodeSuccess) {
            VerifyCodeFragment verifyCodeFragment3 = this.fragment;
            if (verifyCodeFragment3 != null) {
                verifyCodeFragment3.hideKeyboard();
                SignResetParams signResetParams = this.signResetDielectric;
                if (signResetParams != null) {
                    signResetParams.setVerifyCode(((ResetCodeResult.VerifyCodeSuccess) newMVIEffect).result);
                    Intent intent = new Intent(this, ResetInputPasswordActivity.class);
                    SignResetParams signResetParams2 = this.signResetDielectric;
                    if (signResetParams2 != null) {
                        intent.putExtra("SignResetDielectric", signResetParams2);
                        // Launched through the registered launcher rather than startActivity, so
                        // the next screen's result reaches ResetCodeResultListener.
                        this.launcher.launch(intent);
                        return;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("signResetDielectric");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("signResetDielectric");
                throw null;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragment");
            throw null;
        } else if (newMVIEffect instanceof ResetCodeResult.VerifyCodeError) {
            VerifyCodeFragment verifyCodeFragment4 = this.fragment;
            if (verifyCodeFragment4 != null) {
                verifyCodeFragment4.showErrorMessage(((ResetCodeResult.VerifyCodeError) newMVIEffect).error);
                return;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragment");
            throw null;
        }
    }

    /**
     * States need no rendering here; the screen changes only in response to effects.
     */
    @Override
    public void onState(MviState newMVIState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newMVIState, "newMVIState");
    }

    /**
     * Builds the title bar with a generated id so constraints can refer to it; reached once,
     * through titleLazy.
     */
    public static final TitleLayout createTitleLayout(ResetInputCodeActivity activity) {
        TitleLayout titleLayout = new TitleLayout(activity, null);
        ViewExtKt.generateViewId(titleLayout);
        return titleLayout;
    }

    /**
     * Same pattern for the fragment container, reached once through frameLazy.
     */
    public static final FrameLayout createFrameLayout(ResetInputCodeActivity activity) {
        FrameLayout frameLayout2 = new FrameLayout(activity);
        ViewExtKt.generateViewId(frameLayout2);
        return frameLayout2;
    }

    /**
     * Builds the layout in code and then puts the verify-code fragment into the frame. The order
     * matters: the params must be read before the title text and the SignUpInfo extra are built,
     * and that extra must be on the intent before its extras are copied into the fragment's
     * arguments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content now draws under the status bar, which is why the title later gets a top padding
        // equal to the status bar height.
        WindowUtilsKt.applyEdgeToEdge(this);
        if (this.rootView == null) {
            this.rootView = new ConstraintLayout(this);
        }
        ConstraintLayout constraintLayout = this.rootView;
        if (constraintLayout != null) {
            constraintLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            setContentView(constraintLayout);
            // Without this extra, signResetDielectric stays null and the title step below throws
            // UninitializedPropertyAccessException.
            Serializable serializableExtra = getIntent().getSerializableExtra("SignResetDielectric");
            if (serializableExtra != null) {
                this.signResetDielectric = (SignResetParams) serializableExtra;
                ResetInputCodeViewModel resetInputCodeViewModel = (ResetInputCodeViewModel) this.viewModel.getValue();
                SignResetParams signResetParams = this.signResetDielectric;
                if (signResetParams != null) {
                    // The view model gets this same params object, so both sides work on the
                    // values this activity received.
                    resetInputCodeViewModel.signResetDielectric = signResetParams;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("signResetDielectric");
                    throw null;
                }
            }
            ConstraintLayout constraintLayout2 = this.rootView;
            if (constraintLayout2 != null) {
                TitleLayout titleLayout = (TitleLayout) this.titleLazy.getValue();
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                // 0 is ConstraintLayout's PARENT_ID: the title spans the parent's width, is pinned
                // to its top and takes its height from its content.
                layoutParams.startToStart = 0;
                layoutParams.endToEnd = 0;
                layoutParams.topToTop = 0;
                titleLayout.setPadding(0, ScreenMetrics.getStatusBarHeight(this), 0, 0);
                titleLayout.setLayoutParams(layoutParams);
                SignResetParams signResetParams2 = this.signResetDielectric;
                if (signResetParams2 != null) {
                    // forgetPassword true picks the reset title, false the change-password title.
                    String title = signResetParams2.getForgetPassword() ? getString(R$string.music_login_reset) : getString(R$string.music_login_change_password);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "if (signResetDielectric.…ic_login_change_password)");
                    titleLayout.setTitle(title);
                    constraintLayout2.addView(titleLayout);
                    FrameLayout frameLayout = (FrameLayout) this.frameLazy.getValue();
                    // MATCH_CONSTRAINT height, with the top on the title's bottom and the bottom
                    // on the parent, makes the frame fill what is left; a 2000 px root with a 200
                    // px title gives an 1800 px frame.
                    ConstraintLayout.LayoutParams layoutParams2 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
                    layoutParams2.startToStart = 0;
                    layoutParams2.endToEnd = 0;
                    layoutParams2.topToBottom = ((TitleLayout) this.titleLazy.getValue()).getId();
                    layoutParams2.bottomToBottom = 0;
                    frameLayout.setLayoutParams(layoutParams2);
                    constraintLayout2.addView(frameLayout);
                    Intent intent = getIntent();
                    SignResetParams signResetParams3 = this.signResetDielectric;
                    if (signResetParams3 != null) {
                        String signResetType = signResetParams3.getSignResetType();
                        SignResetParams signResetParams4 = this.signResetDielectric;
                        if (signResetParams4 != null) {
                            String email = signResetParams4.getEmail();
                            SignResetParams signResetParams5 = this.signResetDielectric;
                            if (signResetParams5 != null) {
                                String phone = signResetParams5.getPhone();
                                SignResetParams signResetParams6 = this.signResetDielectric;
                                if (signResetParams6 != null) {
                                    String areaCode = signResetParams6.getCountryCode();
                                    SignResetParams signResetParams7 = this.signResetDielectric;
                                    if (signResetParams7 != null) {
                                        // Repacks the reset params as a SignUpInfo under
                                        // "SignUpDielectric" on this activity's own intent, with
                                        // country code and area number third and fourth and phone
                                        // fifth. It has to be added before getExtras() below,
                                        // because those extras become the fragment's arguments.
                                        intent.putExtra("SignUpDielectric", new SignUpInfo(signResetType, email, areaCode, signResetParams7.getAreaNumber(), phone, 449));
                                        // Finds a fragment the FragmentManager may have recreated
                                        // after a configuration change, using the class-name tag
                                        // that the add below also uses.
                                        VerifyCodeFragment restoredFragment = (VerifyCodeFragment) getSupportFragmentManager().findFragmentByTag(VerifyCodeFragment.class.getName());
                                        if (restoredFragment != null) {
                                            // Its container had a generated id that the new layout
                                            // lacks, so it is removed and a new one is added below.
                                            getSupportFragmentManager().beginTransaction().remove(restoredFragment).commitNowAllowingStateLoss();
                                        }
                                        // A fresh fragment on every onCreate; its arguments hold
                                        // all intent extras, including "SignResetDielectric" and
                                        // the "SignUpDielectric" added just above.
                                        this.fragment = new VerifyCodeFragment();
                                        Bundle extras = getIntent().getExtras();
                                        VerifyCodeFragment verifyCodeFragment = this.fragment;
                                        if (verifyCodeFragment != null) {
                                            verifyCodeFragment.setArguments(extras);
                                            VerifyCodeFragment verifyCodeFragment2 = this.fragment;
                                            if (verifyCodeFragment2 != null) {
                                                // A plain field on the fragment, not part of its
                                                // arguments, so it holds only for this instance;
                                                // typing and resend taps reach this activity through
                                                // it.
                                                verifyCodeFragment2.inputListener = this;
                                                FragmentManager supportFragmentManager = getSupportFragmentManager();
                                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                                                FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
                                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(beginTransaction, "beginTransaction()");
                                                int id2 = ((FrameLayout) this.frameLazy.getValue()).getId();
                                                VerifyCodeFragment verifyCodeFragment3 = this.fragment;
                                                if (verifyCodeFragment3 != null) {
                                                    beginTransaction.add(id2, verifyCodeFragment3, VerifyCodeFragment.class.getName());
                                                    // Runs the add synchronously, even after state has
                                                    // been saved, so the fragment is in place before
                                                    // onCreate returns and any later effect finds it.
                                                    beginTransaction.commitNowAllowingStateLoss();
                                                    return;
                                                }
                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragment");
                                                throw null;
                                            }
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragment");
                                            throw null;
                                        }
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fragment");
                                        throw null;
                                    }
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("signResetDielectric");
                                    throw null;
                                }
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("signResetDielectric");
                                throw null;
                            }
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("signResetDielectric");
                            throw null;
                        }
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("signResetDielectric");
                        throw null;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("signResetDielectric");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("signResetDielectric");
                throw null;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rootView");
        throw null;
    }
}
