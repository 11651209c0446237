/*
 * Loads the user's contact details from PreferencesApi on the IO dispatcher and reports them to
 * the view model as ContactSuccess or ContactError effects. catch wraps any exception into
 * Result.failure, so the collector sends exactly one effect per call. The wrapper class exposes
 * this as a launchable suspend (CoroutineScope) -> Unit block.
 */
package app.account

import app.account.AccountViewModel as MyAccountViewModel
import app.di.AppHelper
import app.flow.AppContext as Apps
import com.albevo.music.foundation.http.BusinessException
import com.albevo.music.guidelines.`R$string`
import com.albevo.music.modules.preferences.api.PreferencesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import user.contact.UserContactModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun MyAccountViewModel.userContactCoroutine() {
    flow<Result<UserContactModel>> {
        val apiService =
            AppHelper.getRetrofitClient().create(
                PreferencesApi::class.javaObjectType
            )
        // Any exception here goes to catch and becomes ContactError. That includes a
        // ClassCastException thrown when the unwrapped value is not a UserContactModel.
        val result = AppHelper.unwrapResult(apiService.getUserContact()) as UserContactModel

        emit(Result.success(result))
    }.flowOn(Dispatchers.IO)
        .catch { e ->
            emit(Result.failure(e))
        }.collect { result ->
            result.onSuccess { data ->
                sendEffect {
                    ContactResult.ContactSuccess(data)
                }
            }

            result.onFailure { exception ->
                sendEffect {
                    // Only a BusinessException keeps its own message. Other failures show the
                    // generic tip.
                    ContactResult.ContactError(
                        when (exception) {
                            is BusinessException -> exception.errorMessage
                            else -> Apps.appContext.getString(`R$string`.music_guidelines_error_normal_tip)
                        }
                    )
                }
            }
        }
}

/** The form the Java view model launches: runs userContactCoroutine in the launching scope. */
class UserContactCoroutine(private val viewModel: MyAccountViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.userContactCoroutine()
}
