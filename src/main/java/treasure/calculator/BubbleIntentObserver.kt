/*
 * Suspends while passing each intent from BubbleIntent's event flow to the given callback.
 */
package treasure.calculator

internal class BubbleIntentObserver(
    private val block: (BubbleIntent) -> Unit
) {

    suspend fun observe() {
        BubbleIntent.events
            .eventFlow()
            .collect { intent ->
                block(intent)
            }
    }
}
