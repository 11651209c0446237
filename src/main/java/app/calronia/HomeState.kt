package app.calronia

import dialog.MviState

/**
 * 主窗口状态
 */
data class HomeState(
    val hostState: HostState
) : MviState
