/*
 * Loads the publish task list on the IO dispatcher and folds each result into TaskViewModel. A
 * first empty page reduces to the loaded state, and an empty page after earlier ones changes
 * nothing. A non-empty page is appended to items before the loading state is reduced.
 */
package publish3

import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.publish.progress.PublishRepository

internal suspend fun TaskViewModel.requestNewData() {
    flow {
        // A result of another type fails this cast inside the flow, so catch turns it into an
        // empty page as well.
        emit((PublishRepository.getPublishTaskList() as TaskMetaList).taskList)
    }
        .flowOn(Dispatchers.IO)
        .catch { throwable: Throwable ->
            Objects.toString(throwable)
            // A failed load is treated as an empty page, so the branches below still run and clear
            // loadStarted.
            emit(emptyList())
        }
        .collect {
            loadStarted = false
            if (it.isEmpty() && items.isEmpty()) {
                reduceState(SetLoadedStateReducer.INSTANCE)
                return@collect
            }
            if (it.isEmpty() && items.isNotEmpty()) {
                return@collect
            }
            items.addAll(it)
            reduceState(SetLoadingStateReducer.INSTANCE)
        }
}
