/*
 * Publishes the player's current position into the view model's position state from a launched
 * coroutine.
 */
package app.video.home

import androidx.lifecycle.viewModelScope
import com.albevo.music.modules.video.impl.ui.flavor.vi.VideoItemViewModel2
import kotlinx.coroutines.launch

fun VideoItemViewModel2.progressBarChangedFromPlayer(progress: Int) {
    viewModelScope.launch {
        _currentPosition.value = progress
    }
}
