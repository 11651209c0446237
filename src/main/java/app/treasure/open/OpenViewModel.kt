/*
 * Drives the chest-opening screen as an MVI view model. Initial and Idle.done start an open, which
 * calls the repository on the IO dispatcher, stores the returned card and reduces state to the
 * remaining count plus the selection. It then either finishes through OnOpenSuccess or first shows
 * an interstitial. TryDouble and TryGetExtra request a video ad through openChest and differ only
 * in the openedAll flag. Failures are sent as effects, not thrown, and btAd and cardItem must be
 * set by Initial before either path runs.
 */
package app.treasure.open

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.ads9.AdRequester
import app.ads9.NavAction
import app.ads9.SectionKind
import app.treasure.repo.OpenChestModel
import app.treasure.repo.ZenteLorRepoImpl
import app.treasure.repo.ZenteLorService
import app.widget.TickStyles
import details.Idle
import dialog.MVIIntent
import dialog.MviEffect
import dialog.MviViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONObject
import reward2.CardItem
import java.lang.ref.WeakReference

class OpenViewModel : MviViewModel<MVIIntent, State, MviEffect>() {
    /**
     * Set by Initial, then replaced by the card each successful open returns; reading it before
     * Initial throws.
     */
    lateinit var cardItem: CardItem

    /**
     * Assigned only in Initial; openAd and openChest use it without a check.
     */
    internal lateinit var btAd: AdRequester

    internal val repository: ZenteLorService by lazy {
        ZenteLorRepoImpl()
    }

    /**
     * Cleared by Initial and recomputed inside each open's state reducer.
     */
    @JvmField internal var selectedIndices: List<Int> = emptyList()

    /**
     * Held weakly so the fragment is not kept alive here; openAd needs it to resolve to a fragment
     * with an activity.
     */
    internal var fragmentRef: WeakReference<Fragment>? = null

    override fun createInitialState(): State {
        return State(
            0,
            ArrayList(),
        )
    }

    override fun handleIntent(intent: MVIIntent) {
        when (intent) {
            is Initial -> {
                cardItem = intent.cardItem
                btAd = intent.btAd
                selectedIndices = emptyList()
                // The selection is cleared and state reset before the first open for the new card.
                @Suppress("UNCHECKED_CAST")
                reduceState(ResetStateUpdater.INSTANCE as State.() -> State)
                open()
            }

            // Repeats an open with whatever cardItem the last open stored.
            Idle.done -> {
                open()
            }

            is TryDouble -> {
                openChest(intent.openChestModel, false)
            }

            is TryGetExtra -> {
                openChest(intent.openChestModel, true)
            }
        }
    }

    fun open() {
        flow {
            // getOrThrow turns a repository failure into an exception, which the catch below sends
            // as an OpenError effect.
            val result = repository.openChest(cardItem).getOrThrow()
            emit(result)
        }.flowOn(Dispatchers.IO).onEach { pair ->
            cardItem = pair.first

            reduceState {
                val count = pair.first.currentRoundRemainTimes
                // The new baseCoins unless already selected, e.g. baseCoins 50 minus [20] gives
                // [50]; the result becomes the new selection.
                selectedIndices = listOf(pair.second.baseCoins).minus(selectedIndices)
                    .toMutableList()
                State(
                    count,
                    selectedIndices,
                )
            }

            val interstitialAdScene = pair.second.interstitialAdScene

            // No interstitial is shown when there is no scene or no opens remain, e.g.
            // currentRoundRemainTimes 0, so OnOpenSuccess runs at once.
            if (interstitialAdScene == null || pair.first.currentRoundRemainTimes <= 0) {
                viewModelScope.launch {
                    return@launch OnOpenSuccess(this@OpenViewModel, pair)()
                }
            } else {
                // A missing group id is passed as an empty string.
                openAd(
                    pair.second.interstitialAdGroupId ?: "",
                    JSONObject().apply {
                        put("adUnitId", pair.second.interstitialAdUnitId)
                        put("scene", pair.second.interstitialAdScene)
                        put("app_position", TickStyles.buildTickKey(pair.first))
                    }
                ) { watched ->
                    watched.onSuccess {
                        viewModelScope.launch {
                            return@launch OnOpenSuccess(this@OpenViewModel, pair)()
                        }
                    }.onFailure { e ->
                        Log.e("OpenViewModel", "interstitial error: ${e.message}")
                        // An ad failure is only logged and then completes the open the same way a
                        // closed ad does.
                        viewModelScope.launch {
                            return@launch OnOpenSuccess(this@OpenViewModel, pair)()
                        }
                    }
                }
            }
        }.catch { e ->
            Log.e("OpenViewModel", "open error: ${e.message}")
            sendEffect {
                OpenError(e)
            }
        }.launchIn(viewModelScope)
    }

    fun openAd(
        groupId: String,
        options: JSONObject,
        block: (Result<Boolean>) -> Unit,
    ) {
        val weakRef = fragmentRef
        val fg   = weakRef?.get()
        // With no live fragment attached to an activity, no ad is requested and block is never
        // called, so OnOpenSuccess does not run for that open.
        if (fg != null && fg.activity != null) {
            val adUnitId = options.getString("adUnitId")
            val scene = options.getString("scene")
            btAd.requestFeedAd(adUnitId, scene, TickStyles.buildTickKey(cardItem)) { result ->
                val ex = result.exceptionOrNull()
                if (ex == null) {
                    val action = result.getOrNull()
                    // Only Close invokes block; Retry, Refresh and Open leave the callback
                    // pending.
                    when (action) {
                        is NavAction.Retry -> {
                            // ignored yet
                        }

                        is NavAction.Refresh -> {
                            // ignored yet
                        }

                        is NavAction.Open -> {
                            // ignored yet
                        }

                        is NavAction.Close -> {
                            block.invoke(Result.success(true))
                        }
                    }
                } else {
                    block.invoke(Result.failure(ex))
                }
            }
        }
    }

    fun openChest(
        openChestModel: OpenChestModel,
        openedAll: Boolean,
    ) {
        // Without a video scene nothing is requested; a missing unit id becomes an empty string.
        val scene = openChestModel.videoAdScene ?: return
        val adUnitId = openChestModel.videoAdUnitId ?: ""

        btAd.requestSplashAd(adUnitId, scene, TickStyles.buildTickKey(cardItem)) { result ->
            when (result.getOrNull()) {
                is SectionKind.Header -> {
                    @Suppress("UNCHECKED_CAST")
                    val handler = OpenChestResultHandler(openChestModel, this, openedAll) as (Result<OpenChestModel>) -> Unit
                    val adResultCollector = WatchAdResultCollector(handler, openChestModel)
                    val catchAdResult = WatchAdErrorHandler(handler)

                    // Watching runs on IO. Each emitted value goes to the result collector and any
                    // throwable goes to the error handler, all within viewModelScope.
                    flow<Unit> { WatchVideoAdFlow(this@OpenViewModel, openChestModel)(this) }
                        .flowOn(Dispatchers.IO)
                        .onEach { adResultCollector(it) }
                        .catch { catchAdResult(this, it) }
                        .launchIn(viewModelScope)
                }

                is SectionKind.Divider -> {
                    // ignored
                }

                is SectionKind.Footer -> {
                    // ignored
                }

                else -> {
                }
            }

            // A failed request yields no Header, so it reaches only this step and is sent as a
            // RemoteErrorSupplier effect.
            result.exceptionOrNull()?.let { ex ->
                @Suppress("UNCHECKED_CAST")
                sendEffect(RemoteErrorSupplier(ex) as () -> MviEffect)
            }
        }
    }
}
