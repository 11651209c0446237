package app.web;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class BaseWebActivity extends AppCompatActivity implements uk.b_2 {

    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    /**
     * Registering in the constructor makes injection happen as soon as the context becomes
     * available.
     */
    public BaseWebActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final Object r() {
        // Double-checked locking: the volatile field ensures other threads see a fully built
        // manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return componentManager.r();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return sk.a_2.a(
                this, super.getDefaultViewModelProviderFactory());
    }
}
