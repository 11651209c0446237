/*
 * For each user from upstream, picks the profile action and emits it downstream in upstream order.
 * The choice is made inside the emission. For the fallback branch, a callback flow driven by
 * CheckFollowLoginRoutine is adapted through RedirectIntentFlow, and its first follow action is
 * awaited before anything is emitted.
 */
package profile.other

import profile.other.OtherProfileFragment as ProfileOtherFragment

import app.di.AppHelper
import app.profile.model2.UserData
import app.profile2.ProfileUtilsKt.isInGroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first

/**
 * Resolves each user into the action to dispatch: start, follow, or the result
 * of the follow check flow when the login state is not 1.
 */
class ResolvedIntentFlow(
    private val upstream: Flow<UserData>,
    private val fragment: ProfileOtherFragment
) : Flow<ProfileOtherAction> {

    override suspend fun collect(downstream: FlowCollector<ProfileOtherAction>) {
        val collector = ResolvedIntentCollector<UserData>(downstream, fragment)
        upstream.collect(collector)
    }

    private inner class ResolvedIntentCollector<T>(
        private val downstream: FlowCollector<ProfileOtherAction>,
        private val fragment: ProfileOtherFragment
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            val user = value as UserData
            // The branches are checked in order, so a user in the group gets StartAction even when
            // the login state is 1.
            val action: ProfileOtherAction = when {
                isInGroup(user.uid, fragment.profile) -> ProfileOtherAction.StartAction.INSTANCE
                AppHelper.getLoginState() == 1 -> ProfileOtherAction.FollowAction(user)
                else -> {
                     val checkFlow = callbackFlow { CheckFollowLoginRoutine(fragment, user)(this) }
                     val redirected = RedirectIntentFlow(checkFlow)
                     // first() suspends this emission until the routine sends a user, then cancels
                     // the callback flow. If the flow closes without sending,
                     // NoSuchElementException reaches the collector.
                     redirected.first()
                }
            }
            downstream.emit(action)
        }
    }
}
