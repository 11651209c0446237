/*
 * Supplies the ViewModelProvider.Factory for the delete dialog's view model lookup. It invokes the
 * owner producer, which returns the dialog's parent fragment, and uses that owner's default
 * factory. If the owner offers no factory, it falls back to the dialog fragment's own default
 * factory.
 */
package ui.video.share;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import ui.dialog.MusicGuidelinesDialog;

public final class FactoryProducer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 ownerProducer;
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        Object object = this.ownerProducer.invoke();
        // An owner that does not implement HasDefaultViewModelProviderFactory gives null here,
        // which leads to the fallback below.
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = object instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) object : null;
        ViewModelProvider.Factory factory = hasDefaultViewModelProviderFactory == null ? null : hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
        // Fall back to the fragment's own factory.
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        return factory;
    }

    public FactoryProducer(ParentFragmentProducer ownerProducer, MusicGuidelinesDialog fragment) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }
}
