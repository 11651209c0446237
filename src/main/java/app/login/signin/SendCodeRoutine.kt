/*
 * Requests a login verification code for a phone number and reports the outcome to the login view
 * model as a one-shot effect. The repository call runs inside a flow that flowOn moves to the IO
 * dispatcher. Anything it throws is turned into a failed Result by catch, so collect always
 * receives a Result and picks a success or an error effect from it. The override taking a
 * CoroutineScope only forwards to the no-argument invoke.
 */
package app.login.signin

import app.flow.AppContext
import kotlinx.coroutines.flow.flowOn
import app.login.repo.LoginRepository
import com.albevo.music.foundation.http.BusinessException
import com.albevo.music.guidelines.`R$string`
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SendCodeRoutine(
    private val phoneNum: String,
    private val areaNumber: String,
    private val viewModel: LoginViewModel,
    private val countryCode: String
) : suspend (CoroutineScope) -> Unit {
    constructor(phoneNum: String, areaNumber: String, viewModel: LoginViewModel, countryCode: String, completion: Continuation<*>?) : this(phoneNum, areaNumber, viewModel, countryCode)

    /**
     * This matches the suspend (CoroutineScope) -> Unit function type so the routine can be passed
     * where such a block is expected; the scope itself is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        flow {
            val status = LoginRepository.sendPhoneCode(
                phoneNum,
                areaNumber,
                "login"
            )
            emit(Result.success(status))
        }.flowOn(Dispatchers.IO)
            .catch { emit(Result.failure(it)) }
            .collect {
                val error = it.exceptionOrNull()
                // A null exception means the repository call returned normally, but the returned
                // status still has to be checked.
                if (error == null) {
                    val status = it.getOrNull()
                    // Only a status of 0 counts as success; any other value, or a missing status
                    // object, leads to SendCodeError.
                    if (status != null && status.status == 0) {
                        viewModel.sendEffect {
                            LoginEffect.SendCodeSuccess(
                                phoneNum,
                                countryCode,
                                areaNumber
                            )
                        }
                    } else {
                        // The server's reason is preferred as the message; if the status or its
                        // reason is null, the generic error tip string is used instead.
                        viewModel.sendEffect {
                            LoginEffect.SendCodeError(
                                phoneNum,
                                countryCode,
                                areaNumber,
                                status?.reason?.toString() ?: AppContext.appContext.getString(
                                    `R$string`.music_guidelines_error_normal_tip)
                            )
                        }
                    }
                    // Returning here keeps the thrown-error branch below from sending a second
                    // effect for the same result.
                    return@collect
                }
                // This branch runs only for exceptions caught upstream: a BusinessException
                // supplies its own errorMessage, and any other error gets the generic tip.
                viewModel.sendEffect {
                    LoginEffect.SendCodeError(
                        phoneNum,
                        countryCode,
                        areaNumber,
                        if (error is BusinessException) error.errorMessage else AppContext.appContext.getString(
                            `R$string`.music_guidelines_error_normal_tip)
                    )
                }
            }
    }
}
