/*
 * Requests a new SMS code for a password reset and reports the outcome to the view model as a
 * one-off effect. The repository call runs on the IO dispatcher inside a flow. Any exception
 * upstream is turned into a failed Result by catch. Collection happens in the caller's context,
 * where each outcome becomes either a success effect or an error message effect. The reset type is
 * read from the view model's forgetPassword flag when the flow starts, so that flag must already
 * be set.
 */
package app.login.resetcode

import app.flow.AppContext
import app.login.repo.LoginRepository
import app.login.resetcode.ResetCodeResult.ResendCodeError as MessageState
import app.login.resetcode.ResetCodeResult.ResendCodeSuccess as SuccessState
import com.albevo.music.foundation.http.BusinessException
import com.albevo.music.guidelines.`R$string`
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ResendMobileCodeCoroutine(
    private val viewModel: ResetInputCodeViewModel,
    private val phoneNum: String,
    private val areaNumber: String,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: ResetInputCodeViewModel, phoneNum: String, areaNumber: String, completion: Continuation<*>?) : this(viewModel, phoneNum, areaNumber)

    /**
     * The scope is not used; the call goes to the no-argument invoke, which lets an instance serve
     * as a suspend block that takes a CoroutineScope.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        flow {
            // The type sent to the server is "forgetPassword" when the flag is true, otherwise
            // "modifiedPassword".
            val signResetType = if (viewModel.signResetDielectric.forgetPassword) {
                "forgetPassword"
            } else {
                "modifiedPassword"
            }
            val send = LoginRepository.sendPhoneCode(phoneNum, areaNumber,
                signResetType)
            emit(Result.success(send))
        }.flowOn(Dispatchers.IO)
            .catch {
                // This catch comes after flowOn, so it also receives exceptions thrown by
                // sendPhoneCode on the IO thread and turns them into a failure value instead of
                // letting collect throw.
                emit(Result.failure(it))
            }.collect {
                if (it.isFailure) {
                    val error = it.exceptionOrNull()
                    // A BusinessException carries the server's own message; any other exception
                    // shows the generic localized tip.
                    val msg = if (error is BusinessException) {
                        error.errorMessage
                    } else {
                        AppContext.appContext.getString(`R$string`.music_guidelines_error_normal_tip)
                    }
                    viewModel.sendEffect {
                        MessageState(msg)
                    }
                } else {
                    val send = it.getOrNull()
                    // Only status 0 counts as success. A null response or any other status shows
                    // the server's reason, or the generic tip when that reason is null.
                    if (send?.status == 0) {
                        viewModel.sendEffect {
                            SuccessState.INSTANCE
                        }
                    } else {
                        viewModel.sendEffect {
                            MessageState(send?.reason ?: AppContext.appContext.getString(`R$string`.music_guidelines_error_normal_tip))
                        }
                    }
                }
            }
    }
}
