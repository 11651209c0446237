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
 * The chest status sent by the server, mapped as s3.AppUtils.toStatus maps it: 1 locked,
 * 2 completed, 3 in progress, 4 (what a missing status falls back to) expired; any other value
 * is rejected there.
 */
fun Int.toStatus(): CardItem.CardState = s3.AppUtils.toStatus(this)
