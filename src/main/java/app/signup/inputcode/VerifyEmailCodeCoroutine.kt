/*
 * Checks an emailed code for the "register" scene and turns the outcome into one effect on the
 * parent view model. collectResult calls LoginRepository on the IO dispatcher and wraps any thrown
 * error as a failed Result. It then sends one of three effect classes: exception, failure for a
 * nonzero status, or success for status 0. Each effect class is a no-argument function. When
 * invoked, it builds a VerifyCodeResult, falling back to the generic error tip string.
 */
package app.signup.inputcode

import app.signup.inputcode.SignupInputCodeViewModel as SignUpInputCodeParentViewModel
import com.albevo.music.guidelines.`R$string`
import app.flow.AppContext as Apps
import com.albevo.music.foundation.http.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.login.repo.LoginRepository
import model.ResultStatus
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine that verifies the email code.
 */
class VerifyEmailCodeCoroutine(
    private val email: String,
    private val code: String,
    private val viewModel: SignUpInputCodeParentViewModel,
) : suspend (CoroutineScope) -> Unit {
    constructor(email: String, code: String, viewModel: SignUpInputCodeParentViewModel, completion: Continuation<*>?) : this(email, code, viewModel)

    override suspend fun invoke(scope: CoroutineScope) = collectResult()


    /**
     * 收集结果
     */
    suspend fun collectResult() {
        flow {
            val resultStatus = LoginRepository.verifyEmailCode(email, "register", code)
            emit(Result.success(resultStatus))
        }.flowOn(Dispatchers.IO).catch {
            emit(Result.failure(it))
        }.collect { result ->
            if (result.isFailure) {
                viewModel.sendEffect(
                    EmailExceptionState(result)
                )
            } else {
                val resultStatus = result.getOrNull()
                // Only status 0 counts as verified. Any other status, such as 1, goes to
                // EmailFailureState.
                if (resultStatus != null && resultStatus.status == 0) {
                    viewModel.sendEffect(
                        EmailSuccessState(resultStatus)
                    )
                } else {
                    viewModel.sendEffect(
                        EmailFailureState(resultStatus)
                    )
                }
            }
        }
    }
}

class EmailExceptionState(
    private val result: Result<*>,
) : () -> Any {

    override fun invoke(): Any {
        // A BusinessException's msg is shown as it is. Any other throwable, such as an I/O error,
        // gets the generic tip.
        if (result.exceptionOrNull() is BusinessException) {
            return VerifyCodeResult.VerifyCodeError(
                (result.exceptionOrNull() as BusinessException).msg
            )
        }
        return VerifyCodeResult.VerifyCodeError(
            Apps.appContext
                .getString(`R$string`.music_guidelines_error_normal_tip),
        )
    }
}

/**
 * The status reason is shown through toString. If the status or its reason is null, the generic
 * tip is shown instead.
 */
class EmailFailureState(
    private val status: ResultStatus?,
) : () -> Any {
    override fun invoke(): Any {
        return VerifyCodeResult.VerifyCodeError(
            status?.reason?.toString() ?: Apps.appContext.getString(`R$string`.music_guidelines_error_normal_tip),
        )
    }
}

/**
 * The success result carries the code from the server response, turned into a string, not the code
 * the user typed.
 */
class EmailSuccessState(
    private val status: ResultStatus,
) : () -> Any {
    override fun invoke(): Any {
        return VerifyCodeResult.VerifyCodeSuccess(
            status.code.toString(),
        )
    }
}
