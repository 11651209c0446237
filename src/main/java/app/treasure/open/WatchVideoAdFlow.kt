/*
 * Works as a flow body that claims the chest's video-ad reward through the repository. It emits
 * Unit only on success, and getOrThrow rethrows a failure into the flow.
 */
package app.treasure.open

import app.treasure.repo.OpenChestModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * 观看广告 flow，请求成功后发出 Unit
 */
class WatchVideoAdFlow(
    private val viewModel: OpenViewModel,
    private val openChestModel: OpenChestModel
) {

    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        viewModel.repository.receiveChestReward(
            openChestModel.videoAdTaskType ?: "", openChestModel.videoAdTid ?: ""
        ).getOrThrow()

        collector.emit(Unit)
    }
}
