/*
 * Sealed two-state flag, active or inactive, that HomeState wraps.
 */
package app.calronia

/**
 * 主窗口状态
 */
sealed class HostState {

    object HostStateActive : HostState()

    object HostStateInactive : HostState()
}
