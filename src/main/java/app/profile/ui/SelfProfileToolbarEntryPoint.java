package app.profile.ui;

import com.albevo.music.modules.profile.ui.widget.toolbar.SelfProfileToolbar;

/** A Hilt entry point interface used to inject the SelfProfileToolbar dependencies. */
public interface SelfProfileToolbarEntryPoint {
    /**
     * Called once from the Hilt_SelfProfileToolbar constructor, with the toolbar itself.
     */
    void inject(SelfProfileToolbar toolbar);
}
