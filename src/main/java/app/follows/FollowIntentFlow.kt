/*
 * Maps each Unit from the upstream flow to a FollowsIntent.Initial that carries the fragment's
 * followsType and uid, so each signal starts loading with the fragment's current list parameters.
 */
package app.follows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FollowIntentFlow(upstream: Flow<Unit>, private val fragment: FollowsFragment) : Flow<FollowsIntent.Initial> {

    private val upstream: Flow<Unit> = upstream

    override suspend fun collect(collector: FlowCollector<FollowsIntent.Initial>) {
        upstream.collect(FollowIntentCollector(collector,fragment))
    }

    class FollowIntentCollector(private val collector: FlowCollector<FollowsIntent.Initial>, private val fragment: FollowsFragment):FlowCollector<Unit>{

        override suspend fun emit(value: Unit) {
            // Both values are read at each emission, so changes on the fragment show up in the
            // next intent.
            collector.emit(FollowsIntent.Initial(fragment.followsType,fragment.uid))

        }
    }

}
