/*
 * Tracks reward progress for a treasure bubble as codes are reported as accepted or not, and
 * pushes the current bubble to one registered listener. Each new accepted code may start
 * processCountdown, which advances the bubble, asks the repo for progress and, through
 * switchBubble, replaces the bubble with the one the repo returns. The flags isCountingDown,
 * isProcessing and isActive, together with the code sets, decide whether a code counts and whether
 * a reward is ready.
 */
package treasure.calculator

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.trackEvent
import app.bubble.Bubble
import app.bubble.BubbleRepo
import app.bubble.BoxBubble
import app.bubble.CoinBubble
import app.bubble.FinalBubble
import app.bubble.IdleBubble
import app.bubble.RemoteBubbleRepo
import app.bubble.copy
import com.albevo.music.foundation.http.BusinessException
import app.persist.PersistentManager
import app.treasure2.BubbleEventListener
import app.treasure3.TreasureTab
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BubbleViewModel(repo: RemoteBubbleRepo) :
    ViewModel(),
    TreasureView {

    internal val repo: BubbleRepo = repo

    @Volatile
    private var codeAccepted = false

    @Volatile
    internal var isProcessing = false

    @Volatile
    internal var isActive = false

    internal var job: Job? = null
    internal val listeners: ArrayList<(Bubble) -> Unit> = ArrayList()

    internal var bubble: Bubble = IdleBubble.INSTANCE

    @Volatile
    internal var isCountingDown: Boolean = false

    /**
     * Set to the first code that arrives while currentCode is null on a coin bubble;
     * processCountdown does nothing while currentCode still equals it.
     */
    internal var lastCode: String? = null

    @Volatile
    private var currentCode: String? = null

    /**
     * Codes that have already produced progress, or that were accepted on an inactive coin bubble;
     * a code in this set is not rewarded again.
     */
    private val awardedCodes = LinkedHashSet<String>()
    /**
     * Codes seen at least once; only a code's first appearance re-enables a box bubble.
     */
    private val usedCodes = LinkedHashSet<String>()

    internal var isReleased = false

    /**
     * Holds the code received before the bubble left IdleBubble, or null if that code was not
     * accepted.
     */
    internal var pendingCode: String? = null

    var enabled: Boolean = true

    override fun updateVideoLike(code: String, accepted: Boolean) {
        // A completed FinalBubble or a disabled model ignores every call.
        if (isFinished() || !enabled) return

        if (bubble is IdleBubble) {
            // 没初始化前暂存code
            pendingCode = if (accepted) code else null
            return
        } else {
            if (bubble is CoinBubble && !isActive && accepted) {
                awardedCodes += code
            }
            codeAccepted = accepted
            if (accepted && currentCode != code) {
                // Progress runs only when no countdown is pending and the bubble is not a
                // completed final one; dispatchBubble is the callback, so listeners see the bubble
                // once it advances.
                if (isCountingDown.not() && isFinished().not()) {
                    isActive = false
                    if (!isActive && !isReleased) {
                        viewModelScope.launch {
                            processCountdown { dispatchBubble() }
                        }
                    }
                }

                if (currentCode == null) {
                    val newBubble = bubble
                    if (newBubble is CoinBubble) {
                        lastCode = code
                        listeners.forEach {
                            it.invoke(newBubble.copy(forceCountTips = true))
                        }
                    }
                }
                (bubble as? CoinBubble)?.let { newBubble ->
                    if (newBubble.isCompleted.not() &&
                        currentCode != null &&
                        currentCode != lastCode &&
                        currentCode !in awardedCodes &&
                        code !in awardedCodes
                    ) {
                        // currentCode is still the previous code here, so the tick reset applies
                        // only when switching away from a code that was neither the first one nor
                        // already rewarded.
                        newBubble.remainingTicks = newBubble.currentCount * newBubble.unitDuration
                        // The persisted flag makes the duration tip reach listeners once across
                        // sessions.
                        if (!PersistentManager.InstanceHolder.instance.getPersistent(TreasureTab::class.java).getBool("durationCountTipped", false)) {
                            PersistentManager.InstanceHolder.instance.getPersistent(TreasureTab::class.java).putBool("durationCountTipped", true)
                            listeners.forEach {
                                it.invoke(newBubble.copy(withDurationTips = true))
                            }
                        }
                    }
                }

                if (usedCodes.add(code)) {
                    setLoading(false)

                    (bubble as? BoxBubble)?.let { box ->
                        box.enabled = true
                        box.sessionCount = 0
                    }
                }
                // Recording the code last means the checks above compare against the previous
                // code.
                currentCode = code
            }
            isRewardReady()
        }
    }

    var isVisible = true

    override fun setLoading(loading: Boolean) {
        // The value is also read by dispatchBubble, which copies it to showOpenIt before each
        // dispatch.
        isVisible = loading
        (bubble as? BoxBubble)?.let { box ->
            box.showOpenIt = isVisible
        }
    }

    override fun showReward(listener: BubbleEventListener) {
        // Only one listener is kept; each call replaces the previous one.
        listeners.clear()
        @Suppress("UNCHECKED_CAST")
        listeners.add(listener as (Bubble) -> Unit)
    }

    override fun dismiss() {
        isActive = false
        isCountingDown = false
        setLoading(false)
        isProcessing = false
        job?.cancel(null)
        job = null

        // isActive was just cleared, so this restarts unless the model has been released.
        if (!isActive && !isReleased) {
            viewModelScope.launch {
                CalculatorStarter(this@BubbleViewModel).start()
            }
        }
    }

    internal fun isFinished(): Boolean {
        return bubble is FinalBubble && (bubble as FinalBubble).isCompleted
    }

    internal fun isRewardReady(): Boolean {
        val unAwarded = when (bubble) {
            is CoinBubble -> {
                currentCode !in awardedCodes
            }

            is BoxBubble -> {
                (bubble as BoxBubble).enabled
            }

            else -> false
        }
        // Example: a coin bubble with an accepted, unrewarded current code is ready only if
        // isActive is true and no progress request is running.
        return isActive && codeAccepted && !isProcessing && unAwarded
    }

    internal fun dispatchBubble() {
        listeners.joinToString { it.toString() }
        if (bubble !is IdleBubble) {
            listeners.forEach {
                if (bubble is BoxBubble) {
                    (bubble as BoxBubble).showOpenIt = isVisible
                }
                bubble.toString()
                it.invoke(bubble)
            }
        }
    }

    /**
     * Marks the current bubble completed, lets job report it, then installs newBubble; a
     * FinalBubble is installed at once and an equal id changes nothing.
     */
    suspend fun switchBubble(taskProgress: Int, newBubble: Bubble, job: suspend () -> Unit) {
        if (newBubble is FinalBubble) {
            isCountingDown = newBubble.isCompleted.not()
            bubble = newBubble
            job.invoke()
            return
        }
        if (bubble.id == newBubble.id) {
            newBubble.toString()
            return
        }
        bubble = when (val bubble = bubble) {
            is CoinBubble -> {
                bubble.copy(reward = taskProgress, completed = true, currentCount = bubble.totalCount)
                    .apply {
                        dirty = true
                    }
            }

            is BoxBubble -> {
                bubble.copy(completed = true)
            }

            is FinalBubble -> {
                // A FinalBubble never reaches this point because of the early return above, so
                // being here means the state is invalid.
                error("final bubble is completed!")
            }

            else -> {
                error("$bubble is invalid bubble")
            }
        }

        if (bubble is BoxBubble) {
            // A finished box shows its open prompt while job reports the completed state.
            setLoading(true)
        }

        job.invoke()

        if (bubble is CoinBubble) {
            // Keeps the completed coin bubble in place for two seconds before the next one
            // replaces it.
            delay(2000)
        }
        val needExpire = bubble is BoxBubble && newBubble is BoxBubble

        bubble = newBubble

        // A box that follows a box starts disabled until updateVideoLike sees a new code.
        if (needExpire) {
            (newBubble as? BoxBubble)?.enabled = false
        }
    }

    suspend fun processCountdown(reachProgressFinish: suspend () -> Unit) {
        // The first code on a coin bubble does not count toward progress.
        if (currentCode == lastCode) return
        if (!bubble.advance()) return

        currentCode?.let {
            awardedCodes += it
        }

        // Blocks isRewardReady while the callback and the progress request run.
        isProcessing = true

        reachProgressFinish.invoke()

        // Example: currentCount 5 and totalCount 5 make this true, so both tracking events are
        // sent with type "coin" or "box".
        val rewardFinished = bubble.currentCount == bubble.totalCount
        val type = if (bubble is CoinBubble) "coin" else "box"
        // 先调用「请求宝箱」打点
        if (rewardFinished) {
            "requestTreasureReward".trackEvent(type)
        }
        // On failure the countdown flag is cleared so the next new code can start again; the
        // tracked detail reads "1001@msg" for a BusinessException with codeNum 1001 and "-1@msg"
        // for any other error.
        repo.updateProgress().onFailure {
            isCountingDown = false
            Log.e("BubbleCalculator", "processCountDown error: ${it.message}")
            if (rewardFinished) {
                "requestTreasureRewardCallback".trackEvent(
                    type,
                    (((it as? BusinessException)?.codeNum ?: -1).toString() + "@" + it.message)
                )
            }
        }.getOrNull()?.let { (progress, nextBubble) ->
            switchBubble(progress, nextBubble, reachProgressFinish)
        }
        // Cleared only after the optional bubble switch, including its two-second coin delay.
        isProcessing = false
    }
}
