/*
 * Loads the content for a reward dialog from the repository on the IO dispatcher. It passes that
 * content, the task id and the three optional positions to the view model as a success effect. If
 * loading throws, catch builds a default module from localized strings and emits that instead. So
 * the dialog effect is sent even when the load fails.
 */
package app.task

import app.flow.AppContext as Apps
import app.dialog.DailyTaskRewardModule
import app.dialog.RewardModuleButton
import com.albevo.music.modules.task.`R$string`
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.task.TaskRewardEvent.GetRewardDialogSuccess

/**
 * 获取奖励弹窗
 */
internal class GetRewardDialogCoroutine(
    private val rewardModuleName: String,
    private val rewardAmount: String,
    private val viewModel: MeldeTroViewModel,
    private val taskId: String,
    private val appNativePosition: String?,
    private val appDoubleNativePosition: String?,
    private val appDoubleRewardPosition: String?,
) {

    suspend fun run() {
        flow {
            val dailyModel = TaskRepository.getRewardDialogModule(rewardModuleName, rewardAmount)
            emit(Result.success(dailyModel))
        }.flowOn(Dispatchers.IO)
            .catch {
                // In the fallback module the default title string fills both the first and third
                // slots, and the button list holds one default button. The second list is empty,
                // and the requested reward amount is reused for both amount slots.
                val module = DailyTaskRewardModule(
                    Apps.appContext
                        .getString(
                            `R$string`.music_task_congratulations_default_title
                        ),
                    Apps.appContext
                        .getString(
                            `R$string`.music_task_congratulations_default_desc
                        ),
                    Apps.appContext
                        .getString(
                            `R$string`.music_task_congratulations_default_title
                        ),
                    Apps.appContext
                        .getString(
                            `R$string`.music_task_congratulations_default_doubled_coins
                        ),
                    listOf(
                        RewardModuleButton(
                            Apps.appContext
                                .getString(
                                    `R$string`.music_task_congratulations_default_button
                                )
                        )
                    ),
                    emptyList(),
                    0,
                    0,
                    rewardAmount,
                    rewardAmount,
                    null,
                    null,
                )
                // The fallback is wrapped as a success, not a failure, so it goes through
                // onSuccess below just like a loaded module.
                emit(Result.success(module))
            }
            .collect {
                // Both the flow body and catch emit only successes, so every collected Result
                // reaches this block.
                it.onSuccess { module ->
                    viewModel.sendEffect {
                        GetRewardDialogSuccess(
                            taskId,
                            module,
                            appNativePosition,
                            appDoubleNativePosition,
                            appDoubleRewardPosition,
                        )
                    }
                }
            }
    }
}
