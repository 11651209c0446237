/*
 * Hooks a home-tab video fragment into Hilt. The fragment's context is swapped for a
 * FragmentContextWrapper, created once and then reused. getContext, onAttach and
 * onGetLayoutInflater all hand out wrapped contexts, so anything resolved through them sees the
 * fragment's component. Either onAttach overload creates the wrapper and then injects this
 * fragment, as a HomeVideoFluentFragment, through TabFragmentInjector.
 */
package com.albevo.music.modules.video.impl.ui.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;
import app.fragment.FragmentContextFlag;
import app.ui.factory.AbstractVideoFluentFragment;

import video.home.ui.HomeVideoFluentFragment;
import video.home.ui.TabFragmentInjector;

public abstract class HiltBaseFragment extends AbstractVideoFluentFragment {

    public ViewComponentManager.FragmentContextWrapper contextWrapper2;
    public boolean contextAvailable;
    public boolean injected3 = false;

    /**
     * Builds the wrapper only on the first call, and reads FragmentContextFlag for the same base
     * context once. After that, later calls do nothing.
     */
    public final void ensureContext() {
        if (contextWrapper2 == null) {
            contextWrapper2 = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentContextFlag.isEnabled(super.getContext());
        }
    }

    @Override
    public final void injectIfNeeded() {
        if (!injected3) {
            // The flag is set before inject runs, so injection happens at most once even though
            // both onAttach overloads call this method.
            injected3 = true;
            ((TabFragmentInjector) generatedComponent()).inject((HomeVideoFluentFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // This returns null only when there is no base context and the flag read in ensureContext
        // was false. Otherwise the wrapper is returned, and it is built on demand if needed.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureContext();
        return contextWrapper2;
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a wrapper around the base inflater, so views inflated for
        // this fragment get a Hilt-aware context.
        return baseLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper2;
        // A wrapper made for one activity must not be reused when attaching to another. If it
        // were, checkState would fail with the message below.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContext();
        injectIfNeeded();
    }
}
