/*
 * Base fragment for the other-user profile screen that connects it to a Hilt fragment component.
 * It wraps its context in a Hilt context wrapper, which it hands out through getContext and uses
 * to clone layout inflaters. It binds itself to the component once, from whichever onAttach
 * overload runs first. The component manager is built lazily under a lock and reused. Injection
 * needs the fragment to be an OtherProfileFragment and the component to be a ProfileHost.
 */
package profile.other;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dialog.MviFragment;

public abstract class HiltProfileFragment extends MviFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Created once from the first non-null super context and kept for the fragment's lifetime.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Holds Hilt's get-context-fix-disabled flag; getContext returns the wrapper despite a null
     * super context only when it is true.
     */
    public boolean contextInitialized;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads so binding runs only on the first attach.
     */
    public boolean injected = false;

    public final void ensureContextWrapper() {
        // Only the first call builds the wrapper; later calls keep the existing one even if the
        // base context changed.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInitialized = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null, so getContext returns null unless the flag says
        // to hand out the wrapper.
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
        // The wrapper must exist before injection, because dependencies may ask for the fragment's
        // context.
        ensureContextWrapper();
        // Repeated attaches return here, so bindFragment runs at most once per instance.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ProfileHost) generatedComponent()).bindFragment((OtherProfileFragment) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflaters are cloned in a wrapper around the inflater's own context, so inflated views
        // can reach the fragment component.
        return layoutInflaterOnGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Same double-checked lazy creation as the activity base, keyed on componentLock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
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
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Re-attaching must find the same activity through the existing wrapper, otherwise
        // checkState throws with the given message.
        dagger.hilt.internal.Preconditions.checkState(fragmentContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ProfileHost) generatedComponent()).bindFragment((OtherProfileFragment) this);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Returns Hilt's fragment view-model factory with the default factory as fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
