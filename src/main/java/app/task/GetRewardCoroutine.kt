/*
 * Requests the reward for one task and reports the result to the view model as an effect. The
 * repository call runs on the IO dispatcher through flowOn. Any exception it throws becomes a
 * failed Result in catch instead of escaping run. Collection and sendEffect happen in the caller's
 * coroutine.
 */
package app.task

import app.flow.AppContext as Apps
import com.albevo.music.foundation.http.BusinessException
import com.albevo.music.guidelines.`R$string`
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.task.TaskRewardEvent.GetRewardError
import app.task.TaskRewardEvent.GetRewardSuccess

/**
 * 获取奖励
 */
internal class GetRewardCoroutine(
    private val taskId: String,
    private val viewModel: MeldeTroViewModel,
    private val index: Int
) {

    suspend fun run() {
        flow {
            val dailyModel = TaskRepository.getReward(taskId)
            emit(Result.success(dailyModel))
        }.flowOn(Dispatchers.IO)
            .catch { emit(Result.failure(it)) }
            .collect {
                // On success the constructor's index goes unchanged into the event with the model.
                // On failure a business error supplies its own message, and any other throwable
                // gets the generic localized tip.
                it.fold(
                    onFailure = { throwable ->
                        val msg = if (throwable is BusinessException) {
                            throwable.errorMessage()
                        } else {
                            Apps.appContext
                                .getString(`R$string`.music_guidelines_error_normal_tip)
                        }
                        viewModel.sendEffect { GetRewardError(msg) }
                    },
                    onSuccess = { model ->
                        viewModel.sendEffect { GetRewardSuccess(index, model) }
                    }
                )
            }
    }
}
