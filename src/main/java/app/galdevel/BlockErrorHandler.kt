/*
 * Handles a flow failure by still removing the captured item from the view model, the same step
 * BlockCollector takes on success.
 */
package app.galdevel

import app.content.model.VideoItemData
import com.albevo.music.modules.video.impl.ui.base.BaseGaldeVelViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class BlockErrorHandler(
    private val model: BaseGaldeVelViewModel,
    private val item: VideoItemData,
) {
    suspend operator fun invoke(collector: FlowCollector<Unit>, e: Throwable) {
        model.removeItem(item)
    }
}
