/*
 * Wraps each video list into an UpdateVideoList event. Because the upstream is typed as
 * VisibleFilterFlow, lists that arrive while the fragment is hidden or not resumed never reach
 * this mapping.
 */
package app.profile.ads

import app.content.model.VideoListData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapToStateFlow(private val upstream: VisibleFilterFlow)
    : Flow<ProfileVideoEvent.UpdateVideoList> {
    override suspend fun collect(collector: FlowCollector<ProfileVideoEvent.UpdateVideoList>) {
        upstream.collect(StateMapCollector(collector))
    }

    class StateMapCollector(
        private val collector: FlowCollector<ProfileVideoEvent.UpdateVideoList>
    ) : FlowCollector<VideoListData> {
        override suspend fun emit(value: VideoListData) {
            collector.emit(ProfileVideoEvent.UpdateVideoList(value))
        }
    }
}
