package intent

import dialog.MVIIntent

/**
 * Intents of the rose reward sheet that carry no data.
 */
sealed interface RewardIntent : MVIIntent {

    /** The viewer confirmed sending the selected count of roses. */
    data object ConfirmReward : RewardIntent
}
