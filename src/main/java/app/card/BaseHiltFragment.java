/*
 * Gives a dialog fragment Hilt field injection and Hilt-aware contexts, inflaters and view-model
 * factories. On attach, initContextWrapper wraps the host context once, then generatedComponent
 * lazily builds the component manager whose component injects this instance; the injected flag
 * makes that happen once. The wrapper, manager and flag are shared by both onAttach overloads, so
 * whichever runs first does the work and the other skips it.
 */
package app.card;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dialog.MviDialog;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseHiltFragment extends MviDialog implements GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextCheckPassed;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    
    /**
     * Creates the wrapper only on the first call, and later calls, including those from
     * getContext, reuse it. The flag records whether the library's getContext fix is disabled for
     * the current base context.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            contextCheckPassed = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    @Override
    public Context getContext() {
        // With no base context, this returns null unless the flag set in initContextWrapper is
        // true; otherwise it builds or reuses the wrapper.
        if (super.getContext() == null && !contextCheckPassed) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }
    
    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            // The component is cast to TipsResultListener, and its onTipsDismissed receives this
            // instance cast to TreasureTipsDialog, so the runtime instance must be of that type.
            TipsResultListener injector = (TipsResultListener) generatedComponent();
            injector.onTipsDismissed((TreasureTipsDialog) this);
        }
    }
    
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
    
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Double-checked locking: the volatile field lets the unsynchronized first check see a
            // fully built manager, and the lock ensures only one manager is created.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
    
    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Fails fast if the fragment is attached to a different activity from the one its existing
        // wrapper was built for.
        Preconditions.checkState(
                        wrapper == null
                                || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                        "onAttach called multiple times "
                                + "with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            TipsResultListener injector = (TipsResultListener) generatedComponent();
            injector.onTipsDismissed((TreasureTipsDialog) this);
        }
    }
    
    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }
}
