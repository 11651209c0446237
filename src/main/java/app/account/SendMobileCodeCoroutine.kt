/*
 * Sends a phone verification code for the modifiedPassword scene and reports the outcome to the
 * account view model as an effect. The request runs on the IO dispatcher inside a flow. Thrown
 * errors become Result.failure, and the collector maps each result to either SendCodeSuccess or
 * SendCodeError.
 */
package app.account

import app.account.AccountViewModel as MyAccountViewModel
import app.flow.AppContext as Apps
import com.albevo.music.foundation.http.BusinessException
import app.login.repo.LoginRepository
import com.albevo.music.guidelines.`R$string`
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import user.contact.UserContactModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

private class SendMobileCodeCoroutine(
    val contact: UserContactModel,
    val viewModel: MyAccountViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * completion is accepted but not stored; this constructor only forwards contact and viewModel
     * to the primary one.
     */
    constructor(contact: UserContactModel, viewModel: MyAccountViewModel, completion: Continuation<*>?) : this(contact, viewModel)

    /**
     * The scope argument is ignored, so launching this object as a coroutine block just runs the
     * parameterless invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // flowOn moves only the upstream emit, the network call, onto IO. catch comes after it, so
        // an exception from the request becomes a failure Result instead of escaping collect.
        flow {
            emit(
                Result.success(
                    LoginRepository.sendPhoneCode(
                        phone = contact.contact,
                        countryCode = contact.defaultCountry.code.toString(),
                        scene = "modifiedPassword"
                    )
                )
            )
        }
            .flowOn(Dispatchers.IO)
            .catch { cause -> emit(Result.failure(cause)) }
            .collect { result ->
                result.fold( //发送失败
                    onFailure = {
                        viewModel.sendEffect {
                            // A BusinessException supplies its own errorMessage; any other error
                            // falls back to the generic tip string from app resources.
                            val msg = if (it is BusinessException) {
                                it.errorMessage
                            } else {
                                Apps.appContext.getString(
                                    `R$string`.music_guidelines_error_normal_tip
                                )
                            }
                            ContactResult.SendCodeError(msg)
                        }
                    }, //发送成功
                    onSuccess = {
                        if (it.status == 0) {
                            // A returned response can still be a rejection: only status 0 counts
                            // as sent, and the contact is echoed back with the success effect.
                            viewModel.sendEffect {
                                ContactResult.SendCodeSuccess(contact)
                            }
                        } else {
                            // Any non-zero status reports the response's reason as the error text.
                            viewModel.sendEffect {
                                ContactResult.SendCodeError("${it.reason}")
                            }
                        }
                    })
            }
    }
}
