/*
 * Saves a new user bio remotely, copies it into the cached user info, then reports the outcome to
 * the view model. Any exception becomes a failed Result, and collect always sends
 * UpdateBioCancelled before either a success state or an error effect.
 */
package profile.update.bio

import app.di.AppHelper
import app.flow.AppContext as Apps
import app.oss2.UpdateUserRepository
import com.albevo.music.foundation.http.BusinessException
import com.albevo.music.modules.profile.`R$string`
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import profile.update.bio.UpdateUserBioState.UpdateUserBioSuccess
import profile.update.bio.UpdateBioEffect.UpdateBioError as UpdateBioFailed

suspend fun UpdateUserBioViewModel.updateUserBioFlow(bio: String) {
    flow {
        UpdateUserRepository.updateUserBio(bio)
        // When no user info is cached, the local copy is skipped, yet the update still reports
        // success.
        AppHelper.userInfo?.apply {
            this.bio = bio
            AppHelper.saveUserInfo(this)
        }
        emit(Result.success(bio))
    }.catch { emit(Result.failure(it)) }.flowOn(Dispatchers.IO).collect { result ->
        sendEffect { UpdateBioEffect.UpdateBioCancelled.INSTANCE }
        if (result.isSuccess) {
            reduceState { UpdateBioViewState(UpdateUserBioSuccess(result.getOrNull().toString())) }
        } else {
            sendEffect {
                // A BusinessException carries a server message; other errors fall back to a
                // generic tip.
                UpdateBioFailed(
                    if (result.exceptionOrNull() is BusinessException) {
                        (result.exceptionOrNull() as BusinessException).errorMessage
                    } else {
                        Apps.appContext.getString(`R$string`.music_profile_updateinfo_error_normal_tip)
                    }
                )
            }
        }
    }
}
