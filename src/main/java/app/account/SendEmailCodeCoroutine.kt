/*
 * Asks LoginRepository to send a verification code to the contact's address, passing
 * "modifiedPassword" as the second argument. The outcome is reported to the view model as a
 * ContactResult effect. The request runs on the IO dispatcher. catch turns any thrown exception
 * into Result.failure, so the collector always receives exactly one Result. The class at the
 * bottom wraps the call as a suspend (CoroutineScope) -> Unit block that can be launched.
 */
package app.account

import app.account.AccountViewModel as MyAccountViewModel
import app.flow.AppContext as Apps
import app.login.repo.LoginRepository
import com.albevo.music.foundation.http.BusinessException
import com.albevo.music.guidelines.`R$string`
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import model.ResultStatus
import user.contact.UserContactModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun MyAccountViewModel.sendEmailCodeCoroutine(contact: UserContactModel) {
    flow<Result<ResultStatus>> {
        val result = LoginRepository.sendEmailCode(
            contact.contact,
            "modifiedPassword"
        )
        emit(Result.success(result))
    }.flowOn(Dispatchers.IO)
        .catch { e ->
            emit(Result.failure(e))
        }.collect { result ->
            result.onSuccess { resultStatus ->
                if (resultStatus.status == 0) {
                    sendEffect {
                        ContactResult.SendCodeSuccess(contact)
                    }
                } else {
                    sendEffect {
                        ContactResult.SendCodeError(resultStatus.reason ?: Apps.appContext.getString(`R$string`.music_guidelines_error_normal_tip))
                    }
                }
            }
            // A BusinessException supplies its own errorMessage. Every other exception, such as a
            // network failure, falls back to the generic tip string.
            result.onFailure { exception ->
                sendEffect {
                    ContactResult.SendCodeError(
                        when (exception) {
                            is BusinessException -> exception.errorMessage
                            else -> Apps.appContext.getString(`R$string`.music_guidelines_error_normal_tip)
                        }
                    )
                }
            }
        }
}

/** The form the Java view model launches: runs sendEmailCodeCoroutine in the launching scope. */
class SendEmailCodeCoroutine(private val contact: UserContactModel, private val viewModel: MyAccountViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used. The work runs in whatever scope launched this block.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.sendEmailCodeCoroutine(contact)
}
