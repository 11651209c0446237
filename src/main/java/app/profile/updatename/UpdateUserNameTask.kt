package app.profile.updatename

import app.di.AppHelper
import app.flow.AppContext as Apps
import app.oss2.UpdateUserRepository
import com.albevo.music.foundation.http.BusinessException
import com.albevo.music.modules.profile.`R$string`
import dialog.MviEffect
import dialog.MviState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Saves the nickname on the server, then in the cached user info, and reports to the view model:
 * UpdateNameSaved (closes the loading dialog) in every case, then the success state or the error.
 */
class UpdateUserNameTask(
    private val name: String,
    private val viewModel: UpdateNameViewModel
) {
    suspend fun run() {
        flow {
            // A throw here skips the local save, so the cache changes only after the server call.
            UpdateUserRepository.updateUserName(name)
            AppHelper.userInfo?.apply {
                this.nickname = name
                AppHelper.saveUserInfo(this)
            }
            emit(Result.success(name))
        }.catch { emit(Result.failure(it)) }.flowOn(Dispatchers.IO).collect { result ->
            viewModel.sendEffect { UpdateNameEffect.UpdateNameSaved.INSTANCE as MviEffect }
            if (result.isSuccess) {
                viewModel.reduceState { UpdateNameViewState(UpdateNameResult.UpdateNameSuccess(name)) as MviState }
            } else {
                val error = result.exceptionOrNull()
                // A business error shows its own message; any other error shows the generic tip.
                val tip = if (error is BusinessException) error.errorMessage
                else Apps.appContext.getString(`R$string`.music_profile_updateinfo_error_normal_tip)
                viewModel.sendEffect { UpdateNameEffect.UpdateNameError(tip) as MviEffect }
            }
        }
    }
}
