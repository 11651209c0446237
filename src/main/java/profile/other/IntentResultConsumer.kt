/*
 * Forwards each action it is invoked with to the fragment's view model through dispatchIntent.
 */
package profile.other

import profile.other.OtherProfileFragment as ProfileOtherFragment

class IntentResultConsumer(
    private val fragment: ProfileOtherFragment
) {
    suspend operator fun invoke(action: ProfileOtherAction) {
        fragment.viewModel.dispatchIntent(action)
    }
}
