/*
 * Records that the user released the seek bar, storing the final progress as a stop-tracking
 * event.
 */
package app.video.home

import androidx.lifecycle.viewModelScope
import com.albevo.music.modules.video.impl.ui.flavor.vi.VideoItemViewModel2
import kotlinx.coroutines.launch

fun VideoItemViewModel2.stopTracking(progress: Int) {
    viewModelScope.launch {
        _trackingStatus.value = SeekBarEvent.StopTracking(progress)
    }
}
