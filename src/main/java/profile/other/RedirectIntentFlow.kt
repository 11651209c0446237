package profile.other

import app.profile.model2.UserData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps every upstream user into a [ProfileOtherAction.FollowAction].
 */
class RedirectIntentFlow(val upstream: Flow<UserData>) : Flow<ProfileOtherAction.FollowAction> {
    /**
     * Downstream cancellation, such as by first(), also stops the upstream collection.
     */
    override suspend fun collect(downstream: FlowCollector<ProfileOtherAction.FollowAction>) {
        val c = RedirectIntentCollector<UserData>(downstream)
        upstream.collect(c)
    }

    private inner class RedirectIntentCollector<T>(
        private val downstream: FlowCollector<ProfileOtherAction.FollowAction>
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The cast holds because this collector only receives values from a Flow<UserData>.
            val h = value as UserData
            val b = ProfileOtherAction.FollowAction(h)
            // Every user yields its own FollowAction, and none is filtered out.
            downstream.emit(b)
        }
    }
}
