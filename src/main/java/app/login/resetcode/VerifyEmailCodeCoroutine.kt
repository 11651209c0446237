/*
 * Checks an emailed reset code with the server and passes the result to the view model as a
 * one-off effect. The pipeline has the same shape as the SMS resend: a flow calls verifyEmailCode
 * on the IO dispatcher and catch turns failures into a failed Result. Collection in the caller's
 * context maps each outcome to a verify success or verify error effect. On success, the
 * server-returned code travels onward as a string, so later steps work with the value the server
 * sent back, not the one the user typed.
 */
package app.login.resetcode

import app.flow.AppContext
import app.login.repo.LoginRepository
import app.login.resetcode.ResetCodeResult.VerifyCodeError as VerifyMessageState
import app.login.resetcode.ResetCodeResult.VerifyCodeSuccess as VerifySuccessState
import com.albevo.music.foundation.http.BusinessException
import com.albevo.music.guidelines.`R$string`
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class VerifyEmailCodeCoroutine(
    private val viewModel: ResetInputCodeViewModel,
    private val email: String,
    private val code: String,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: ResetInputCodeViewModel, email: String, code: String, completion: Continuation<*>?) : this(viewModel, email, code)

    /**
     * The scope parameter is ignored; the call goes to the no-argument invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        flow {
            // The forgetPassword flag picks "forgetPassword", otherwise "modifiedPassword", and
            // the choice is made once per invocation.
            val signResetType = if (viewModel.signResetDielectric.forgetPassword) {
                "forgetPassword"
            } else {
                "modifiedPassword"
            }
            val verify = LoginRepository.verifyEmailCode(email,signResetType, code)
            emit(Result.success(verify))
        }.flowOn(Dispatchers.IO)
            .catch {
                // Because catch follows flowOn, exceptions raised during the IO-thread request end
                // up here as a failure value rather than reaching collect.
                emit(Result.failure(it))
            }.collect {
                if (it.isFailure) {
                    val error = it.exceptionOrNull()
                    // The server message from a BusinessException is shown as is; other errors
                    // fall back to the generic tip.
                    val msg = if (error is BusinessException) {
                        error.errorMessage
                    } else {
                        AppContext.appContext.getString(`R$string`.music_guidelines_error_normal_tip)
                    }
                    viewModel.sendEffect {
                        VerifyMessageState(msg)
                    }
                } else {
                    val verify = it.getOrNull()
                    // The comparison with 0 is only true for a non-null response, so verify is
                    // known non-null inside this branch.
                    if (verify?.status == 0) {
                        viewModel.sendEffect {
                            // The returned code is turned into text, so a numeric code of 1234 is
                            // sent on as "1234".
                            VerifySuccessState(verify.code.toString())
                        }
                    } else {
                        viewModel.sendEffect {
                            // A non-zero status or a null response shows the server's reason, or
                            // the generic tip when reason is null.
                            VerifyMessageState(verify?.reason ?: AppContext.appContext.getString(`R$string`.music_guidelines_error_normal_tip))
                        }
                    }
                }
            }
    }
}
