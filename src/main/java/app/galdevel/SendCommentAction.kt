/*
 * Posts a comment on the item, then stores a copy with its comment count raised by one and emits
 * Unit.
 */
package app.galdevel

import app.content.model.copy
import app.content.model.VideoItemData
import app.di.AppHelper
import com.albevo.music.modules.video.impl.ui.base.BaseGaldeVelViewModel
import kotlinx.coroutines.flow.FlowCollector
import video.overlay.TimeAndCountFormatter

internal class SendCommentAction(
    private val model: BaseGaldeVelViewModel,
    private val text: String,
    private val item: VideoItemData,
) {
    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        // If unwrapResult throws, the steps below are skipped, so the count is not raised and
        // nothing is emitted.
        AppHelper.unwrapResult(model.videoFeedApi.sendComment(text, item.codeOrEmpty, ""))
        model.updateItem(
            item.copy(
                basicInfo = item.basicInfoOrDefault.copy(
                    comments = TimeAndCountFormatter.increaseCount(item.basicInfoOrDefault.comments),
                )
            )
        )
        collector.emit(Unit)
    }
}
