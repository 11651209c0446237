package tasks

import android.content.Context
import app.di.TrackInitializer
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The process's background initialization, launched once by LaunchActivity.prepareAccount in
 * appcore.AppUtils.getAppScope(): refreshes the advertising id and device properties and starts
 * analytics (TrackInitializer.initialize).
 */
class AppInitTask(
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(TrackInitializer) { scope.initialize(context) }
    }
}
