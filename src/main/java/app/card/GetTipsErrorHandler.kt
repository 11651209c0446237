package app.card

internal fun TipsViewModel.getTipsErrorHandler(it: Throwable) {
    // Cleared on failure as well, matching the success path in setTipsState.
    started = false
    setEffect {
        TipsEffect.GetError(it)
    }
}
