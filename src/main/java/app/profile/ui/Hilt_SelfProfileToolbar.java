/*
 * A toolbar base class that injects its subclass's dependencies during construction. The
 * constructor asks the lazily built component manager for the component, casts it to the entry
 * point and injects this view. The injected flag limits injection to one pass per instance.
 */
package app.profile.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.albevo.music.modules.profile.ui.widget.toolbar.SelfProfileToolbar;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

/** Generated base class: implements GeneratedComponentOwner and injects configured dependencies.*/
public abstract class Hilt_SelfProfileToolbar extends Toolbar
        implements GeneratedComponentManager {
    public ViewComponentManager componentManager;
    public boolean injected;

    public Hilt_SelfProfileToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Injection runs inside the superclass constructor chain, before any constructor code of
        // the subclass.
        if (!injected) {
            injected = true;
            ((SelfProfileToolbarEntryPoint) generatedComponent()).inject((SelfProfileToolbar) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // The component manager is created on the first call and cached, so later calls reuse the
        // same manager.
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager.generatedComponent();
    }
}
