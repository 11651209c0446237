/*
 * Base fragment that connects TopicCentreFragment to Hilt. On attach, it wraps the host context,
 * lazily builds a FragmentComponentManager and injects the fragment once. getContext and the
 * layout inflater both hand out the Hilt context wrapper, so lookups and inflated views reach the
 * component, and the view-model factory is also wrapped for Hilt. Injection casts this object to
 * TopicCentreFragment, so a subclass of any other type fails with ClassCastException at attach.
 */
package app.topic;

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
import dialog.MviFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import viewmodel.HiltViewModelFactories;

public abstract class HiltTopicFragment extends MviFragment implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Holds FragmentContextFlag.isEnabled for the raw context, read when the wrapper is first
     * created. getContext uses it to decide whether to return the wrapper while the raw context is
     * null.
     */
    public boolean injected;
    /**
     * Guards the first creation of componentManager in generatedComponent.
     */
    public final Object lock = new Object();
    /**
     * Volatile, so that the double-checked creation makes a fully built manager visible to other
     * threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set before the first injection, so that the two onAttach overloads together inject only
     * once.
     */
    public boolean injectedFlag = false;

    /**
     * Creates the wrapper and reads the flag only on the first call. Later calls keep the wrapper
     * bound to the first context.
     */
    public final void initContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = FragmentContextFlag.isEnabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no raw context and the flag unset, this returns null. When the flag is set, the
        // wrapper made earlier is still returned.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    @MainThread
    @CallSuper
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A wrapper already made for a different activity means the fragment was re-attached
        // elsewhere. checkState then throws with the message below.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            ((HiltInjector) generatedComponent()).injectTopicCentreFragment((TopicCentreFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock once the manager exists, and the inner check stops two
        // threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory receives the superclass default factory to fall back on for view models
        // that Hilt does not provide.
        return HiltViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Same steps as the Activity overload, but without the re-attach check. injectedFlag keeps
        // the two overloads from injecting twice.
        initContext();
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            ((HiltInjector) generatedComponent()).injectTopicCentreFragment((TopicCentreFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater into a Hilt context wrapper so that inflated views can reach the
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
