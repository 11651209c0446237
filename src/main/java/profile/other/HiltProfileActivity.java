package profile.other;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class HiltProfileActivity extends AppCompatActivity implements uk.b_2 {
    /**
     * Volatile so a thread that skips the lock still sees a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltProfileActivity() {
        // Both constructors register the listener, so injection happens whichever one the subclass
        // uses.
        addOnContextAvailableListener(new HiltContextListener(this));
    }

    @Override
    public final Object r() {
        // Double-checked locking: the manager is created once even if several threads call r()
        // first.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return componentManager.r();
    }

    public HiltProfileActivity(int contentLayoutId) {
        super(contentLayoutId);
        addOnContextAvailableListener(new HiltContextListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return sk.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
