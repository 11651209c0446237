/*
 * Gives video fragments Hilt support. It wraps the host context in a Hilt fragment context, clones
 * the layout inflater onto a wrapper, and injects the fragment through the generated component's
 * VideoFragmentCallback. Both onAttach overloads set up the wrapper before they call inject, so
 * dependencies are in place once attach returns.
 */
package app.video.coroutines;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltAbstractFragment extends BaseVideoFragment {
    public ViewComponentManager.FragmentContextWrapper listContextWrapper;
    public boolean listHasBaseContext;
    /**
     * Guards inject: the first call dispatches, and later calls, such as one from the other
     * onAttach overload, do nothing.
     */
    public boolean listInjected = false;

    private void initListContextWrapper() {
        if (this.listContextWrapper == null) {
            this.listContextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // When the flag reports the fix disabled, getContext keeps returning the wrapper even
            // after the host context is gone.
            this.listHasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // app.video.coroutines.HiltBaseFragment
    public final void inject() {
        if (!this.listInjected) {
            // The flag is set before dispatching, so a call made again during injection does not
            // inject twice; the cast below requires this object to be a VideoFragment at runtime.
            this.listInjected = true;
            ((VideoFragmentCallback) generatedComponent()).dispatch((VideoFragment) this);
        }
    }

    @Override // app.video.coroutines.HiltBaseFragment
    public final Context getContext() {
        if (super.getContext() == null && !this.listHasBaseContext) {
            return null;
        }
        initListContextWrapper();
        return this.listContextWrapper;
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initListContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.listContextWrapper;
        // Throws an IllegalStateException when an existing wrapper belongs to a different activity
        // than the one now attaching.
        dagger.hilt.internal.Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initListContextWrapper();
        inject();
    }
}
