/*
 * Adds Hilt-style injection to a video fragment. The fragment's context and layout inflater are
 * wrapped in FragmentContextWrapper instances, and a generated component injects the fragment once
 * on attach. Both onAttach overloads create the wrapper before inject. The injected9 flag makes
 * the second overload's call a no-op. getContext returns the wrapper rather than the raw base
 * context.
 */
package app.video.follow;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.video.coroutines.BaseVideoFragment;

public abstract class InjectableVideoFragment extends BaseVideoFragment {
    public ViewComponentManager.FragmentContextWrapper contextWrapper8;
    public boolean contextReady;
    /**
     * Guards inject so that the member injection runs at most once per instance, even though both
     * onAttach overloads call it.
     */
    public boolean injected9 = false;

    private void ensureContextWrapper() {
        if (this.contextWrapper8 == null) {
            // The wrapper is created only once, so it stays bound to the first base context it
            // saw.
            ViewComponentManager.FragmentContextWrapper wrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapper8 = wrapper;
            // Records whether the get-context fix is disabled. When it is, getContext keeps
            // returning the wrapper even after the base context is gone.
            this.contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!this.injected9) {
            this.injected9 = true;
            super.inject();
            // The downcast requires the instance to actually be a VideoTabFragment; any other
            // subclass would fail here with ClassCastException.
            VideoTabInjector injector = (VideoTabInjector)this.generatedComponent();
            injector.inject((VideoTabFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the fix is enabled. Otherwise it
        // returns the existing wrapper, creating one if needed.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper8;
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see a context wrapped for this fragment instead of
        // the plain activity context.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if the fragment is reattached to a different activity than the one its existing
        // wrapper was built from.
        dagger.hilt.internal.Preconditions.checkState(this.contextWrapper8 == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(this.contextWrapper8) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.inject();
    }
}
