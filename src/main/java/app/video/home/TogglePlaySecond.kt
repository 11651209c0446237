/*
 * Sets the shared toggle status to pending; togglePlayFirst writes inactive to the same state.
 */
package app.video.home

import androidx.lifecycle.viewModelScope
import com.albevo.music.modules.video.impl.ui.flavor.vi.VideoItemViewModel2
import kotlinx.coroutines.launch

fun VideoItemViewModel2.togglePlaySecond() {
    viewModelScope.launch {
        _toggleStatus.value = ToggleStatus.Pending.INSTANCE
    }
}
