package app.calronia

/**
 * 重置 HostState 的 Reducer
 */
object ResetHostStateReducer : (HomeState) -> HomeState {
    override fun invoke(state: HomeState): HomeState {
        // Ignores the incoming state; any state becomes HostStateInactive.
        return HomeState(HostState.HostStateInactive)
    }
}
