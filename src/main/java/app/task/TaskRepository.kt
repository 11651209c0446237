package app.task

import app.di.AppHelper
import app.dialog.DailyTaskRewardModule
import app.task.model.TaskDailyModel
import app.task.model.TaskPageModel
import app.task.model.WindowModel
import com.albevo.music.foundation.http.BusinessException
import com.albevo.music.modules.task.repository.TaskApi
import repository.ApiResponse

/**
 * Task-centre requests over TaskApi. Each call suspends and throws a BusinessException when the
 * server answers with a non-zero code.
 */
object TaskRepository {

    private val api: TaskApi by lazy {
        AppHelper.getRetrofitClient().create(TaskApi::class.java)
    }

    suspend fun fetchTaskPageModel(): TaskPageModel = api.getTaskList().dataOrThrow()

    suspend fun fetchWindowModel(page: String): WindowModel? = api.getWindows(page).dataOrThrow()

    suspend fun getReward(taskType: String): TaskDailyModel = api.dailyTaskReward(taskType).dataOrThrow()

    suspend fun getRewardDialogModule(rewardModuleName: String, rewardAmount: String): DailyTaskRewardModule =
        api.rewardModule(rewardModuleName, rewardAmount).dataOrThrow()

    /**
     * Settles the watched double-reward video for the given task type and tid.
     */
    suspend fun requestDouble(taskType: String, tid: String) {
        api.impressForVideoSettle(taskType, tid).dataOrThrow()
    }

    private fun <T> ApiResponse<T>.dataOrThrow(): T {
        if (code != 0) throw BusinessException(code, message)
        return data
    }
}
