/*
 * Clears started, stores the card and reduces state to CardState.
 */
package app.card

import reward2.CardItem

fun TreasureTipsViewModel.setTipsState(cardItem: CardItem) {
    started = false
    this.cardItem = cardItem
    reduceState { CardState(cardItem) }
}
