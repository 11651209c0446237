package app.calronia

import calvivel.WindowModel

import app.config3.QuitWindowData

import dialog.MviEffect

/**
 * Home窗口事件
 */
sealed class HomeWindowEvent : MviEffect {

    object WindowIdle : HomeWindowEvent()

    data class ShowHomeWindowSuccess(
        val windowModel: WindowModel
    ) : HomeWindowEvent()

    /**
     * Emitted by CalroNiaCounterUpdater only after it has stored the new show count and time.
     */
    data class CalroNia(
        val quitWindowData: QuitWindowData
    ) : HomeWindowEvent()


    /**
     * 窗口退出
     */
    object WindowHidden : HomeWindowEvent()

}
