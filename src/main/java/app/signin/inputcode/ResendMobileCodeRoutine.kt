/*
 * Requests a new login SMS code for a phone number and turns the outcome into a one-off effect on
 * the verify-code view model. The repository call runs in a flow on the IO dispatcher, and its
 * reply or any thrown exception is wrapped in a Result and handed to the nested collector, which
 * alone decides the effect. A thrown exception and a reply with a non-zero status both end as
 * ResendCodeError.
 */
package app.signin.inputcode

import app.flow.AppContext
import app.login.repo.LoginRepository
import com.albevo.music.guidelines.`R$string`
import com.albevo.music.foundation.http.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import model.ResultStatus
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class ResendMobileCodeRoutine(
    private val phoneNum: String,
    private val areaNumber: String,
    private val viewModel: VerifyCodeViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is ignored; this only forwards to the primary constructor.
     */
    constructor(phoneNum: String, areaNumber: String, viewModel: VerifyCodeViewModel, completion: Continuation<*>?) : this(phoneNum, areaNumber, viewModel)

    /**
     * Lets the routine be launched as a coroutine block; the scope is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()


    suspend operator fun invoke() {
        flow {
            val result = LoginRepository.sendPhoneCode(phoneNum, areaNumber, "login")
            emit(Result.success(result))
        }
            .flowOn(Dispatchers.IO)
            .catch { e -> emit(Result.failure(e)) }
            .collect(ResendMobileCodeCollector(viewModel))
    }

    class ResendMobileCodeCollector(
        private val viewModel: VerifyCodeViewModel
    ) : FlowCollector<Result<ResultStatus>> {
        override suspend fun emit(value: Result<ResultStatus>) {
            if (value.isFailure) {
                viewModel.sendEffect {
                    val parsedException = value.exceptionOrNull()
                    // A BusinessException carries a server message shown as is; any other
                    // exception falls back to the generic localized tip.
                    val errMsg = if (parsedException is BusinessException) {
                        parsedException.errorMessage
                    } else {
                        AppContext.appContext.getString(`R$string`.music_guidelines_error_normal_tip)
                    }
                    VerifyCodeEffect.ResendCodeError(errMsg)
                }
            } else {
                val data = value.getOrNull()
                // A successful request still carries a status; only 0 means the code was sent
                if (data != null && data.status == 0) {
                    viewModel.sendEffect { VerifyCodeEffect.CodeVerifiedEffect.INSTANCE }
                } else {
                    // A null reply uses the generic tip; a non-zero status shows the server
                    // reason, or the generic tip when that reason is null.
                    viewModel.sendEffect { VerifyCodeEffect.ResendCodeError(data?.reason ?: AppContext.appContext.getString(`R$string`.music_guidelines_error_normal_tip)) }
                }
            }
        }

    }
}
