/*
 * Builds its screen in code with no layout resource: onCreate makes a ConstraintLayout root, fills
 * it with a lazily created FrameLayout container, and synchronously adds a new MeldeTroFragment to
 * that container. lifecycleHelper must be set before onCreate and btyw before onResume, since
 * getAdModel and onResume throw on null. Each callback calls the superclass before TaskLifecycle,
 * and slide animations are applied on entry and in finish.
 */
package com.albevo.music.modules.task;

import app.ads9.AdManager;
import app.ads9.AdModelHolder;
import app.ads9.TaskLifecycle;
import app.task.MeldeTroFragment;
import app.ui.view.ViewExtKt;
import app.ui2.WindowUtilsKt;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.albevo.music.guidelines.R$anim;

import dialog.MVIIntent;
import dialog.MviEffect;
import dialog.MviState;
import dialog.MviViewModel;

import kotlin.jvm.functions.Function0;

import java.util.List;


/**
 * Hosts MeldeTroFragment in a full-screen container and forwards each lifecycle callback to the
 * TaskLifecycle from getAdModel.
 */
public final class MeldeTroActivity extends Hilt_MeldeTroActivity implements AdModelHolder {
    public MeldeTroFragment fragment;
    /**
     * Read only through getAdModel, which throws when this is null.
     */
    public TaskLifecycle lifecycleHelper;
    /**
     * Built in onCreate only if still null, so a root assigned earlier is reused.
     */
    public ConstraintLayout rootView;
    /**
     * Lazy, so both reads in onCreate get the same FrameLayout: the one added to the root is the
     * one whose id the fragment transaction targets.
     */
    public final Lazy contentLayout$delegate = LazyKt.lazy(new ContentLayoutFactory());
    /**
     * Must be set before onResume, which throws UninitializedPropertyAccessException naming btyw
     * when it is null.
     */
    public AdManager btyw;

    /** Creates the container that hosts the task centre fragment. */
    private final class ContentLayoutFactory extends Lambda implements Function0 {
        ContentLayoutFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            FrameLayout layout = new FrameLayout(MeldeTroActivity.this);
            // The fragment transaction in onCreate finds this container by its id, so the layout
            // needs one before it is used.
            ViewExtKt.generateViewId(layout);
            return layout;
        }
    }

    @Override
    public final void finish() {
        super.finish();
        // Called right after finish, so the pair applies to this closing transition:
        // music_guidelines_silde_silent for the screen below and music_guidelines_silde_out_to_top
        // for this one.
        overridePendingTransition(R$anim.music_guidelines_silde_silent, R$anim.music_guidelines_silde_out_to_top);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ((TaskLifecycle) getAdModel()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Runs before super.onCreate so the opening transition uses the slide-in animation for
        // this screen and the silent one for the screen beneath.
        overridePendingTransition(R$anim.music_guidelines_silde_in_from_bottom, R$anim.music_guidelines_silde_silent);
        super.onCreate(bundle);
        ((TaskLifecycle) getAdModel()).onCreate(this);
        WindowUtilsKt.applyEdgeToEdge(this);
        if (rootView == null) {
            rootView = new ConstraintLayout(this);
        }
        ConstraintLayout constraintLayout = rootView;
        if (constraintLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        constraintLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(constraintLayout);
        ConstraintLayout constraintLayout2 = rootView;
        if (constraintLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
        View value = (FrameLayout) contentLayout$delegate.getValue();
        // Width -1 is MATCH_PARENT; height 0 takes its size from constraints, and with top and
        // bottom both tied to the parent (id 0) the container fills the root's full height.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(-1, 0);
        layoutParams.startToStart = 0;
        layoutParams.endToEnd = 0;
        layoutParams.topToTop = 0;
        layoutParams.bottomToBottom = 0;
        value.setLayoutParams(layoutParams);
        constraintLayout2.addView(value);
        fragment = new MeldeTroFragment();
        // The launching intent's extras become the fragment's arguments.
        fragment.setArguments(getIntent().getExtras());
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(beginTransaction, "beginTransaction()");
        int id = ((FrameLayout) contentLayout$delegate.getValue()).getId();
        MeldeTroFragment meldeTroFragment = fragment;
        if (meldeTroFragment != null) {
            // Tagging with the fully qualified class name lets the fragment be found later with
            // findFragmentByTag.
            beginTransaction.add(id, meldeTroFragment, MeldeTroFragment.class.getName());
            // Runs the transaction at once, so the fragment is attached before onCreate returns,
            // and does not throw if state was already saved.
            beginTransaction.commitNowAllowingStateLoss();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("fragment");
            throw null;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Fails fast if the lifecycle was never injected.
        getAdModel();
    }

    @Override
    public final void onPause() {
        super.onPause();
        ((TaskLifecycle) getAdModel()).onPause(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        ((TaskLifecycle) getAdModel()).onResume(this);
        AdManager adManager = btyw;
        if (adManager != null) {
            // The presenter is attached on every resume, after TaskLifecycle.onResume.
            adManager.attachPresenter(this);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("btyw");
            throw null;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        ((TaskLifecycle) getAdModel()).onStart(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        ((TaskLifecycle) getAdModel()).onStop(this);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ((TaskLifecycle) getAdModel()).onWindowFocusChanged(hasFocus);
    }

    @Override
    public final TaskLifecycle getAdModel() {
        TaskLifecycle taskLifecycle = lifecycleHelper;
        if (taskLifecycle != null) {
            return taskLifecycle;
        }
        // The exception reports the property as btywLifecycle.
        Intrinsics.throwUninitializedPropertyAccessException("btywLifecycle");
        throw null;
    }

    @Override
    public final List<MviViewModel<? extends MVIIntent, ? extends MviState, ? extends MviEffect>> getModels() {
        // Returns no view models, so this screen declares none to its MVIActivity base.
        return EmptyList.INSTANCE;
    }

    @Override
    public final void onState(MviState mviState) {
        // This screen does not react to state changes.
    }
}
