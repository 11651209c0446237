package app.video.fullscreen

import app.galdevel.VideoEvent.RefreshEvent

/** Passes each collected refresh event on to the fragment's view model. */
class StateCollector(private val fragment: VideoFullFragment) {
    /**
     * Forwards each event unchanged; nothing is dropped or merged here.
     */
    suspend fun invoke(value: RefreshEvent) {
        fragment.viewModel.dispatchIntent(value)
    }
}
