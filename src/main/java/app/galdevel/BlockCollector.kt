/*
 * Once its flow emits, removes the captured video item from the view model, ignoring the emitted
 * value.
 */
package app.galdevel

import app.content.model.VideoItemData
import com.albevo.music.modules.video.impl.ui.base.BaseGaldeVelViewModel

internal class BlockCollector(
    private val model: BaseGaldeVelViewModel,
    private val item: VideoItemData,
) {
    suspend operator fun invoke(unit: Unit) {
        model.removeItem(item)
    }
}
