/*
 * Forwards every profile video event to the fragment's models as a dispatched intent.
 */
package app.profile.ads

class MergeIntentsAction(private val fragment: ProfileVideoFragment) : suspend (ProfileVideoEvent) -> Unit {
    override suspend fun invoke(event: ProfileVideoEvent) {
        fragment.models.dispatchIntent(event)
    }
}
