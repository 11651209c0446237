/*
 * Passes the item's codeOrEmpty and a fixed second argument to the feed API's addBlack, emitting
 * Unit only after that suspend call returns.
 */
package app.galdevel

import app.content.model.VideoItemData
import com.albevo.music.modules.video.impl.ui.base.BaseGaldeVelViewModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Unit>.galdeVelBlockAction(model: BaseGaldeVelViewModel, videoItem: VideoItemData) {
    model.videoFeedApi.addBlack(videoItem.codeOrEmpty, "2")
    emit(Unit)
}
