package box

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.persist.PersistentManager
import app.tracking2.AnalyticsTracker
import app.ui.view.generateViewId
import app.flow.DateFormats
import com.airbnb.lottie.LottieAnimationView
import com.albevo.music.modules.treasure.impl.`R$drawable`
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import reward2.BoxConfig
import reward2.BoxView
import treasure2.ZenteLor

/**
 * The sidebar treasure box of the task centre: the chest and a countdown label under it. A bound
 * config counts down its duration (from the time the previous box was opened, when that box had
 * the same level); once the countdown ends the box is Paused and a tap opens it.
 */
class TreasureRewardView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs), BoxView {

    /**
     * The scope of the screen that shows the box; the countdown and the open request run in it.
     */
    lateinit var lifecycleScope: CoroutineScope

    /** Receives the config the server sent with the coin when the box was opened. */
    @JvmField
    var boxClickHandler: ((BoxConfig) -> Unit)? = null

    /** Receives the next box config once the opened box has been bound. */
    @JvmField
    var visibilityHandler: ((BoxConfig) -> Unit)? = null

    var countdownState: BoxView.CountdownState = BoxView.CountdownState.Idle.INSTANCE

    private var config: BoxConfig? = null
    private var countdownJob: Job? = null

    private val chestView = LottieAnimationView(context).apply { generateViewId(); setImageResource(`R$drawable`.music_treasure_box) }
    private val countdownText = TextView(context).apply { generateViewId() }

    init {
        addView(chestView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(countdownText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            startToStart = LayoutParams.PARENT_ID
            endToEnd = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
        })
        countdownText.gravity = Gravity.CENTER
        chestView.setOnClickListener(BoxClickListener(chestView, this))
    }

    override fun getBoxConfig(): BoxConfig? = config

    override fun setBoxConfig(config: BoxConfig?) {
        if (config != null) bindConfig(config)
    }

    /**
     * Keeps the config and starts its countdown; a box opened at this level before counts from
     * the stored open time.
     */
    fun bindConfig(config: BoxConfig) {
        this.config = config
        countdownJob?.cancel()
        val store = PersistentManager.InstanceHolder.instance.getPersistent(ZenteLor::class.java)
        val elapsed = Ref.IntRef()
        if (store.getInt("currentBoxLevel", -1) == config.level) {
            val openTime = store.getLong("currentBoxOpenTime", System.currentTimeMillis())
            elapsed.element = ((System.currentTimeMillis() - openTime) / 1000L).toInt()
        }
        if (elapsed.element >= config.duration) {
            render(BoxView.CountdownState.Paused.INSTANCE)
            return
        }
        countdownJob = lifecycleScope.launch {
            countDown(BoxView.CountdownState.Counting(config.duration, elapsed.element), elapsed)
        }
    }

    override fun render(state: BoxView.CountdownState) {
        countdownState = state
        countdownText.text = if (state is BoxView.CountdownState.Counting) {
            DateFormats.timeFormat.format((state.targetSeconds - state.currentSeconds) * 1000L)
        } else {
            ""
        }
    }

    /** The coin of the opened box was sent. */
    fun onCoinSent(config: BoxConfig) {
        boxClickHandler?.invoke(config)
    }

    /** The next box config was bound after an open. */
    fun onOpened(config: BoxConfig) {
        visibilityHandler?.invoke(config)
    }

    /**
     * Opens the box: the request runs on IO, its config is bound and handed on, and a failure
     * goes to handleOpenError.
     */
    fun open() {
        flow { openBox(this) }
            .flowOn(Dispatchers.IO)
            .onEach { collectBoxConfig(it) }
            .catch { handleOpenError(it) }
            .launchIn(lifecycleScope)
    }

    fun trackEvent(elementName: String) {
        AnalyticsTracker.queue.track("element_click", JSONObject().apply {
            put("page_title", "tickTask")
            put("element_name", elementName)
        })
    }
}
