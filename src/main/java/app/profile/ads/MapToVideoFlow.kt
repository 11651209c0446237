/*
 * Turns each Unit signal into an Initial event built from the fragment's video type, uid,
 * other-profile flag and video. These properties are read at emit time, not when the flow is
 * built, so each event carries the values they hold at that moment.
 */
package app.profile.ads

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapToVideoFlow(private val upstream: Flow<Unit>, private val fragment: ProfileVideoFragment) :
    Flow<ProfileVideoEvent.Initial> {

    override suspend fun collect(collector: FlowCollector<ProfileVideoEvent.Initial>) {
        upstream.collect(
            VideoMapCollector(
                collector,
                fragment
            )
        )
    }

    class VideoMapCollector(
        private val collector: FlowCollector<ProfileVideoEvent.Initial>,
        private val fragment: ProfileVideoFragment
    ) : FlowCollector<Unit> {

        override suspend fun emit(value: Unit) {
            collector.emit(
                ProfileVideoEvent.Initial(
                    fragment.profileVideoType,
                    fragment.uid,
                    fragment.isOther,
                    fragment.video
                )
            )
        }
    }
}
