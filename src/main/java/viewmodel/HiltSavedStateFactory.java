/*
 * Saved-state view model factory that builds Hilt-annotated view models. For each request it
 * creates a new view model component from the stored dependencies, looks up the requested class's
 * name in that component's view model map, and calls the matching provider. A class missing from
 * the map ends in an IllegalStateException naming it.
 */
package viewmodel;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import analytics.AppUtils;

import app.di.ServiceFactory;
import app.di.ViewModelFactoryImpl;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import javax.inject.Provider;

public final class HiltSavedStateFactory extends AbstractSavedStateViewModelFactory {

    public final ViewModelComponentBuilder dependencies;

    @NonNull
    @Override
    public final <T extends ViewModel> T create(@NonNull String key, @NonNull Class<T> modelClass,
                                            @NonNull SavedStateHandle handle) {

        // The stored builder must actually be a ServiceFactory; any other
        // ViewModelComponentBuilder fails this cast.
        ServiceFactory factory = (ServiceFactory) dependencies;
        // A fresh view model component supplies the map of annotated view models
        ViewModelFactoryImpl viewModelComponent = new ViewModelFactoryImpl(factory.rootComponent, factory.parentComponent);
        // Map keys are class names, so the lookup uses modelClass.getName() rather than the Class
        // object.
        Provider supplier = (Provider) ((HiltViewModelFactory.ViewModelMapEntryPoint)
                AppUtils.resolveComponent(HiltViewModelFactory.ViewModelMapEntryPoint.class, viewModelComponent))
                .getViewModelMap().get(modelClass.getName());
        if (supplier == null) {
            throw new IllegalStateException(
                    "Expected the @HiltViewModel-annotated class '" + modelClass.getName()
                            + "' to be available in the multi-binding of @HiltViewModelMap but none was found.");
        }
        // The cast is unchecked; it holds because the provider was found under T's own class name.
        return (T) supplier.get();
    }

    public HiltSavedStateFactory(@NonNull SavedStateRegistryOwner owner, @Nullable Bundle defaultArgs,
                          @NonNull ViewModelComponentBuilder dependencies) {
        super(owner, defaultArgs);
        this.dependencies = dependencies;
    }
}
