/*
 * Adds Hilt injection to the topic video host fragment. The context is wrapped in a Hilt context
 * wrapper, a component manager is created lazily, and the component injects the fragment as a
 * TopicVideoFragment on the first attach. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory return Hilt-aware versions. The VM and FluentFragment type
 * parameters pass straight through to BaseGaldeVelFragment.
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
import app.ui.factory.AbstractVideoFluentFragment;
import app.videofeed.BaseGaldeVelFragment;

import com.albevo.music.modules.video.impl.ui.base.BaseGaldeVelViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import viewmodel.HiltViewModelFactories;

public abstract class HiltGaldeVelFragment<VM extends BaseGaldeVelViewModel, FluentFragment extends AbstractVideoFluentFragment> extends BaseGaldeVelFragment<VM, FluentFragment> implements GeneratedComponentManager {
    /**
     * Built once by initContextWrapper, then returned by every later getContext call.
     */
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
    /**
     * Volatile for the double-checked creation in generatedComponent, so a manager set under
     * componentLock is seen fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Taken from FragmentContextFlag when the wrapper is built. When true, getContext still
     * returns the wrapper after the base context becomes null.
     */
    public boolean contextPrepared;
    /**
     * Checked by both onAttach overloads, so the fragment is injected at most once per instance.
     */
    public boolean injected = false;

    /**
     * A no-op once the wrapper exists, so later callers reuse the first one.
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
        // Before attach, or after detach with the flag off, there is no base context, so null is
        // returned.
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
            // Requires the component to implement TopicVideoFragmentInjector and this instance to
            // be a TopicVideoFragment, otherwise the casts throw ClassCastException.
            injected = true;
            ((TopicVideoFragmentInjector) generatedComponent()).inject((TopicVideoFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a Hilt wrapper, so views inflated here are tied to this
        // fragment's component.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second test under the lock prevents two managers from being
        // created.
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
        // Rejects a second attach to a different activity than the one the wrapper was built for.
        Preconditions.checkState(
                fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((TopicVideoFragmentInjector) generatedComponent()).inject((TopicVideoFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory from super is wrapped with Hilt's fragment factory.
        return HiltViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
