/*
 * Runs a one-shot flow that calls requestDouble with the task type and tid from the module's
 * doubleVideoGroup, then turns the outcome into a dialog effect on the view model. The request
 * runs on the IO dispatcher. Any exception thrown upstream is logged and turned into a failure
 * Result by ClaimErrorHandler, so the collector receives a single Result in both cases.
 * RewardStateCollector hands the view model a factory rather than a ready event, which builds
 * RequestDoubleSuccess or RequestDoubleApiError.
 */
package app.task

import android.util.Log
import app.dialog.DailyTaskRewardModule
import app.flow.AppContext
import com.albevo.music.foundation.http.BusinessException
import app.task.TaskRepository as TaskRewardRepository
import com.albevo.music.guidelines.`R$string`
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Reports the completed ad for the daily task and sends the resulting effect to the view model.
 */
class PostAdCompletionJob(
    private val viewModel: TaskViewModel,
    private val dailyTaskRewardModule: DailyTaskRewardModule
) {

    suspend fun run() {
        // flowOn moves only the request onto IO. Placing catch after it means errors raised there
        // reach the handler, while collection stays on the caller's context.
        ClaimRewardFlow(dailyTaskRewardModule).build()
            .flowOn(Dispatchers.IO)
            .catch { ClaimErrorHandler.handle(this, it) }
            .collect(RewardStateCollector(viewModel, dailyTaskRewardModule))
    }
}

// ── Claim reward flow ────────────────────────────────────────────────────────

private class ClaimRewardFlow(private val module: DailyTaskRewardModule) {
    fun build() = flow<Result<Boolean>> {
        // A missing group, paramExt or field becomes an empty string, so the request is still sent
        // with empty values.
        val taskType = module.doubleVideoGroup?.paramExt?.taskType.orEmpty()
        val tid = module.doubleVideoGroup?.paramExt?.tid.orEmpty()
        TaskRewardRepository.requestDouble(taskType, tid)
        // The emitted true carries no data; only success versus failure matters downstream.
        emit(Result.success(true))
    }
}

// ── Error handling and state collection ──────────────────────────────────────

private object ClaimErrorHandler {
    suspend fun handle(collector: FlowCollector<Result<Boolean>>, e: Throwable) {
        Log.e("TaskCompleteDialogViewModel", "postAdCompletion error: $e")
        // Emitting from catch replaces the thrown error with a failure value, so collection
        // completes normally instead of rethrowing.
        collector.emit(Result.failure(e))
    }
}

private class RewardStateCollector(
    private val viewModel: TaskViewModel,
    private val module: DailyTaskRewardModule
) : FlowCollector<Result<Boolean>> {
    override suspend fun emit(value: Result<Boolean>) {
        val error = value.exceptionOrNull()
        if (error == null) {
            viewModel.sendEffect(SuccessStateFactory(module))
        } else {
            viewModel.sendEffect(ErrorStateFactory(error))
        }
    }

    private class SuccessStateFactory(private val module: DailyTaskRewardModule) : () -> TaskDialogEvent {
        override fun invoke(): TaskDialogEvent = TaskDialogEvent.RequestDoubleSuccess(module)
    }

    private class ErrorStateFactory(private val error: Throwable) : () -> TaskDialogEvent {
        override fun invoke(): TaskDialogEvent {
            // A BusinessException supplies its own message; any other error falls back to the
            // generic localized tip from app resources.
            val errMsg = when (error) {
                is BusinessException -> error.errorMessage
                else -> AppContext.appContext.getString(`R$string`.music_guidelines_error_normal_tip)
            }
            return TaskDialogEvent.RequestDoubleApiError(errMsg)
        }
    }
}
