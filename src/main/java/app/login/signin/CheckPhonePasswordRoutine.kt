/*
 * Checks whether a phone number is already registered and reports the result to the view model as
 * a one-off effect. checkPhone builds a flow that calls the repository on the IO dispatcher and
 * turns any thrown error into a failed Result. It then collects on the caller's context, sending
 * either a success action carrying the registration flag or an error action with a message.
 * CheckPhonePasswordRoutine wraps the call as a suspend function of a scope so it can be launched.
 */
package app.login.signin

import app.login.signin.PhoneLoginViewModel as SignInInputPhonePasswordViewModel
import app.flow.AppContext as Apps
import com.albevo.music.guidelines.`R$string`
import com.albevo.music.foundation.http.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.login.repo.LoginRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * 验证手机
 */
suspend fun SignInInputPhonePasswordViewModel.checkPhone(
    phoneNum: String,
    countryCode: String,
    areaNumber: String,
    password: String
) {
    flow<Result<Boolean>> {
        val exist = LoginRepository.checkPhoneRegister(phoneNum, areaNumber)
        // Only status 1 counts as registered; any other status emits false, so an unregistered
        // number still takes the success path.
        if (exist.status == 1) {
            emit(Result.success(true))
        } else {
            emit(Result.success(false))
        }
    }.flowOn(Dispatchers.IO).catch {
        emit(Result.failure(it))
    }.collect {
        if (it.isSuccess) {
            sendEffect {
                PhoneSignUpAction.VerifyPhoneSuccess(
                    phoneNum,
                    countryCode,
                    areaNumber,
                    password,
                    it.getOrDefault(false)
                )
            }
        } else {
            sendEffect {
                // A BusinessException supplies its own message; any other failure falls back to
                // the generic error string.
                val msg = if (it.exceptionOrNull() is BusinessException) {
                    (it.exceptionOrNull() as BusinessException).errorMessage
                } else {
                    Apps.appContext.getString(`R$string`.music_guidelines_error_normal_tip)
                }
                PhoneSignUpAction.VerifyPhoneError(phoneNum, countryCode, areaNumber, msg)
            }
        }
    }
}

/** The form the Java view model launches: runs checkPhone in the launching scope. */
class CheckPhonePasswordRoutine(private val viewModel: SignInInputPhonePasswordViewModel, private val phoneNum: String, private val areaNumber: String, private val countryCode: String, private val password: String, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.checkPhone(phoneNum, countryCode, areaNumber, password)
}
