/*
 * Sets the shared last back-press time to now, as the resume and quit updaters do, and yields
 * idle.
 */
package app.calronia

import host.HostViewModel

/**
 * Pause 时间更新器
 */
class PauseTimeUpdater(
    private val hostViewModel: HostViewModel
) : () -> HomeWindowEvent {
    override fun invoke(): HomeWindowEvent {
        hostViewModel.lastBackPressTime = System.currentTimeMillis()
        return HomeWindowEvent.WindowIdle
    }
}
