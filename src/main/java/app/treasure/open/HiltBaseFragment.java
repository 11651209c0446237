/*
 * Base dialog fragment that wires Hilt dependency injection into an MviDialog. It wraps the host
 * context in a Hilt fragment context wrapper and lazily creates one FragmentComponentManager under
 * a lock. On the first attach, it casts the generated component to FragmentInjector and injects
 * itself as an OpenFragment. Layout inflaters and the default ViewModel factory are also routed
 * through Hilt, so inflated views and view models see the injected graph.
 */
package app.treasure.open;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dialog.MviDialog;

public abstract class HiltBaseFragment extends MviDialog implements dagger.hilt.internal.GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * volatile together with componentLock gives double-checked creation, so concurrent callers
     * share one manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so whichever onAttach overload runs first performs the injection and
     * any later attach skips it.
     */
    public boolean injected = false;
    /**
     * Holds the Hilt get-context fix flag, read when the wrapper is first built; getContext uses
     * it to decide whether to return null while detached.
     */
    public boolean contextInitialized = false;

    public final void ensureContextWrapper() {
        // The wrapper is built once and then kept; the Activity overload of onAttach checks that a
        // later attach uses the same activity.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInitialized = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With no host context and the flag false, null is returned, as a detached plain Fragment
        // would return.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Injection assumes this instance is an OpenFragment, because the cast below targets that
        // type.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).inject((OpenFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // cloneInContext makes views inflated by this fragment receive the Hilt wrapper as their
        // context.
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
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
        // This check passes only when no wrapper exists yet or f.b of the wrapper equals this
        // activity. Otherwise Preconditions.checkState is given false together with the message.
        dagger.hilt.internal.Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).inject((OpenFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the superclass factory, so view models obtained through this
        // fragment can be built from the injected graph.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
