package app.card

import reward2.CardItem

fun TipsViewModel.setTipsState(cardItem: CardItem) {
    started = false
    // Stored so the next getTipsSuspend passes this item to initialChest.
    this.cardItem = cardItem
    setState { TipsState(cardItem) }
}
