/*
 * Turns a flow of users into follow actions one for one, collecting upstream only when this flow
 * is collected and emitting each action from inside the upstream emission.
 */
package profile.other

import app.profile.model2.UserData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps every upstream user into a [ProfileOtherAction.FollowAction].
 */
class RedirectIntentFlow(val upstream: Flow<UserData>) : Flow<ProfileOtherAction.FollowAction> {
    override suspend fun collect(downstream: FlowCollector<ProfileOtherAction.FollowAction>) {
        val collector = RedirectIntentCollector<UserData>(downstream)
        upstream.collect(collector)
    }

    private inner class RedirectIntentCollector<T>(
        private val downstream: FlowCollector<ProfileOtherAction.FollowAction>
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The cast cannot fail here, because collect builds this collector only with T as
            // UserData.
            val user = value as UserData
            val action = ProfileOtherAction.FollowAction(user)
            downstream.emit(action)
        }
    }
}
