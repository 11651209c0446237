/*
 * Turns each Unit signal from the upstream flow into a FollowsIntent.Refresh, acting like a map,
 * and nothing runs until collect is called.
 */
package app.follows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FollowActionFlow(upstream: Flow<Unit>): Flow<FollowsIntent.Refresh>{

    private val upstream: Flow<Unit> = upstream

    override suspend fun collect(collector: FlowCollector<FollowsIntent.Refresh>) {
        upstream.collect(FollowActionCollector(collector))
    }



    class FollowActionCollector(private val collector: FlowCollector<FollowsIntent.Refresh>):FlowCollector<Unit>{

        override suspend fun emit(value: Unit) {

            // The payload is ignored, and every signal yields the same INSTANCE object.
            collector.emit(FollowsIntent.Refresh.INSTANCE)

        }
    }


}
