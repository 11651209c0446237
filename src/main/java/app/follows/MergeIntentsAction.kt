/*
 * Passes each incoming intent unchanged to the fragment's followsViewModel through dispatchIntent.
 */
package app.follows

class MergeIntentsAction(private val fragment: FollowsFragment) {

    suspend operator fun invoke(intent: FollowsIntent) {
        fragment.followsViewModel.dispatchIntent(intent)


    }
}
