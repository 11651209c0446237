/*
 * Base fragment that wires Hilt injection into the video pager by hand. It wraps the host context
 * in a Hilt fragment context wrapper, builds a FragmentComponentManager lazily, and injects on the
 * first onAttach by casting the component to VideoPagerBinder and itself to
 * VideoViewPagerFragment. getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory
 * all go through Hilt, so views and view models created from this fragment resolve against the
 * fragment's component. initContextWrapper needs super.getContext() to be non-null, so it only
 * does useful work once the fragment is attached.
 */
package app.video.coroutines;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * volatile so that a thread which sees the double-checked field as non-null also sees a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Set to true before bind runs, so only the first call of either onAttach overload injects,
     * even when both are called.
     */
    public boolean injected = false;

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Holds the Hilt flag that disables the get-context fix; getContext uses it to decide whether
     * a detached fragment returns null or its cached wrapper.
     */
    public boolean contextReady;

    /**
     * Builds the wrapper only once; a later attach keeps the first wrapper, which the activity
     * check in onAttach(Activity) guards.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            final Context base = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(base, this);
            this.contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context, this returns null unless the fix flag was disabled when the
        // wrapper was made; in that case the cached wrapper is still returned after detach.
        if ((super.getContext() == null) && !contextReady) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((VideoPagerBinder) generatedComponent()).bind((VideoViewPagerFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a Hilt wrapper around it, so views inflated through this
        // fragment get a context that can reach the fragment's component.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Creates the component manager lazily with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // building two managers.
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
        final ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Fails with "onAttach called multiple times with different Context" when an existing
        // wrapper belongs to a different activity than the one now attaching.
        dagger.hilt.internal.Preconditions.checkState(((contextWrapper == null) || (FragmentComponentManager.findActivity(contextWrapper) == activity)), "onAttach called multiple times with different Context! Hilt Fragments should not be " + "retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((VideoPagerBinder) generatedComponent()).bind((VideoViewPagerFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory serves view models it can inject and falls back to the fragment's default
        // factory for the rest.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
