/*
 * Clears started and sends the failure as a GetError effect.
 */
package app.card

internal fun TreasureTipsViewModel.getTipsErrorHandler(it: Throwable) {
    started = false
    sendEffect {
        GetError(it)
    }
}
