/*
 * Loads the publish tags on the IO dispatcher, caches them in PublishTagStore, and reduces the
 * outcome into one VideoTagsViewState. Errors from the fetch or the cache write are caught and
 * become an error state, so they do not propagate to the caller.
 */
package app.publish.post

import app.di.AppHelper
import app.publish.model.PublishTagStore
import app.publish.progress.PublishRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun VideoTagsViewModel.GetAllTagsCoroutine() {
    flow {
            val model = PublishRepository.getPublishTags()

            // Keep a copy of the loaded tags for later lookups
            PublishTagStore.tags = model.getAllTags().toMutableList()

            // Emitted only after the store write, so the store already holds the tags when the
            // success state is reduced.
            emit(Result.success(model))

        }
            .flowOn(Dispatchers.IO)
    .catch { e ->

        emit(Result.failure(Exception(e)))
    }
        .collect { value ->
            reduceState {
                VideoTagsViewState(
                    if (value.isSuccess) {
                        VideoTagsState.GetAllTagsSuccess(value.getOrNull())
                    } else {
                        // Exception(e) takes e.toString() as its message, so this text begins
                        // "java.lang.Exception: " followed by the original exception's class and
                        // message.
                        VideoTagsState.GetAllTagsError(value.exceptionOrNull().toString())
                    }
                )
            }
        }
}
