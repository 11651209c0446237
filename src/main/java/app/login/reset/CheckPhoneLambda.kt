/*
 * Checks whether a phone number is already registered and reports the outcome to the view model as
 * a one-shot effect. The repository call runs inside a flow moved to the IO dispatcher, and any
 * exception it throws is turned into a failed Result by catch. Because of that, collect only ever
 * sees a Result and picks a success or an error effect from it.
 */
package app.login.reset

import app.login.reset.SignInPhoneViewModel as SignResetPhoneViewModel
import kotlin.coroutines.Continuation
import app.flow.AppContext as Apps
import com.albevo.music.foundation.http.BusinessException
import app.login.repo.LoginRepository
import com.albevo.music.guidelines.`R$string`
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CheckPhoneLambda(
    private val phoneNum: String,
    private val areaNumber: String,
    private val viewModel: SignResetPhoneViewModel,
    private val countryCode: String,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Extra constructor that takes a continuation but does not store or use it; it only forwards
     * the four values.
     */
    constructor(phoneNum: String, areaNumber: String, viewModel: SignResetPhoneViewModel, countryCode: String, completion: Continuation<*>?) : this(phoneNum, areaNumber, viewModel, countryCode)

    override suspend fun invoke(scope: CoroutineScope) {
        flow<Result<Boolean>> {
            val result = LoginRepository.checkPhoneRegister(phoneNum, areaNumber)
            // A status of exactly 1 becomes true, meaning registered; any other status, such as 0,
            // becomes false.
            emit(Result.success(result.status == 1))
        }.flowOn(Dispatchers.IO)
            .catch {
                // Placed after flowOn, so it also catches exceptions thrown on the IO thread, and
                // the collector never has to handle a throw.
                emit(Result.failure(it))
            }.collect {
                if (it.isSuccess) {
                    viewModel.sendEffect {
                        // The final argument falls back to false only if the value is null, which
                        // a success built above never is.
                        PhoneVerificationResult.VerifyPhoneSuccess(
                            phoneNum,
                            countryCode,
                            areaNumber,
                            it.getOrNull() ?: false
                        )
                    }
                } else {
                    viewModel.sendEffect {
                        val error = it.exceptionOrNull()
                        // A BusinessException supplies its own message; any other failure gets the
                        // generic error text from resources.
                        val msg =
                            (error as? BusinessException)?.errorMessage ?: Apps.appContext.getString(`R$string`.music_guidelines_error_normal_tip)
                        PhoneVerificationResult.VerifyPhoneError(msg)
                    }
                }
            }
    }
}
