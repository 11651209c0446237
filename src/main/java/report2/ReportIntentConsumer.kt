/*
 * Forwards each report intent, unchanged, to the fragment's view model for dispatch.
 */
package report2

class ReportIntentConsumer(
    private val fragment: ReportUserFragment
) {
    suspend fun consume(intent: ReportIntent) {
        fragment.viewModel.dispatchIntent(intent)
    }
}
