/*
 * Stores intermediate seek-bar progress as a progress-changed event in the shared tracking state.
 */
package app.video.home

import androidx.lifecycle.viewModelScope
import com.albevo.music.modules.video.impl.ui.flavor.vi.VideoItemViewModel2
import kotlinx.coroutines.launch

fun VideoItemViewModel2.trackingChange(progress: Int) {
    viewModelScope.launch {
        _trackingStatus.value = SeekBarEvent.ProgressChanged(progress)
    }
}
