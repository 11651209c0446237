/*
 * Checks with LoginRepository whether a phone number is registered and reports the outcome to the
 * LoginViewModel as an effect. The repository call runs on the IO dispatcher, and its outcome is
 * wrapped in a Result. Collecting in the caller's context turns that Result into a success effect
 * or an error effect.
 */
package app.login.signin

import app.flow.AppContext as Apps
import app.login.repo.LoginRepository
import com.albevo.music.foundation.http.BusinessException
import com.albevo.music.guidelines.`R$string`
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CheckPhoneLambda(
    private val phoneNum: String,
    private val areaNumber: String,
    private val viewModel: LoginViewModel,
    private val countryCode: String,
) : suspend (CoroutineScope) -> Unit {
    constructor(phoneNum: String, areaNumber: String, viewModel: LoginViewModel, countryCode: String, completion: Continuation<*>?) : this(phoneNum, areaNumber, viewModel, countryCode)

    /**
     * Delegates to the no-argument invoke, so running this as a coroutine body does the same work
     * as calling invoke() directly.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() = flow {
        val ret = LoginRepository.checkPhoneRegister(phoneNum, areaNumber)
        // A status of 1 counts as registered, and any other status still yields success carrying
        // false.
        emit(Result.success(ret.status == 1))
    }.flowOn(Dispatchers.IO).catch {
        // This sits after flowOn, so an exception from the repository call on the IO thread
        // becomes a failure Result here instead of reaching the collector.
        emit(Result.failure(it))
    }.collect { ret ->
        if (ret.isSuccess) {
            viewModel.sendEffect {
                LoginEffect.VerifyPhoneSuccess(
                    phoneNum,
                    countryCode,
                    areaNumber,
                    ret.getOrNull() ?: false
                )
            }
        } else {
            viewModel.sendEffect {
                // A BusinessException supplies its own message, and any other error falls back to
                // the generic guidelines error string.
                val errMsg = when (val error = ret.exceptionOrNull()) {
                    is BusinessException -> error.errorMessage
                    else -> Apps.appContext.getString(`R$string`.music_guidelines_error_normal_tip)
                }
                LoginEffect.VerifyPhoneError(phoneNum, countryCode, areaNumber, errMsg)
            }
        }
    }
}
