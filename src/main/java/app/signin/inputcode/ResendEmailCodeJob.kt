/*
 * Resends an email code and reports the outcome to the view model as an effect. Because an
 * instance is a suspend function of CoroutineScope, it can serve as a coroutine block, and invoke
 * just runs resend. The repository call runs on Dispatchers.IO inside a flow. catch turns any
 * thrown error into a failed Result, and collect maps each Result to an effect.
 */
package app.signin.inputcode

import app.signin.inputcode.VerifyCodeViewModel as SignInInputCodeParentViewModel
import app.flow.AppContext as Apps
import kotlinx.coroutines.flow.flowOn
import app.login.repo.LoginRepository
import com.albevo.music.foundation.http.BusinessException
import com.albevo.music.guidelines.`R$string`
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ResendEmailCodeJob(
    private val email: String,
    private val viewModel: SignInInputCodeParentViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is not kept; only the email and the view model are stored.
     */
    constructor(email: String, viewModel: SignInInputCodeParentViewModel, completion: Continuation<*>?) : this(email, viewModel)

    override suspend fun invoke(scope: CoroutineScope) = resend()

    suspend fun resend() {
        (
            flow {
                val resultStatus = LoginRepository.sendEmailCode(email, "modifiedPassword")
                emit(Result.success(resultStatus))
            }.flowOn(Dispatchers.IO)
        ).catch {
            emit(Result.failure(it))
        }.collect { result ->
            result.onSuccess { resultStatus ->
                if (resultStatus?.status == 0) {
                    viewModel.sendEffect { VerifyCodeEffect.CodeVerifiedEffect.INSTANCE }
                } else {
                    viewModel.sendEffect { VerifyCodeEffect.ResendCodeError(resultStatus?.reason ?: Apps.appContext.getString(`R$string`.music_guidelines_error_normal_tip)) }
                }
            }.onFailure {
                // A BusinessException supplies its own message; any other error gets the generic
                // tip.
                viewModel.sendEffect {
                    VerifyCodeEffect.ResendCodeError(
                        if (it is BusinessException) it.errorMessage else Apps.appContext
                            .getString(`R$string`.music_guidelines_error_normal_tip)
                    )
                }
            }

        }
    }

}
