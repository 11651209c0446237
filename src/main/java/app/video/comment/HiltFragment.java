/*
 * Bottom-sheet base class that wires Hilt into a fragment. ensureContext wraps the host context in
 * a FragmentContextWrapper on first use, and getContext and onGetLayoutInflater hand that wrapper
 * to callers so views get Hilt's context. generatedComponent lazily builds one
 * FragmentComponentManager, and inject uses it to inject a CommentSheetFragment. Both onAttach
 * overloads run ensureContext before inject, so the context exists before injection.
 */
package app.video.comment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dialog.MviBottomSheet;

public abstract class HiltFragment extends MviBottomSheet implements dagger.hilt.internal.GeneratedComponentManager {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Result of isFragmentGetContextFixDisabled. When true, getContext still returns the wrapper
     * after the fragment's own context has become null.
     */
    public boolean contextReady;

    /**
     * Volatile, so the unlocked first read in generatedComponent sees a fully built manager or
     * null.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    public final void ensureContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The injected flag keeps injection to a single run, even though both onAttach overloads call
     * this.
     */
    public void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((CommentSheetFragmentInjector) generatedComponent()).inject((CommentSheetFragment) this);
    }

    @Override
    public Context getContext() {
        // While detached, this returns null unless contextReady is set.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Clones the inflater into the wrapper's context, so views inflated by this fragment see
        // the Hilt context.
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        return superInflater.cloneInContext(
            (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Create the component manager once, guarded by double-checked locking.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Fails if a wrapper already exists for a different activity, meaning the same instance is
        // being attached to a second activity.
        dagger.hilt.internal.Preconditions.checkState(
            this.contextWrapper == null
                || FragmentComponentManager.findActivity(this.contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be"
                + " retained.");

        ensureContext();
        inject();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's, so ViewModels obtained with the default factory
        // can be Hilt-injected.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,
            super.getDefaultViewModelProviderFactory());
    }
}
