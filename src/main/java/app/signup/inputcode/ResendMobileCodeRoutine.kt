/*
 * Mirrors the email routine for phone numbers: it requests a fresh signup code for a number and
 * area code and reports the outcome to the input-code view model as an effect. Invoking the
 * routine runs resend, which makes one repository call on the IO dispatcher, wraps success or a
 * thrown error in a Result, and lets MobileCodeResultCollector map that Result to an idle state or
 * an error message.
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

class ResendMobileCodeRoutine(
    private val phoneNum: String,
    private val areaNumber: String,
    private val viewModel: SignUpInputCodeParentViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is ignored; only the phone number, area code and view model are
     * kept.
     */
    constructor(phoneNum: String, areaNumber: String, viewModel: SignUpInputCodeParentViewModel, completion: Continuation<*>?) : this(phoneNum, areaNumber, viewModel)

    override suspend fun invoke(scope: CoroutineScope) = resend()


    suspend fun resend() {
        flow<Result<ResultStatus>> {
            // Runs on Dispatchers.IO through the flowOn below; if it throws, catch emits
            // Result.failure instead, so the collector receives one value for either outcome.
            val result = LoginRepository.sendPhoneCode(phoneNum, areaNumber, "register")
            emit(Result.success(result))
        }.flowOn(Dispatchers.IO)
            .catch { throwable ->
                emit(Result.failure(throwable))
            }.collect(MobileCodeResultCollector(viewModel))
    }

    class MobileCodeResultCollector(
        private val viewModel: SignUpInputCodeParentViewModel
    ) : FlowCollector<Result<ResultStatus>> {
        override suspend fun emit(value: Result<ResultStatus>) {
            if (value.isFailure) {
                viewModel.sendEffect{
                    // The message is the BusinessException's msg when the error is one; any other
                    // throwable falls back to the generic tip.
                    VerifyCodeResult.ResendCodeError(
                        if (value.exceptionOrNull() is BusinessException) {
                            (value.exceptionOrNull() as BusinessException).msg
                        } else {
                            AppContext.appContext.getString(`R$string`.music_guidelines_error_normal_tip)
                        }
                    )
                }
            } else {
                val status = value.getOrNull()
                // Example: status 0 sends VerifyCodeIdle; status 3 with a null reason, or a null
                // status, sends ResendCodeError with the generic tip.
                if (status?.status == 0) {
                    viewModel.sendEffect{
                        VerifyCodeResult.VerifyCodeIdle.INSTANCE
                    }
                } else {
                    viewModel.sendEffect{
                        VerifyCodeResult.ResendCodeError(status?.reason ?: AppContext.appContext.getString(`R$string`.music_guidelines_error_normal_tip))
                    }
                }
            }
        }
    }
}
