/*
 * Overwrites the host view model's last back-press time with the current clock and yields an idle
 * window event.
 */
package app.calronia

import host.HostViewModel

/**
 * 退出广告时间更新器
 */
class CalroNiaTimeUpdater(
    private val hostViewModel: HostViewModel
) : () -> HomeWindowEvent {
    override fun invoke(): HomeWindowEvent {
        hostViewModel.lastBackPressTime = System.currentTimeMillis()
        return HomeWindowEvent.WindowIdle
    }
}
