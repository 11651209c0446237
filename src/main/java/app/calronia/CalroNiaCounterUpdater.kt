/*
 * When invoked, counts one more showing of the quit window for the current user, stamps when it
 * happened, and returns the event that carries the window's data.
 */
package app.calronia

import host.HostViewModel
import app.config3.QuitWindowData

import app.persist.PersistentManager

import cache.AppUtils

import settings.UserStateConfig

/**
 * 退出广告计数器更新器
 */
class CalroNiaCounterUpdater(
    private val hostViewModel: HostViewModel,
    private val quitWindowData: QuitWindowData
) : () -> HomeWindowEvent {
    override fun invoke(): HomeWindowEvent {
        val currentTimes = hostViewModel.getCalroNiaTodayShowTimes()
        val persistentManager = PersistentManager.InstanceHolder.instance
        // Keys carry the user id as a prefix: with user 42 and a count of 3 today, key
        // 42_calroNiaTodayShowTimes becomes 4.
        persistentManager.getPersistent(UserStateConfig::class.java)
            .putInt(AppUtils.getUserId() + "_calroNiaTodayShowTimes", currentTimes + 1)
        persistentManager.getPersistent(UserStateConfig::class.java)
            .putLong(AppUtils.getUserId() + "_calroNiaLastShowTime", System.currentTimeMillis())
        return HomeWindowEvent.CalroNia(quitWindowData)
    }
}
