/*
 * Declares the injection entry point for a BoosterActivity, which BoosterContextListener reaches
 * through the activity's generated component.
 */
package booster;

import com.albevo.music.modules.toolcenter.impl.ui.BoosterActivity;

public interface BoosterInjector {
    void inject(BoosterActivity boosterActivity);
}
