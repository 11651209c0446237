/*
 * Wraps each ApiResponse of UpdateEntity from upstream in an UpdateList action. The response is
 * passed as it is, unchecked, and every response yields exactly one action.
 */
package app.treasure.card

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.task2.UpdateEntity
import repository.ApiResponse

class WrappedIntentMapFlow(
    private val upstream: Flow<ApiResponse<UpdateEntity>>
) : Flow<TreasureCardAction.UpdateList> {
    override suspend fun collect(collector: FlowCollector<TreasureCardAction.UpdateList>) {
        upstream.collect(WrappedIntentMapCollector<TreasureCardAction.UpdateList>(collector))
    }
    class WrappedIntentMapCollector<T>(
        private val downstream: FlowCollector<T>
    ) : FlowCollector<ApiResponse<UpdateEntity>> {
        override suspend fun emit(value: ApiResponse<UpdateEntity>) {
            // Nothing is filtered here. The cast to T holds because T is only ever UpdateList.
            downstream.emit(TreasureCardAction.UpdateList(value) as T)
        }
    }
}
