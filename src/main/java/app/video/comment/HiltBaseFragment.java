/*
 * Adds Hilt support to a fragment: it wraps the host context once, hands the wrapper to getContext
 * and to a cloned layout inflater, and injects through FragmentInjector into VideoCommentFragment.
 * Both onAttach overloads call ensureBaseContext and then inject, and the baseInjected flag keeps
 * injection to a single run. The component itself comes from the inherited generatedComponent().
 */
package app.video.comment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltBaseFragment extends CommentSheetFragment {

    public ViewComponentManager.FragmentContextWrapper baseContextWrapper;

    /**
     * Holds the result of isFragmentGetContextFixDisabled. When true, getContext keeps returning
     * the wrapper even after the fragment's own context is null.
     */
    public boolean baseContextReady;

    public boolean baseInjected = false;

    private void ensureBaseContext() {
        if (this.baseContextWrapper == null) {
            this.baseContextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.baseContextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // Stops a second run when both onAttach overloads fire for the same attach.
        if (this.baseInjected) {
            return;
        }
        this.baseInjected = true;
        ((FragmentInjector) generatedComponent()).inject((VideoCommentFragment) this);
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless the flag above is set.
        if (super.getContext() == null && !this.baseContextReady) {
            return null;
        }
        ensureBaseContext();
        return this.baseContextWrapper;
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureBaseContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when a wrapper already exists for a different activity than the one now attaching.
        dagger.hilt.internal.Preconditions.checkState(this.baseContextWrapper == null || FragmentComponentManager.findActivity(this.baseContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureBaseContext();
        inject();
    }
}
