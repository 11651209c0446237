/*
 * Records that the user began dragging the seek bar, storing the progress as a start-tracking
 * event.
 */
package app.video.home

import androidx.lifecycle.viewModelScope
import com.albevo.music.modules.video.impl.ui.flavor.vi.VideoItemViewModel2
import kotlinx.coroutines.launch

fun VideoItemViewModel2.startTracking(progress: Int) {
    viewModelScope.launch {
        _trackingStatus.value = SeekBarEvent.StartTracking(progress)
    }
}
