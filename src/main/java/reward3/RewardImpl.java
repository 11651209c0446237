/*
 * Implements HostCallbacks for a reward float widget by sending each host call to whichever of two
 * float views is active. createDockLayout builds or reuses that view, then either runs a queued
 * show at once or hands it to LayoutChangeOnce for after layout. setCallback starts a reward-info
 * load through PrepareCallback, which may switch the active view. hide, show and release act on
 * the active view's poke job and drag state, and the setters pass host objects into that view.
 */
package reward3;

import android.content.Context;
import android.util.Log;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;

import sylefen.HostCallbacks;

import kotlin.Lazy;
import kotlin.Unit;

import app.ads9.AdManager;
import app.dialog.RewardDialogHost;
import app.floatview.EdgeDockLayout;
import app.persist.PersistentManager;
import app.reward.RewardSceneName;
import app.reward.widget.RewardFloatView;
import app.reward2.GetRewardInfoCoroutineKt;
import app.reward2.RewardStore;
import app.soltalin.DeferredPinLoader;
import app.soltalin.RewardBalanceFloatView;
import app.soltalin.RewardBalanceView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import video.overlay.PlaybackStartLambda;
import video.overlay.PlaybackStopLambda;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * Holds two alternative float views; useBalanceView decides which one each callback touches, and
 * the other is left alone. Views are created only in createDockLayout, so setters called before
 * that are ignored, while show is queued through pendingShow.
 */
public final class RewardImpl implements HostCallbacks {
    /**
     * Each of the two view fields holds at most one instance, created lazily in createDockLayout
     * and never cleared here.
     */
    public RewardBalanceFloatView rewardBalanceFloatView;
    public RewardFloatView rewardFloatView;
    /**
     * Used as the drag-enabled value when a view is created. release sets it to false, so any view
     * created afterwards starts with dragging disabled.
     */
    public boolean autoShow = true;
    /**
     * Set by show() while no view exists, cleared by hide() in that same case, and consumed once
     * the view is laid out, either in createDockLayout or in LayoutChangeOnce.
     */
    public boolean pendingShow = false;
    /**
     * Read at construction and refreshed by PrepareCallback after a successful load; if it flips
     * after a view exists, createDockLayout creates the other view.
     */
    public boolean useBalanceView = PersistentManager.InstanceHolder.instance.getPersistent(RewardSceneName.class).getBool("newBox", false);

    /**
     * Returns the active view for the host to attach. Repeated calls with the same useBalanceView
     * return the same instance and ignore the new context.
     */
    @Override // sylefen.HostCallbacks
    public final EdgeDockLayout createDockLayout(Context context) {
        EdgeDockLayout floatView;
        if (this.useBalanceView) {
            // Created once and reused; dragEnabled copies autoShow only at creation, and later
            // changes go through release.
            if (this.rewardBalanceFloatView == null) {
                RewardBalanceFloatView rewardBalanceFloatView = new RewardBalanceFloatView(context, null);
                this.rewardBalanceFloatView = rewardBalanceFloatView;
                rewardBalanceFloatView.setDragEnabled(this.autoShow);
            }
            floatView = this.rewardBalanceFloatView;
            // Unreachable in practice, because the field was either just assigned or already set.
            if (floatView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rewardBalanceFloatView");
                throw null;
            }
        } else {
            if (this.rewardFloatView == null) {
                RewardFloatView rewardFloatView = new RewardFloatView(context, null);
                this.rewardFloatView = rewardFloatView;
                rewardFloatView.setDragEnabled(this.autoShow);
            }
            floatView = this.rewardFloatView;
            if (floatView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rewardFloatView");
                throw null;
            }
        }
        // Resets the static iconScale on RewardBalanceView on every call, whichever view is
        // active.
        RewardBalanceView.iconScale = 0.0f;
        // A view that is already laid out with no layout request may get no further layout pass.
        // The queued show must run here, or it would wait indefinitely.
        if (ViewCompat.isLaidOut(floatView) && !floatView.isLayoutRequested()) {
            if (this.pendingShow) {
                show();
                this.pendingShow = false;
            }
        } else {
            // show() is deferred until the view has been laid out
            floatView.addOnLayoutChangeListener(new LayoutChangeOnce(this));
        }
        return floatView;
    }

    /**
     * Acts only on the classic view. Enabling it also runs a reward reload that was deferred
     * earlier. The balance view is never touched.
     */
    @Override // sylefen.HostCallbacks
    public final void setDockEnabled(boolean enabled) {
        RewardFloatView rewardFloatView = this.rewardFloatView;
        if (rewardFloatView != null) {
            rewardFloatView.initialized = enabled;
            if (enabled && rewardFloatView.reloadPending) {
                rewardFloatView.reloadPending = false;
                rewardFloatView.refreshReward();
            }
        }
    }

    /**
     * Stops the active view's poke. It clears the pending poke request and, if a poke is running,
     * stores the current progress as an int and cancels the job. A fractional progress such as
     * 42.7 is stored as 42.
     */
    @Override // sylefen.HostCallbacks
    public final void hide() {
        if (this.useBalanceView) {
            RewardBalanceFloatView rewardBalanceFloatView = this.rewardBalanceFloatView;
            // With no view yet, hide cancels a show that show() queued earlier.
            if (rewardBalanceFloatView == null) {
                this.pendingShow = false;
                return;
            }
            rewardBalanceFloatView.pendingPoke = false;
            // When nothing is poking, it returns after logging and leaves the stored progress
            // unchanged.
            if (!rewardBalanceFloatView.poking) {
                Log.e("SoltaLinView", "stopPokeReward return cause is not poking");
                return;
            }
            rewardBalanceFloatView.poking = false;
            rewardBalanceFloatView.pokeProgress = (int) rewardBalanceFloatView.getPinController().progress;
            Job pokeJob = rewardBalanceFloatView.pokeJob;
            // While poking is true, pokeJob is expected to be set. If it is null, an
            // UninitializedPropertyAccessException naming countDownJob is thrown.
            if (pokeJob != null) {
                pokeJob.cancel(null);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("countDownJob");
                throw null;
            }
        }
        RewardFloatView rewardFloatView = this.rewardFloatView;
        if (rewardFloatView == null) {
            this.pendingShow = false;
            return;
        }
        rewardFloatView.pokeRequested = false;
        // The classic view returns quietly when no poke is running; it does not log as the balance
        // branch does.
        if (rewardFloatView.pokeRunning) {
            rewardFloatView.pokeRunning = false;
            rewardFloatView.progress = (int) rewardFloatView.getProgressView().progress;
            Job pokeJob = rewardFloatView.pokeJob;
            if (pokeJob != null) {
                pokeJob.cancel(null);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("countDownJob");
                throw null;
            }
        }
    }

    /**
     * Each setter writes only into the active view. If useBalanceView later switches, the newly
     * created view does not receive values set earlier.
     */
    @Override // sylefen.HostCallbacks
    public final void attachFragments(FragmentManager fragmentManager) {
        if (this.useBalanceView) {
            RewardBalanceFloatView rewardBalanceFloatView = this.rewardBalanceFloatView;
            if (rewardBalanceFloatView != null) {
                rewardBalanceFloatView.fragmentManager = fragmentManager;
                return;
            }
            return;
        }
        RewardFloatView rewardFloatView = this.rewardFloatView;
        if (rewardFloatView != null) {
            rewardFloatView.fragmentManager = fragmentManager;
        }
    }

    /**
     * The balance view stores the pair as onShow and onHide, and the classic view stores them as
     * onPokeStart and onPokeEnd.
     */
    @Override // sylefen.HostCallbacks
    public final void setPlaybackListeners(PlaybackStartLambda playbackStartLambda, PlaybackStopLambda playbackStopLambda) {
        if (this.useBalanceView) {
            RewardBalanceFloatView rewardBalanceFloatView = this.rewardBalanceFloatView;
            if (rewardBalanceFloatView != null) {
                rewardBalanceFloatView.onShow = playbackStartLambda;
                rewardBalanceFloatView.onHide = playbackStopLambda;
                return;
            }
            return;
        }
        RewardFloatView rewardFloatView = this.rewardFloatView;
        if (rewardFloatView != null) {
            rewardFloatView.onPokeStart = playbackStartLambda;
            rewardFloatView.onPokeEnd = playbackStopLambda;
        }
    }

    /**
     * Disables dragging on the active view only. A view created earlier for the other mode keeps
     * its drag state.
     */
    @Override // sylefen.HostCallbacks
    public final void release() {
        this.autoShow = false;
        if (this.useBalanceView) {
            EdgeDockLayout edgeDockLayout = this.rewardBalanceFloatView;
            if (edgeDockLayout != null) {
                edgeDockLayout.setDragEnabled(false);
                return;
            }
            return;
        }
        EdgeDockLayout edgeDockLayout2 = this.rewardFloatView;
        if (edgeDockLayout2 != null) {
            edgeDockLayout2.setDragEnabled(false);
        }
    }

    @Override // sylefen.HostCallbacks
    public final void refresh() {
        // Only the classic float view loads a reward; it defers the load while not initialised.
        RewardFloatView rewardFloatView = this.rewardFloatView;
        if (!this.useBalanceView && rewardFloatView != null) {
            rewardFloatView.refreshReward();
        }
    }

    @Override // sylefen.HostCallbacks
    public final void show() {
        // Without a view, the request waits in pendingShow until createDockLayout finds the view
        // laid out.
        if (this.useBalanceView) {
            RewardBalanceFloatView rewardBalanceFloatView = this.rewardBalanceFloatView;
            if (rewardBalanceFloatView == null) {
                this.pendingShow = true;
                return;
            }
            rewardBalanceFloatView.startPokeReward();
            return;
        }
        RewardFloatView rewardFloatView = this.rewardFloatView;
        if (rewardFloatView == null) {
            this.pendingShow = true;
        } else {
            rewardFloatView.startPokeReward();
        }
    }

    /**
     * Reads the persisted "newBox" flag fresh on each call rather than the cached useBalanceView.
     * The two can differ until PrepareCallback refreshes the cache, and neither says whether a
     * view is currently shown.
     */
    @Override // sylefen.HostCallbacks
    public final boolean isVisible() {
        return PersistentManager.InstanceHolder.instance.getPersistent(RewardSceneName.class).getBool("newBox", false);
    }

    /**
     * onResult is invoked only when this call starts a load. If RewardStore.loading is already
     * true, the new callback is never run.
     */
    @Override // sylefen.HostCallbacks
    public final void setCallback(Function1<Boolean, Unit> onResult) {
        Lazy scopeLazy = RewardStore.coroutineScope;
        PrepareCallback callback = new PrepareCallback(this, onResult);
        // only one load may run at a time
        if (!RewardStore.loading) {
            RewardStore.loading = true;
            GetRewardInfoCoroutineKt.launchGetRewardInfo(callback);
        }
    }

    /**
     * The classic view stores the host as dialogHost, and the balance view stores it as
     * rewardConfig.
     */
    @Override // sylefen.HostCallbacks
    public final void setRewardDialogHost(RewardDialogHost rewardDialogHost) {
        Intrinsics.checkNotNullParameter(rewardDialogHost, "task");
        if (this.useBalanceView) {
            RewardBalanceFloatView rewardBalanceFloatView = this.rewardBalanceFloatView;
            if (rewardBalanceFloatView != null) {
                rewardBalanceFloatView.rewardConfig = rewardDialogHost;
                return;
            }
            return;
        }
        RewardFloatView rewardFloatView = this.rewardFloatView;
        if (rewardFloatView != null) {
            rewardFloatView.dialogHost = rewardDialogHost;
        }
    }

    /**
     * Besides storing the manager, the balance view posts a DeferredPinLoader to run on itself 500
     * ms later. The classic view only stores the manager as listener.
     */
    @Override // sylefen.HostCallbacks
    public final void setAdManager(AdManager adManager) {
        Intrinsics.checkNotNullParameter(adManager, "btyw");
        if (this.useBalanceView) {
            RewardBalanceFloatView rewardBalanceFloatView = this.rewardBalanceFloatView;
            if (rewardBalanceFloatView != null) {
                rewardBalanceFloatView.tracker = adManager;
                rewardBalanceFloatView.postDelayed(new DeferredPinLoader(rewardBalanceFloatView), 500L);
                return;
            }
            return;
        }
        RewardFloatView rewardFloatView = this.rewardFloatView;
        if (rewardFloatView != null) {
            rewardFloatView.listener = adManager;
        }
    }
}
