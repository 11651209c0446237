package reward2

/**
 * Kotlin form of CardItem.copy: every argument defaults to this item's value. id, type, coin,
 * trackChannel and times are always kept (mode 647 of the Java copy).
 */
fun CardItem.copy(
    countDown: Int? = this.countDown,
    currentDay: Int? = this.currentDay,
    totalDay: Int? = this.totalDay,
    state: CardItem.CardState = this.state,
    currentRounds: Int = this.currentRounds,
    currentTimes: Int = this.currentTimes,
    openAllTips: String = this.openAllTips,
    currentRoundRemainTimes: Int = this.currentRoundRemainTimes,
): CardItem = CardItem.copy(
    this, countDown, currentDay, totalDay, state, currentRounds, currentTimes, openAllTips,
    currentRoundRemainTimes, 647
)

/**
 * The chest status sent by the server, read in the order CardState declares its states: 1 locked,
 * 2 in progress, 3 completed; 4 (what a missing status falls back to) and any other value expired.
 */
fun Int.toStatus(): CardItem.CardState = when (this) {
    1 -> CardItem.CardState.Locked.INSTANCE
    2 -> CardItem.CardState.InProgress.INSTANCE
    3 -> CardItem.CardState.Completed.INSTANCE
    else -> CardItem.CardState.Expired.INSTANCE
}
