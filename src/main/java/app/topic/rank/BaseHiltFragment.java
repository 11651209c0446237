/*
 * Connects a Hilt-generated component to TopicRankFragment. It wraps the fragment's context,
 * builds one FragmentComponentManager lazily, injects the fragment once on first attach, and sends
 * view-model creation and layout inflation through Hilt. Both onAttach overloads run the same
 * steps and share the injectionDone flag, so whichever runs first injects and the other returns
 * early. Subclasses must be TopicRankFragment, because injection casts this to that type.
 */
package app.topic.rank;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.fragment.FragmentContextFlag;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dialog.MviFragment;

import viewmodel.HiltViewModelFactories;

public abstract class BaseHiltFragment extends MviFragment implements GeneratedComponentManager {
    /**
     * Taken from FragmentContextFlag when the wrapper is built; while true, getContext skips its
     * early null return.
     */
    public boolean injected;
    public boolean injectionDone = false;
    public final Object componentLock = new Object();

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the superclass default factory, so view models resolved by this
        // fragment go through Hilt.
        return HiltViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    public ViewComponentManager.FragmentContextWrapper contextWrapper = null;
    public volatile FragmentComponentManager componentManager;

    public final void initializeComponentContext() {
        // The wrapper is built only once; later calls keep the first wrapper and the flag read
        // with it.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = FragmentContextFlag.isEnabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null only when there is no base context and the flag is false; otherwise it
        // returns the wrapper, building it on demand.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (this.injectionDone) {
            return;
        }
        // Set before injecting, so a repeat attach or the other onAttach overload does not inject
        // a second time.
        this.injectionDone = true;
        ((FragmentInjector) generatedComponent()).inject((TopicRankFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapper context, so views it inflates see the fragment's
        // component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // component.GeneratedComponentOwner
    public final Object generatedComponent() {
        // Double-checked locking: componentManager is volatile and written only under
        // componentLock, so concurrent first calls create a single manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Re-attaching is allowed only to the activity the existing wrapper belongs to; a
        // different activity fails this precondition.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (this.injectionDone) {
            return;
        }
        this.injectionDone = true;
        ((FragmentInjector) generatedComponent()).inject((TopicRankFragment) this);
    }
}
