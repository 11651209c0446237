/*
 * Gives the fragment a Hilt-wrapped context and runs field injection once on attach. Both onAttach
 * overloads create the wrapper lazily and call inject, and the injected flag makes any repeat a
 * no-op. getContext and the layout inflater then hand out the wrapped context, so views and
 * lookups see the fragment's component. inject casts this to HomeVideoFragment, so only that
 * subclass can use it.
 */
package app.video.channel;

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

import app.video.coroutines.BaseVideoFragment;

public abstract class HiltBaseFragment extends BaseVideoFragment {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextReady;
    public boolean injected = false;

    private void initChannelContextWrapper() {
        if (contextWrapper == null) {
            Context parent = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(parent, this);
            // Records whether the flag is enabled for this context; getContext uses it to keep
            // returning the wrapper even when the base fragment reports no context.
            contextReady = FragmentContextFlag.isEnabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            HomeFragmentInjector injector = ((HomeFragmentInjector) generatedComponent());
            injector.injectHomeVideoFragment(((HomeVideoFragment) this));
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the flag is off; otherwise the
        // wrapper is built on demand and returned.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initChannelContextWrapper();
        return contextWrapper;
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initChannelContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into a wrapper so that views inflated by this fragment get the
        // fragment-scoped context.
        return layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @MainThread
    @CallSuper
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Throws if a wrapper already exists from a different activity, because the wrapper and
        // the injected fields are tied to the first activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initChannelContextWrapper();
        inject();
    }
}
