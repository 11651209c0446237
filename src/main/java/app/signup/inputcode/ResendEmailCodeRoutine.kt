/*
 * Requests a fresh signup email code and reports the outcome to the input-code view model as an
 * effect. Invoking the routine runs resend, which makes one repository call on the IO dispatcher,
 * turns a thrown error into a failed Result, and passes that single Result to
 * EmailCodeResultCollector, which picks either an idle state or an error message.
 */
package app.signup.inputcode

import app.signup.inputcode.SignupInputCodeViewModel as SignUpInputCodeParentViewModel
import app.flow.AppContext
import com.albevo.music.foundation.http.BusinessException
import app.login.repo.LoginRepository
import com.albevo.music.guidelines.`R$string`
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import model.ResultStatus
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ResendEmailCodeRoutine(
    private val email: String,
    private val viewModel: SignUpInputCodeParentViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Takes an extra continuation argument, discards it and delegates to the primary constructor.
     */
    constructor(email: String, viewModel: SignUpInputCodeParentViewModel, completion: Continuation<*>?) : this(email, viewModel)

    override suspend fun invoke(scope: CoroutineScope) = resend()


    suspend fun resend() {
        // The catch sits after flowOn, so a failure of the IO-side repository call becomes
        // Result.failure; exceptions thrown inside the collector are not caught by it.
        flow<Result<ResultStatus>> {
            val result = LoginRepository.sendEmailCode(email, "register")
            emit(Result.success(result))
        }.flowOn(Dispatchers.IO)
            .catch { throwable ->
                emit(Result.failure(throwable))
            }.collect(EmailCodeResultCollector(viewModel))
    }

    class EmailCodeResultCollector(
        private val viewModel: SignUpInputCodeParentViewModel
    ) : FlowCollector<Result<ResultStatus>> {
        override suspend fun emit(value: Result<ResultStatus>) {
            if (value.isFailure) {

                viewModel.sendEffect{
                    // A BusinessException supplies its own msg; any other throwable shows the
                    // generic error tip.
                    VerifyCodeResult.ResendCodeError(
                        if (value.exceptionOrNull() is BusinessException) {
                            (value.exceptionOrNull() as BusinessException).msg
                        } else {
                            AppContext.appContext.getString(`R$string`.music_guidelines_error_normal_tip)
                        }
                    )

                }

            } else {

                // getOrNull makes status nullable; a null status fails the == 0 check below, so it
                // is reported with the generic tip.
                val status = value.getOrNull()
                // Only status 0 counts as sent; any other status reports its reason, or the
                // generic tip when absent.
                if (status?.status == 0) {

                    viewModel.sendEffect{
                        VerifyCodeResult.VerifyCodeIdle.INSTANCE
                    }

                } else {

                    viewModel.sendEffect{
                        VerifyCodeResult.ResendCodeError(status?.reason?.toString()
                            ?: AppContext.appContext.getString(`R$string`.music_guidelines_error_normal_tip))
                    }

                }

            }
        }
    }
}
