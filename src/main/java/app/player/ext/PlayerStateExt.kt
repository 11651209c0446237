package app.player.ext

import app.player.PlayerState
import com.albevo.music.foundation.http.BusinessException

/** True while the player is prepared and playing (state 2). */
fun PlayerState.isActive(): Boolean = this is PlayerState.PreparedState && state == 2

/** The code of the failure that moved the player to ErrorState, 0 in any other state. */
fun PlayerState.errorCode(): Int =
    ((this as? PlayerState.ErrorState)?.throwable as? BusinessException)?.code ?: 0

/** A copy of this prepared state with the named fields replaced. */
fun PlayerState.PreparedState.copy(
    groupIndex: Int = this.groupIndex,
    itemIndex: Int = this.itemIndex,
    state: Int = this.state,
    seeking: Boolean = this.seeking,
    pausedMills: Long = this.pausedMills,
    manualPaused: Boolean = this.manualPaused,
    progress: Int = this.progress,
    buffering: Boolean = this.buffering,
    startPlayTime: Long = this.startPlayTime,
): PlayerState.PreparedState = PlayerState.PreparedState(
    groupIndex, itemIndex, state, seeking, pausedMills, manualPaused, progress, buffering, startPlayTime
)
