/*
 * Maps each Unit from upstream to FollowsIntent.LoadMore, so every signal asks for one more page,
 * and collection starts only when collect is called.
 */
package app.follows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FollowStateFlow(upstream: Flow<Unit>): Flow<FollowsIntent.LoadMore> {

    private val upstream: Flow<Unit> = upstream

    override suspend fun collect(collector: FlowCollector<FollowsIntent.LoadMore>) {
        upstream.collect(FollowStateCollector(collector))
    }


    class FollowStateCollector(private val collector: FlowCollector<FollowsIntent.LoadMore>):FlowCollector<Unit>{

        override suspend fun emit(value: Unit) {

            // Upstream values carry no data; only how many arrive matters.
            collector.emit(FollowsIntent.LoadMore.INSTANCE)

        }
    }

}
