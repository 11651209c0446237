/*
 * Sends a new gender value to the server, copies it into the cached user info and reports the
 * result to the view model. The upstream work runs on the IO dispatcher. The catch step converts
 * exceptions from that work into a failed Result, so the collector sees them as values rather than
 * thrown errors.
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

class UpdateGenderAction(private val gender: Int,
                         private val viewModel: UpdateUserInfoViewModel,
) {
    suspend fun updateGender() {
        flow<Result<Int>> {
            UpdateUserRepository.updateUserGender(gender)
            // This step is skipped when no user is cached. If saveUserInfo throws after the server
            // call has succeeded, the result is still reported as a failure.
            AppHelper.userInfo?.let {
                it.gender = gender
                AppHelper.saveUserInfo(userInfo = it)
            }
            emit(Result.success(gender))
        }.catch { e ->
            // Errors are passed on as a failed Result for the collector to report
            emit(Result.failure(e))
        }.flowOn(Dispatchers.IO).collect(GenderResultCollector(viewModel = viewModel))
    }

    class GenderResultCollector(private val viewModel: UpdateUserInfoViewModel): FlowCollector<Result<Int>> {
        override suspend fun emit(value: Result<Int>) {
            viewModel.sendEffect { UpdateUserInfoEffect.GenderSaved.INSTANCE }
            if (value.isSuccess) {
                viewModel.reduceState {
                    // On success this yields the same Int: for example, 2 becomes "2" and then 2
                    // again.
                    UpdateUserInfoUiState(UpdateUserInfoState.GenderSuccess(value.getOrNull().toString().toInt()))
                }
            } else {
                viewModel.sendEffect {
                    val exception = value.exceptionOrNull()
                    // A BusinessException supplies its own message; other errors fall back to the
                    // generic localized tip.
                    val tip = if (exception is BusinessException) exception.errorMessage()
                    else Apps.appContext.getString(`R$string`.music_profile_updateinfo_error_normal_tip)
                    UpdateUserInfoEffect.GenderError(tip)
                }
            }

        }

    }
}
