/*
 * Drives the task reward page as an MVI view model: handleIntent turns each action into a
 * coroutine on viewModelScope, and results leave only as effects through sendEffect. A load or
 * refresh fetches the page model, attaches the "task" window model and reports the page or an
 * error message. The shared loading flag lets only one load or refresh run at a time. Reward
 * claims are handed to GetRewardCoroutine or GetRewardDialogCoroutine, which receive this view
 * model.
 */
package app.task

import app.flow.AppContext as Apps
import app.task.model.WindowModel
import androidx.lifecycle.viewModelScope
import com.albevo.music.guidelines.`R$string`
import dialog.MVIIntent
import dialog.MviEffect
import dialog.MviState
import dialog.MviViewModel
import com.albevo.music.foundation.http.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * The type parameters are the generic MVIIntent, MviState and MviEffect, so any intent that is not
 * one of the MeldeTroAction cases below falls through the when and does nothing.
 */
class MeldeTroViewModel : MviViewModel<MVIIntent, MviState, MviEffect>(){

    // Set while a page load is running, so a second load is not started
    private var loading = false

    override fun createInitialState(): MviState = MeldeTroStateWrapper(MeldeTroState.Initial.INSTANCE)

    override fun handleIntent(intent: MVIIntent){
        when (intent) {
            is MeldeTroAction.RequestNewData -> {
                // RequestNewData and Refreshed share this flag, so a refresh asked for during a
                // first load is dropped, not queued.
                if (!loading) {
                    loading = true
                    viewModelScope.launch {
                        flow {
                            // The window model is fetched after the page model and attached to it.
                            // fetchTaskData returns null on failure, so only a failed page fetch
                            // fails the whole load.
                            val taskPageModel = TaskRepository.fetchTaskPageModel()
                            taskPageModel.setWindowModel(fetchTaskData())
                            emit(Result.success(taskPageModel))
                        }
                            .flowOn(Dispatchers.IO)
                            .catch { e ->
                                emit(Result.failure(e))
                            }
                            .collect {
                                // The flag clears before any effect is sent, so a new request is
                                // accepted as soon as this result arrives.
                                loading = false
                                it.onSuccess { data ->
                                    sendEffect {
                                        TaskRewardEvent.RequestNewDataSuccess(data)
                                    }
                                }
                                    .onFailure { throwable ->
                                        sendEffect {
                                            // A BusinessException keeps its own message; any other
                                            // throwable falls back to the generic localized tip.
                                            val errorMsg =
                                                if (throwable is BusinessException) throwable.errorMessage() else Apps.appContext.getString(
                                                    `R$string`.music_guidelines_error_normal_tip
                                                )
                                            TaskRewardEvent.RequestNewDataError(errorMsg)
                                        }
                                    }
                            }
                    }
                }
            }
            is MeldeTroAction.Refreshed -> {
                // This is the same load as RequestNewData, guarded by the same flag; only the
                // success and error effects differ, which lets the screen tell a refresh from a
                // first load.
                if (!loading) {
                    loading = true
                    viewModelScope.launch {
                        flow {
                            val taskPageModel = TaskRepository.fetchTaskPageModel()
                            taskPageModel.setWindowModel(fetchTaskData())
                            emit(Result.success(taskPageModel))
                        }
                            .flowOn(Dispatchers.IO)
                            .catch { e ->
                                emit(Result.failure(e))
                            }
                            .collect {
                                loading = false
                                it.onSuccess { data ->
                                    sendEffect {
                                        TaskRewardEvent.RefreshedSuccess(data)
                                    }
                                }
                                    .onFailure { throwable ->
                                        sendEffect {
                                            val errorMsg =
                                                if (throwable is BusinessException) throwable.errorMessage() else Apps.appContext.getString(
                                                    `R$string`.music_guidelines_error_normal_tip
                                                )
                                            TaskRewardEvent.RefreshedError(errorMsg)
                                        }
                                    }
                            }
                    }
                }
            }
            is MeldeTroAction.GetReward -> {
                // Reward claims skip the loading flag, so several can run at once, even during a
                // page load.
                val taskId = intent.taskId
                val index = intent.index

                viewModelScope.launch {
                    GetRewardCoroutine(
                        taskId,
                        this@MeldeTroViewModel,
                        index,
                    ).run()
                }
            }
            is MeldeTroAction.GetRewardDialog -> {
                val taskId = intent.taskId
                val rewardModuleName = intent.rewardModuleName
                val rewardAmount = intent.rewardAmount
                val appNativePosition = intent.appNativePosition
                val appDoubleNativePosition = intent.appDoubleNativePosition
                val appDoubleRewardPosition = intent.appDoubleRewardPosition

                viewModelScope.launch {
                    GetRewardDialogCoroutine(
                        rewardModuleName,
                        rewardAmount,
                        this@MeldeTroViewModel,
                        taskId,
                        appNativePosition,
                        appDoubleNativePosition,
                        appDoubleRewardPosition
                    ).run()
                }
            }
        }
    }

    /**
     * Any exception from the window fetch yields null, including a ClassCastException when the
     * result is another type, so the page still loads without a window model.
     */
    private suspend fun fetchTaskData() : WindowModel? {
        return try {
            TaskRepository.fetchWindowModel("task") as WindowModel?
        } catch (e: Exception) {
            null
        }
    }
}
