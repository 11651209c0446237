/*
 * Connects a topic video fragment to Hilt. On attach, the fragment's context is wrapped lazily in
 * a single FragmentContextWrapper, which getContext and the layout inflater then hand out. It is
 * also injected once, as a TopicVideoFluentFragment, through TopicFragmentInjector. The order on
 * attach is: call super, then create the wrapper, then inject.
 */
package com.albevo.music.modules.video.impl.ui.topic;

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

import app.video.topic.TopicFragmentInjector;
import app.video.topic.TopicVideoFluentFragment;

public abstract class HiltTopicFragment extends AbstractVideoFluentFragment {

    public ViewComponentManager.FragmentContextWrapper contextWrapper3;
    public boolean contextAvailable;
    public boolean injected4 = false;

    /**
     * The wrapper and the FragmentContextFlag value are both set only while contextWrapper3 is
     * still null, so later calls keep the first wrapper.
     */
    public final void ensureContext() {
        if (contextWrapper3 == null) {
            contextWrapper3 = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentContextFlag.isEnabled(super.getContext());
        }
    }

    @Override
    public final void injectIfNeeded() {
        if (!injected4) {
            // Marking injected4 first means a repeated call, such as from the second onAttach
            // overload, skips inject.
            injected4 = true;
            ((TopicFragmentInjector) generatedComponent()).inject((TopicVideoFluentFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // This returns null only when both the base context and the flag are absent. In every
        // other case the same wrapper instance is returned.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureContext();
        return contextWrapper3;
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
        // The inflater is cloned around a wrapper of the base inflater, so views it inflates
        // resolve against this fragment's component.
        return baseLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(
                baseLayoutInflater,
                this));
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper3;
        // If a wrapper already exists, its activity must be the one now attaching. A retained
        // fragment re-attached to a new activity makes checkState fail.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContext();
        injectIfNeeded();
    }
}
