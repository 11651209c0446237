/*
 * Adds injection plumbing to the video detail fragment: it wraps the fragment's context, gives
 * layout inflation a wrapped context and injects the fragment on attach. Both onAttach overloads
 * create the wrapper before calling inject, and the injected flag means injection happens at most
 * once per instance.
 */
package app.video.overlay;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.internal.Preconditions;
import app.fragment.FragmentContextFlag;
import app.video.coroutines.BaseVideoFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltBaseFragment extends BaseVideoFragment {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextRequiresWrapper;
    /**
     * Set before injecting, so a repeated attach does not inject again.
     */
    public boolean injected = false;

    /**
     * Creates the wrapper only on the first call and reads the context flag at the same moment, so
     * both stay fixed for the fragment's life.
     */
    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            this.contextRequiresWrapper = FragmentContextFlag.isEnabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // Casts itself to VideoDetailFragment, so only that subclass can be injected here.
        if (!this.injected) {
            this.injected = true;
            ((VideoDetailInjector) this.generatedComponent()).injectVideoDetailFragment((VideoDetailFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // While detached with the flag off, returns no context instead of building a wrapper
        // around a null base context.
        if (super.getContext() == null && !this.contextRequiresWrapper) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    @MainThread
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Fails if a wrapper already exists but belongs to a different activity, which means the
        // fragment was reattached elsewhere.
        Preconditions.checkState(fragmentContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.inject();
    }
}
