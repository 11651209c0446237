/*
 * Replaces the item in the view model with a copy whose comment count is lowered by one, then
 * emits Unit downstream.
 */
package app.galdevel

import app.content.model.copy
import app.content.model.VideoItemData
import com.albevo.music.modules.video.impl.ui.base.BaseGaldeVelViewModel
import kotlinx.coroutines.flow.FlowCollector
import video.overlay.TimeAndCountFormatter

internal class CommentDeletedCollector(
    private val model: BaseGaldeVelViewModel,
    private val item: VideoItemData,
) {
    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        model.updateItem(
            item.copy(
                basicInfo = item.basicInfoOrDefault.copy(
                    comments = TimeAndCountFormatter.decreaseCount(1, item.basicInfoOrDefault.comments),
                )
            )
        )
        // Emitted only after updateItem returns, so a downstream collector runs once the item has
        // been replaced.
        collector.emit(Unit)
    }
}
