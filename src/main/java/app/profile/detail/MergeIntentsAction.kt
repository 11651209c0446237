/*
 * Passes each ProfileIntent unchanged to the fragment's view model through dispatchIntent.
 */
package app.profile.detail

import profiledetail.ProfileDetailFragment

class MergeIntentsAction(
    private val fragment: ProfileDetailFragment,
) : suspend (ProfileIntent) -> Unit {

    override suspend operator fun invoke(intent: ProfileIntent) {
        fragment.viewModel.dispatchIntent(intent)
    }
}
