package app.cleaner;

import com.albevo.music.modules.toolcenter.impl.ui.cleaner.CleanerActivity;

/**
 * Injects a CleanerActivity; ContextAvailableListener calls it once per activity.
 */
public interface CleanerInjector {
    void injectActivity(CleanerActivity cleanerActivity);
}
