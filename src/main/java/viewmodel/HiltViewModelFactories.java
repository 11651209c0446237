/*
 * Builds a HiltViewModelFactory for an activity or a fragment. Each path fetches HiltComponents
 * through an entry point resolved on the host, takes the host's arguments as default state, and,
 * when no fallback factory is given, creates a SavedStateViewModelFactory from them. Hilt view
 * model names then go to the Hilt path, everything else to that fallback.
 */
package viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;

import analytics.AppUtils;

import app.di.ServiceFactory;

import com.google.common.collect.ImmutableSet;

import java.util.Set;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public final class HiltViewModelFactories {
    public static HiltViewModelFactory createForActivity(ComponentActivity activity, ViewModelProvider.Factory factory) {
        Bundle bundle;
        HiltComponents components = ((ActivityEntryPoint) AppUtils.resolveComponent(ActivityEntryPoint.class, activity)).getComponents();
        ViewModelProvider.Factory factory2 = factory;
        // An activity started without an intent gets no default arguments rather than failing on
        // getExtras.
        if (activity.getIntent() != null) {
            bundle = activity.getIntent().getExtras();
        } else {
            bundle = null;
        }
        if (factory2 == null) {
            factory2 = new SavedStateViewModelFactory(components.application, activity, bundle);
        }
        return new HiltViewModelFactory(activity, bundle, components.hiltViewModelNames, factory2, components.dependencies);

    }


    public static HiltViewModelFactory createForFragment(Fragment fragment, ViewModelProvider.Factory factory) {
        HiltComponents components = ((FragmentEntryPoint) AppUtils.resolveComponent(FragmentEntryPoint.class, fragment)).getComponents();

        // Fragment arguments may be null; they are passed on unchanged as the default state.
        Bundle bundle = fragment.getArguments();
        if (factory == null) {
            factory = new SavedStateViewModelFactory(components.application, fragment, bundle);
        }
        return new HiltViewModelFactory(fragment, bundle, components.hiltViewModelNames, factory, components.dependencies);
    }

    /**
     * What the factories need from the component: the application for the fallback factory, the
     * set of Hilt view model class names, and the builder for view model components.
     */
    public static final class HiltComponents {
        public final Application application;
        public final Set<String> hiltViewModelNames;
        public final ViewModelComponentBuilder dependencies;
        /**
         * The ImmutableSet and ServiceFactory arguments are stored under their wider declared
         * types, Set and ViewModelComponentBuilder.
         */
        public HiltComponents(Application application, ImmutableSet hiltViewModelNames, ServiceFactory hiltViewModelFactory) {
            this.application = application;
            this.hiltViewModelNames = hiltViewModelNames;
            this.dependencies = hiltViewModelFactory;
        }
    }

    public interface FragmentEntryPoint {
        HiltComponents getComponents();
    }

    public interface ActivityEntryPoint {
        HiltComponents getComponents();
    }
}
