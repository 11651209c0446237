package coldstart

/** Whether the home window of this process's cold start is still to be requested: true until HostActivity's first request. */
object LaunchState {
	@JvmField
	var isColdLaunch = true
}
