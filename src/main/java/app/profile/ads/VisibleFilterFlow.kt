/*
 * Passes video lists from upstream on unchanged but drops any list that arrives while the fragment
 * is hidden or not resumed. Dropped lists are neither buffered nor replayed later.
 */
package app.profile.ads

import app.content.model.VideoListData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VisibleFilterFlow(
    private val upstream: Flow<VideoListData>,
    private val fragment: ProfileVideoFragment
) : Flow<VideoListData> {

    override suspend fun collect(collector: FlowCollector<VideoListData>) {
        upstream.collect(
            VisibleFilterCollector(
                collector,
                fragment
            )
        )
    }

    class VisibleFilterCollector(
        private val collector: FlowCollector<VideoListData>,
        private val fragment: ProfileVideoFragment
    ) : FlowCollector<VideoListData> {

        // Only passes values on while the fragment is visible and resumed.
        override suspend fun emit(value: VideoListData) {
            if (fragment.isHidden || !fragment.isResumed) {
                // A dropped list is not retried, so downstream receives nothing until upstream
                // emits again under the right fragment state.
                return
            }
            collector.emit(value)
        }
    }
}
