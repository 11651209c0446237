/*
 * Two-way view model factory: a class whose name is in the Hilt set is built by the saved-state
 * Hilt factory, any other by the delegate. The Hilt half is created here from the owner and
 * default arguments; the delegate is supplied ready-made.
 */
package viewmodel;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import com.google.common.collect.ImmutableMap;

import java.util.Set;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public final class HiltViewModelFactory implements ViewModelProvider.Factory {
    public final ViewModelProvider.Factory delegateFactory;
    public final Set<String> hiltViewModelNames;
    public final HiltSavedStateFactory savedStateFactory;
    public HiltViewModelFactory(@NonNull SavedStateRegistryOwner owner, @Nullable Bundle bundle, @NonNull Set<String> hiltViewModelNames, @NonNull ViewModelProvider.Factory delegateFactory, @NonNull ViewModelComponentBuilder hiltViewModelFactory) {
        this.hiltViewModelNames = hiltViewModelNames;
        this.delegateFactory = delegateFactory;
        this.savedStateFactory = new HiltSavedStateFactory(owner, bundle, hiltViewModelFactory);
    }

    @Override
    @NonNull
    public final <T extends ViewModel> T create(@NonNull Class<T> cls) {
        // Membership is tested by fully qualified class name, matching the keys of the Hilt view
        // model map.
        if (this.hiltViewModelNames.contains(cls.getName())) {
            return this.savedStateFactory.create(cls);
        }
        return this.delegateFactory.create(cls);
    }

    /**
     * Entry point through which a view model component exposes its map from class name to
     * provider.
     */
    public interface ViewModelMapEntryPoint {
        ImmutableMap getViewModelMap();
    }
}
