/*
 * Supplies Hilt wiring for the follows fragment. It lazily builds a context wrapper and a fragment
 * component, gives the fragment's context and layout inflater to that wrapper, and sends ViewModel
 * creation through Hilt's factory. Both onAttach overloads share the injected flag, so the
 * component's reload runs only on the first attach, whichever overload arrives first.
 */
package app.follows;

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
import dagger.hilt.internal.GeneratedComponentManager;
import dialog.MviFragment;
import viewmodel.HiltViewModelFactories;

public abstract class FollowsHiltFragment extends MviFragment implements GeneratedComponentManager {
    /**
     * Created once by ensureContextWrapper and then reused for getContext and for checking the
     * activity on attach.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextInitialized;
    /**
     * The field is volatile because generatedComponent reads it outside the lock in a
     * double-checked lazy initialisation.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before reload is called, so a second attach, even through the other overload, does not
     * repeat it.
     */
    public boolean injected = false;

    /**
     * The wrapper is built only once; later calls leave the existing wrapper and flag as they are.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            contextInitialized = FragmentContextFlag.isEnabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // getContext returns null only when there is no base context and the flag from
        // FragmentContextFlag is off; in every other case it returns the wrapper.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // The generated component is cast to Reloadable, and reload is the one step this
            // attach performs on it.
            Reloadable reloadable = (Reloadable) generatedComponent();
            FollowsFragment fragment = (FollowsFragment) this;
            reloadable.reload();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned onto a Hilt context wrapper, so views it inflates see the wrapped
        // context.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first check skips the lock once the manager exists; the second check, inside the
        // lock, stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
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
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Attaching to a different activity than the one the existing wrapper was built for fails
        // this check with an exception.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            Reloadable reloadable = (Reloadable) generatedComponent();
            FollowsFragment fragment = (FollowsFragment) this;
            reloadable.reload();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, so ViewModels requested by this fragment go
        // through Hilt.
        return HiltViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
