/*
 * Records the current time as the host view model's last back-press time and reports an idle
 * window.
 */
package app.calronia

import host.HostViewModel

/**
 * Resume 时间更新器
 */
class ResumeTimeUpdater(
    private val hostViewModel: HostViewModel
) : () -> HomeWindowEvent {
    override fun invoke(): HomeWindowEvent {
        hostViewModel.lastBackPressTime = System.currentTimeMillis()
        return HomeWindowEvent.WindowIdle
    }
}
