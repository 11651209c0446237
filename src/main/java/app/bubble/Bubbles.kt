package app.bubble

/**
 * Kotlin form of CoinBubble.copy: every argument defaults to this bubble's value; id,
 * unitDuration and totalCount are always kept.
 */
fun CoinBubble.copy(
    reward: Int = this.reward,
    withDurationTips: Boolean = this.withDurationTips,
    forceCountTips: Boolean = this.forceCountTips,
    completed: Boolean = this.completed,
    currentCount: Int = this.currentCount,
): CoinBubble = CoinBubble.copy(
    this, reward, withDurationTips, forceCountTips, completed, currentCount, 1 or 4 or 0x80
)

/**
 * A copy of this box bubble that differs only in the completed flag.
 */
fun BoxBubble.copy(completed: Boolean = this.completed): BoxBubble =
    BoxBubble(id, reward, unitDuration, completed, currentCount, totalCount, enabled, date, showOpenIt)
