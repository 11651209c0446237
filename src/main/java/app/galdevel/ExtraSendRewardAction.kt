/*
 * Requests the share reward from the feed API with the literal "dailyShare" and emits the raw
 * response.
 */
package app.galdevel

import com.albevo.music.modules.video.impl.ui.base.BaseGaldeVelViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class ExtraSendRewardAction(private val model: BaseGaldeVelViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(model.videoFeedApi.extraSendShareReward("dailyShare"))
    }
}
