/*
 * Generic base for feed fragments that need Hilt injection. It keeps a wrapped context and a
 * lazily built fragment component, and injects the instance as a HomeVideoFragment through
 * BaseFragmentInjector on its first attach. The wrapped context is returned from getContext and
 * used for layout inflation, and view-model creation goes through Hilt's default fragment factory.
 */
package video.home.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.ui.factory.AbstractVideoFluentFragment;
import com.albevo.music.modules.video.impl.ui.base.BaseGaldeVelViewModel;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltHomeVideoFragment<VM extends BaseGaldeVelViewModel, FluentFragment extends AbstractVideoFluentFragment> extends app.videofeed.BaseGaldeVelFragment<VM, FluentFragment> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Created once per instance and reused afterwards; reattaching to another Activity is rejected
     * in onAttach(Activity).
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * The field is volatile so that a manager assigned under componentLock is seen by threads that
     * read it outside the lock.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * True when the FragmentGetContextFix flag reports the fix as disabled; getContext then keeps
     * returning the wrapper after the base context is cleared.
     */
    public boolean contextReady;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag false, null is returned rather than building a wrapper
        // around a missing context.
        if (super.getContext() == null && !contextReady) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    @MainThread
    @CallSuper
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // wrapper is null on the first attach, so the check only fails when an instance that
        // already has a wrapper is attached to a different Activity.
        Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        // Whichever onAttach overload runs first performs the injection; the flag makes the other
        // overload, or any later attach, skip it.
        if (!injected) {
            injected = true;
            ((BaseFragmentInjector) generatedComponent()).injectHomeVideoFragment((HomeVideoFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get the component-aware wrapper as their context instead of the plain
        // host context.
        return layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Creates the component manager once; first calls from several threads queue on
        // componentLock, and the inner check keeps the first instance.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((BaseFragmentInjector) generatedComponent()).injectHomeVideoFragment((HomeVideoFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
