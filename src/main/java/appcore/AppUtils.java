package appcore;

import kotlinx.coroutines.CoroutineScope;

/**
 * Process-wide start-up state of the launch screen: the background initialization
 * (tasks.AppInitTask) is started once per process, in the application scope.
 */
public final class AppUtils {

    /** Set by LaunchActivity.prepareAccount when it starts tasks.AppInitTask. */
    public static volatile boolean initStarted;

    /** The application-wide scope (cache.AppUtils.APP_SCOPE) that start-up work runs in. */
    public static CoroutineScope getAppScope() {
        return cache.AppUtils.appScope();
    }
}
