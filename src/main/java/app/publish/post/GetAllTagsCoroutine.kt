package app.publish.post

import app.di.AppHelper
import app.publish.model.PublishTagStore
import app.publish.progress.PublishRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow

suspend fun VideoTagsViewModel.GetAllTagsCoroutine() {
    AppHelper.wrapFlowWithHandler(
        flow {
            val model = PublishRepository.getPublishTags()

            // Keep a copy of the loaded tags for later lookups
            PublishTagStore.tags = model.getAllTags().toMutableList()

            // Tags are stored before this emit, so the cache is already filled by the time the
            // success state is set.
            emit(Result.success(model))

        }
            .track(Dispatchers.IO)
    ) { e ->

        emit(Result.failure(Exception(e)))
    }
        .collect { value ->
            setState {
                VideoTagsViewState(
                    if (value.isSuccess) {
                        VideoTagsState.GetAllTagsSuccess(value.getOrNull())
                    } else {
                        // The state carries the wrapping exception's toString text, its class name
                        // plus message.
                        VideoTagsState.GetAllTagsError(value.exceptionOrNull().toString())
                    }
                )
            }
        }
}
