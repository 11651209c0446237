/*
 * Requests new topic home data along the same path as a refresh. run fetches the page on the IO
 * dispatcher and turns success or any thrown error into a Result. TopicRequestCollector then
 * clears the loading flag and sends RequestNewDataSuccess or RequestNewDataError, so the view
 * model can tell this outcome apart from a refresh.
 */
package app.topic

import app.flow.AppContext as Apps
import app.topic2.TopicRepository
import com.albevo.music.guidelines.`R$string`
import com.albevo.music.foundation.http.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import topic.TopicPageModel

class TopicRequestCoroutine(private val viewModel: MeldeTroViewModel) {
    suspend fun run() {
        flow {
            val data = TopicRepository.fetchTopicHome()
            emit(Result.success(data))
        }.flowOn(Dispatchers.IO).catch {
            it.toString()
            emit(Result.failure(it))
        }.collect(TopicRequestCollector(viewModel))
    }

    class TopicRequestCollector(private val viewModel: MeldeTroViewModel) :
        FlowCollector<Result<TopicPageModel>> {
        override suspend fun emit(value: Result<TopicPageModel>) {
            // The flag is reset whether the request succeeded or failed.
            viewModel.isLoading = false
            val error = value.exceptionOrNull()

            if (error == null) {
                val data = value.getOrThrow()
                viewModel.sendEffect {
                    TaskPageResult.RequestNewDataSuccess(data)
                }
            } else {
                viewModel.sendEffect {
                    // Only BusinessException carries its own message; anything else shows the
                    // generic localized error tip.
                    val message = when (error) {
                        is BusinessException -> error.msg
                        else -> Apps.appContext.getString(`R$string`.music_guidelines_error_normal_tip)
                    }
                    TaskPageResult.RequestNewDataError(message)
                }
            }
        }
    }
}
