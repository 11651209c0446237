/*
 * Sets the shared toggle status to inactive; togglePlaySecond sets the same state to pending
 * instead.
 */
package app.video.home

import androidx.lifecycle.viewModelScope
import com.albevo.music.modules.video.impl.ui.flavor.vi.VideoItemViewModel2
import kotlinx.coroutines.launch

fun VideoItemViewModel2.togglePlayFirst() {
    viewModelScope.launch {
        _toggleStatus.value = ToggleStatus.Inactive.INSTANCE
    }
}
