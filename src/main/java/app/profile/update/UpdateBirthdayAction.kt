/*
 * Sends a new birthday to the server, copies it into the cached user info and reports the result
 * to the view model. The remote call and the local save run on the IO dispatcher. Any exception
 * they throw becomes a failed Result. The collector runs in the caller's context and turns that
 * Result into UI updates.
 */
package app.profile.update

import app.flow.AppContext as Apps
import com.albevo.music.modules.profile.`R$string`
import com.albevo.music.foundation.http.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.oss2.UpdateUserRepository
import app.di.AppHelper

class UpdateBirthdayAction(
    private val birthday: String,
    private val viewModel: UpdateUserInfoViewModel
) {
    suspend fun updateBirthday() {
        flow<Result<String>> {
            UpdateUserRepository.updateUserBirthday(birthday)
            // With no cached user, only the server changes. If saving the cache throws after the
            // server call succeeds, the collector still receives a failure.
            AppHelper.userInfo?.let {
                it.birthday = birthday
                AppHelper.saveUserInfo(userInfo = it)
            }
            emit(Result.success(birthday))
        }.catch { e ->
            // Errors are passed on as a failed Result for the collector to report
            emit(Result.failure(e))
        }.flowOn(Dispatchers.IO).collect(BirthdayResultCollector(viewModel = viewModel))
    }
    class BirthdayResultCollector(private val viewModel: UpdateUserInfoViewModel): FlowCollector<Result<String>> {
        override suspend fun emit(value: Result<String>) {
            // This effect is sent for every result, success or failure, before the update that
            // depends on the outcome.
            viewModel.sendEffect { UpdateUserInfoEffect.BirthdaySaved.INSTANCE }
            if (value.isSuccess) {
                viewModel.reduceState {
                    UpdateUserInfoUiState(UpdateUserInfoState.BirthdaySuccess(value.getOrNull().toString()))
                }
            } else {
                viewModel.sendEffect {
                    val exception = value.exceptionOrNull()
                    // A server business error supplies its own text; any other error shows the
                    // generic string resource.
                    val tip = if (exception is BusinessException) exception.errorMessage()
                    else Apps.appContext.getString(`R$string`.music_profile_updateinfo_error_normal_tip)
                    UpdateUserInfoEffect.BirthdayError(tip)
                }
            }
        }
    }
}
