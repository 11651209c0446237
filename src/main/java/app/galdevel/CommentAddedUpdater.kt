/*
 * Stores in the view model a copy of the video item whose comment count has been passed through
 * TimeAndCountFormatter.increaseCount.
 */
package app.galdevel

import app.content.model.copy
import app.content.model.VideoItemData
import video.overlay.TimeAndCountFormatter
import com.albevo.music.modules.video.impl.ui.base.BaseGaldeVelViewModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Unit>.commentAddedUpdater(model: BaseGaldeVelViewModel, videoItem: VideoItemData) {
    val basicInfo = videoItem.basicInfoOrDefault
    model.updateItem(videoItem.copy(
        basicInfo = basicInfo.copy(
            comments = TimeAndCountFormatter.increaseCount(basicInfo.comments)
        ),
    ))
    // Emits only after updateItem returns, so collectors see the change once it is stored.
    emit(Unit)
}
