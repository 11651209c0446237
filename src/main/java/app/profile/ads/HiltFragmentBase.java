/*
 * Gives a fragment Hilt injection. A lazily created component manager supplies the generated
 * component. The first attach wraps the host context in a Hilt context wrapper and injects the
 * fragment. After that, getContext, layout inflation and the default ViewModel factory all go
 * through Hilt. Injection casts the generated component to ComponentInjector and this fragment to
 * ProfileVideoFragment, so a subclass of any other type fails with ClassCastException on attach.
 */
package app.profile.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dialog.MviFragment;

public abstract class HiltFragmentBase extends MviFragment implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully built manager
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * 缓存 getContext() 修复开关：为 true 时片段分离后 {@link #getContext()} 仍返回包装的上下文。
     */
    public boolean hasHiltContext;
    /**
     * Set before injecting, so the two onAttach overloads inject once per instance. AndroidX calls
     * onAttach(Activity) from inside onAttach(Context) when there is a host activity; whichever
     * reaches this flag first injects and the other returns.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the first caller creates the manager under componentLock, and
        // later callers skip the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // 被保留的片段可能附加到另一个 Activity，此时已有的上下文包装器不再可用
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        // Runs after super.onAttach, so super.getContext() is non-null when the wrapper is built.
        initContextWrapper();
        if(injected) return;
        injected=true;
        ((ComponentInjector) generatedComponent()).inject((ProfileVideoFragment) this);
    }

    @Override
    public final Context getContext() {
        // Before attach, or after detach when hasHiltContext is false, this returns null as a
        // plain fragment would. Otherwise the wrapper is created if missing and returned.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if(injected) return;
        injected=true;
        ((ComponentInjector) generatedComponent()).inject((ProfileVideoFragment) this);
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Built only once, so later attaches reuse it. That reuse is why onAttach(Activity)
            // first checks that the wrapper still belongs to the same activity.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a Hilt context wrapper, so views inflated by this fragment see
        // the fragment's Hilt context.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // Wraps the default factory so that Hilt view models obtained through this fragment get
        // their injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
    }
}
