/*
 * Wraps the fragment's context in a Hilt context wrapper, creates a component manager lazily, and
 * injects the fragment once on its first attach. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory return Hilt-aware versions, so inflated views and created
 * view models go through the fragment's component.
 */
package app.video.topic;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import app.fragment.FragmentContextFlag;
import app.video.fullscreen.VideoFullFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import viewmodel.HiltViewModelFactories;

/**
 * Same Hilt setup as HiltGaldeVelFragment, built on VideoFullFragment and injecting
 * TopicVideoChildFragment.
 */
public abstract class HiltBaseFragment extends VideoFullFragment implements GeneratedComponentManager {
    /**
     * Built once by initContextWrapper from the base context, then returned by every later
     * getContext call.
     */
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
    /**
     * Volatile for the double-checked creation in generatedComponent, so a manager set under
     * componentLock is seen fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Read from FragmentContextFlag when the wrapper is built. When true, getContext keeps
     * returning the wrapper even after the base context goes null.
     */
    public boolean contextPrepared;
    /**
     * Shared by both onAttach overloads, so injection happens once per instance.
     */
    public boolean injected = false;

    /**
     * Does nothing once the wrapper exists, so repeat calls from getContext and both onAttach
     * overloads keep the first wrapper.
     */
    public final void initContextWrapper() {
        if (fragmentContextWrapper == null) {
            Context context = super.getContext();
            fragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            contextPrepared = FragmentContextFlag.isEnabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag off, null is returned rather than a wrapper built
        // around null.
        if (super.getContext() == null && !contextPrepared) {
            return null;
        }
        initContextWrapper();
        return fragmentContextWrapper;
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            // The component must implement ChildFragmentInjector and this instance must be a
            // TopicVideoChildFragment, otherwise the casts throw ClassCastException.
            injected = true;
            ((ChildFragmentInjector) generatedComponent()).inject((TopicVideoChildFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a Hilt wrapper, so views inflated for this fragment see its
        // component.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The second null check under the lock stops two threads from each creating a manager.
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
        // Fails if the wrapper was already built for a different activity, meaning this instance
        // was reattached elsewhere.
        Preconditions.checkState(
                fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((ChildFragmentInjector) generatedComponent()).inject((TopicVideoChildFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default factory from super.
        return HiltViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
