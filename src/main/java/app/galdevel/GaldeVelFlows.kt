@file:JvmName("GaldeVelFlows")

package app.galdevel

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.content.model.TargetInfo
import app.video.comment.CommentSheetFragment
import app.content.model.VideoItemData
import com.albevo.music.modules.video.impl.ui.base.BaseGaldeVelViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/*
 * The feed card's request flows, each run on IO in the view model's scope (cancelled when the
 * view model is cleared), in the form the Java card actions start them: the request, what follows
 * its success and what follows its failure.
 */

/** Blocks the video: the item leaves the list whether the request succeeds or fails. */
fun blockVideoFlow(model: BaseGaldeVelViewModel, item: VideoItemData): Job =
    flow<Unit> { galdeVelBlockAction(model, item) }
        .flowOn(Dispatchers.IO)
        .onEach { BlockCollector(model, item)(it) }
        .catch { BlockErrorHandler(model, item)(this, it) }
        .launchIn(model.viewModelScope)

/** A comment was added in the panel: the item's comment count goes up by one. */
fun commentAddedFlow(model: BaseGaldeVelViewModel, item: VideoItemData): Job =
    flow<Unit> { commentAddedUpdater(model, item) }
        .flowOn(Dispatchers.IO)
        .onEach { collectNoopLauncher(it) }
        .catch { collectErrorHandler(it) }
        .launchIn(model.viewModelScope)

/** A comment was deleted in the panel: the item's comment count goes down by one. */
fun commentDeletedFlow(model: BaseGaldeVelViewModel, item: VideoItemData): Job =
    flow<Unit> { CommentDeletedCollector(model, item)(this) }
        .flowOn(Dispatchers.IO)
        .onEach { commentDeletedNoopCollector(it) }
        .catch { CommentDeletedErrorHandler()(this, it) }
        .launchIn(model.viewModelScope)

/** Sends a comment typed under the card; a toast tells whether it was sent. */
fun sendCommentFlow(model: BaseGaldeVelViewModel, text: String, item: VideoItemData): Job =
    flow<Unit> { SendCommentAction(model, text, item)(this) }
        .flowOn(Dispatchers.IO)
        .onEach { SendCommentSuccessCollector(model)(it) }
        .catch { SendCommentErrorHandler(model)(this, it) }
        .launchIn(model.viewModelScope)

/** Asks for the daily share reward after a share; its answer and failures are ignored. */
fun shareRewardFlow(model: BaseGaldeVelViewModel): Job =
    flow<Any?> { ExtraSendRewardAction(model)(this) }
        .flowOn(Dispatchers.IO)
        .onEach { ExtraSendRewardCollector()(it) }
        .catch { ExtraSendRewardErrorHandler()(this, it) }
        .launchIn(model.viewModelScope)

/** Opens the panel's comment sheet at position with targetInfo once the panel is resumed. */
internal fun showCommentSheetWhenResumed(panel: CommentSheetFragment, position: Int, targetInfo: TargetInfo?): Job =
    panel.lifecycleScope.launchWhenResumed { showCommentDialogAction(panel, position, targetInfo) }

/** Opens the panel's default comment sheet (no position, no target) once the panel is resumed. */
internal fun showDefaultCommentSheetWhenResumed(panel: CommentSheetFragment): Job =
    panel.lifecycleScope.launchWhenResumed { showCommentDialogDefaultAction(panel) }

/** Sends one play record of the item (plays, finished flag, play and pause seconds); failures are only logged. */
fun playReportFlow(model: BaseGaldeVelViewModel, item: VideoItemData, playTimes: Int, hasFinished: Int, currentTime: Float, pauseTime: Float): Job =
    model.viewModelScope.launch { PlayReportAction(item, playTimes, hasFinished, currentTime, pauseTime).run() }
