/*
 * Accepts the reward response and does nothing with it.
 */
package app.galdevel

internal class ExtraSendRewardCollector {
    suspend operator fun invoke(value: Any?) {}
}
