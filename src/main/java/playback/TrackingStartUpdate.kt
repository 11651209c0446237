package playback

import app.video.home.SeekBarEvent
import com.albevo.music.modules.video.impl.ui.flavor.vi.VideoItemViewModel2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Launched when the user starts dragging the seek bar: publishes StartTracking with the progress
 * at the touch, on the view model's scope (the start counterpart of app.video.home.stopTracking).
 */
class TrackingStartUpdate(
    private val viewModel: VideoItemViewModel2,
    private val progress: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._trackingStatus.value = SeekBarEvent.StartTracking(progress)
    }
}
