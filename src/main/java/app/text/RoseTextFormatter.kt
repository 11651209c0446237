package app.text

import app.flow.AppContext
import com.albevo.music.modules.rose.impl.`R$string`
import reward.RewardData

/** Texts of the rose reward sheet (reward/RewardFragment). */
object RoseTextFormatter {

    /**
     * The sheet footer: "my balance" with the balance, followed by "get more" while the balance
     * covers the selected count, or by "insufficient" when it does not (no selection needs 0).
     */
    fun formatRewardSummary(data: RewardData): CharSequence {
        val context = AppContext.appContext
        val balance = formatNumber(data.balance.toLong())
        val enough = data.balance >= (data.selectedRewardCount?.count ?: 0)
        val tail = context.getString(
            if (enough) `R$string`.music_rose_reward_get_more else `R$string`.music_rose_reward_insufficient
        )
        return context.getString(`R$string`.music_rose_reward_my_balance, balance) + " " + tail
    }

    /** The watch-ad button text with the count of roses one ad gives. */
    fun formatWatchAdCount(count: Int): CharSequence =
        AppContext.appContext.getString(`R$string`.music_rose_watch_ad_btn, count.toString())
}
