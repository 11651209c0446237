/*
 * Closed set of MVI intents: four lifecycle-named signals, a window request carrying a cold-start
 * string, a refresh, and a server ping with a default stage.
 */
package app.calronia

import dialog.MVIIntent

/**
 * 主窗口事件
 */
sealed class HomeEvent : MVIIntent {
    object StartEvent: HomeEvent()

    object StopEvent: HomeEvent()

    object ResumeEvent: HomeEvent()

    object PauseEvent: HomeEvent()

    data class RequestHomeWindow( val isColdStart : String): HomeEvent()

    object RefreshEvent : HomeEvent()


    /**
     * 向服务器Ping
     */
    data class PingServer (val stage: String = "pingBtSuccessTickFailed") : HomeEvent()


}
