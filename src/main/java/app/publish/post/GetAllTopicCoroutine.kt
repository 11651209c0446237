/*
 * Loads the topic configuration on the IO dispatcher, clears any earlier topic selection, and
 * reduces the outcome into one VideoTagsViewState. Errors from the fetch become a GetAllTopicError
 * state instead of reaching the caller.
 */
package app.publish.post

import app.di.AppHelper
import app.publish.model.PublishTopicStore
import app.publish.progress.PublishRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun VideoTagsViewModel.GetAllTopicCoroutine() {
    flow {
            val list = PublishRepository.getPublishTopicConfig()

            // Reached only after a successful fetch, so a failing fetch leaves the previous
            // selection in place.
            PublishTopicStore.clearSelection()
            emit(Result.success(list))
        }.flowOn(Dispatchers.IO)
    .catch { e ->
        emit(Result.failure(Exception(e)))
    }
        .collect { value ->
            reduceState {
                VideoTagsViewState(
                    if (value.isSuccess) {
                        VideoTagsState.GetAllTopicSuccess(value.getOrNull())
                    } else {
                        VideoTagsState.GetAllTopicError(value.exceptionOrNull().toString())
                    }
                )
            }
        }
}
