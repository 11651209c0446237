/*
 * Gives a dialog fragment Hilt injection. Its context and layout inflater are wrapped so lookups
 * resolve against the fragment's component, and view models come from Hilt's factory, with the
 * default factory as fallback. The first onAttach of either overload builds the context wrapper.
 * It then injects the fragment through the lazily created component, which must implement
 * FragmentInjector.
 */
package app.calronia;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;
import app.fragment.FragmentContextFlag;

import viewmodel.HiltViewModelFactories;

import dialog.BaseDialogFragment;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltDialogBase extends BaseDialogFragment implements GeneratedComponentManager {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Taken from FragmentContextFlag when the wrapper is made; if true, getContext keeps returning
     * the wrapper after the base context becomes null.
     */
    public boolean contextReady;

    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object lock = new Object();

    /**
     * Stops a second injection when both onAttach overloads fire or the fragment is attached
     * again.
     */
    public boolean injected = false;


    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentContextFlag.isEnabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null only when there is no base context and the flag was off; otherwise the wrapper is
        // created on demand and returned.
        if (super.getContext() == null && !contextReady) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            // This instance must be a DailyTaskRewardDialog or the cast throws ClassCastException.
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((DailyTaskRewardDialog) this);
        }
    }

    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the second test keeps two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ViewComponentManager.FragmentContextWrapper contextWrapper =
                this.contextWrapper;

        // Throws IllegalStateException if an existing wrapper belongs to an activity other than
        // the one now attaching.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        ensureContextWrapper();

        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((DailyTaskRewardDialog) this);
        }
    }

    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
