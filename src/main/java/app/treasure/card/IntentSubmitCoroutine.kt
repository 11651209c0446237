/*
 * Hands each TreasureCardAction to the fragment's view model through handleIntent.
 */
package app.treasure.card

class IntentSubmitCoroutine(
    private val fragment: TreasureCardFragment
) {
    suspend operator fun invoke(action: TreasureCardAction) {
        fragment.viewModel.handleIntent(action)
    }
}
