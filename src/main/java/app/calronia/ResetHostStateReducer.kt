/*
 * Ignores its input state and always returns a new inactive HomeState.
 */
package app.calronia

import dialog.MviState

/**
 * 重置 HostState 的 Reducer
 */
object ResetHostStateReducer : (MviState) -> MviState {
    override fun invoke(state: MviState): MviState {
        return HomeState(HostState.HostStateInactive)
    }
}
