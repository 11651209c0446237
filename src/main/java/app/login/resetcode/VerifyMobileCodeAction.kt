/*
 * Verifies a reset code for a phone number and turns the outcome into a one-shot effect on
 * ResetInputCodeViewModel. execute builds a cold flow whose single request runs on Dispatchers.IO.
 * Any upstream exception becomes a Result.failure through catch. The flow is collected on the
 * caller's dispatcher by a collector that maps each Result to a VerifyCodeError or
 * VerifyCodeSuccess effect. The class is also a suspend lambda over a CoroutineScope, so it can be
 * handed to a launch-style builder.
 */
package app.login.resetcode

import com.albevo.music.guidelines.`R$string`
import app.flow.AppContext as Apps
import com.albevo.music.foundation.http.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import model.ResultStatus as ResultStatusEntity
import app.login.repo.LoginRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class VerifyMobileCodeAction(
    private val viewModel: ResetInputCodeViewModel,
    private val phoneNum: String,
    private val areaNumber: String,
    private val code: String
) : suspend (CoroutineScope) -> Unit {
    /**
     * Takes the same inputs in a different order and forwards them; the continuation argument is
     * not stored or used.
     */
    constructor(phoneNum: String, areaNumber: String, viewModel: ResetInputCodeViewModel, code: String, completion: Continuation<*>?) : this(viewModel, phoneNum, areaNumber, code)

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        val verifyMobileCodeRequest = VerifyMobileCodeRequest(viewModel, phoneNum, areaNumber, code)
        // flowOn moves only the repository call to the IO dispatcher; the collector below still
        // runs in the caller's context, where the view model is touched.
        val flowOnIo = flow<Result<ResultStatusEntity>> { verifyMobileCodeRequest.execute(this) }
            .flowOn(Dispatchers.IO)
        val verifyMobileCodeRequest2 = VerifyMobileCodeErrorHandler()
        // catch sees only exceptions thrown upstream, so a failing repository call reaches the
        // collector as a failure instead of ending execute; exceptions thrown inside the collector
        // are not caught here.
        val lCatch = flowOnIo.catch { error -> verifyMobileCodeRequest2.execute(this, error) }
        lCatch.collect(VerifyMobileCodeResultCollector(viewModel))
    }

    private class VerifyMobileCodeRequest(
        private val viewModel: ResetInputCodeViewModel,
        private val phoneNum: String,
        private val areaNumber: String,
        private val code: String
    ) {
        suspend fun execute(flowCollector: FlowCollector<Result<ResultStatusEntity>>) {
            val isForgetPassword = viewModel.signResetDielectric.forgetPassword
            // The event name sent with the code depends on whether the view model is on the
            // forgot-password path or the modify-password path.
            val apiEvent = if (isForgetPassword) {
                "forgetPassword"
            } else {
                "modifiedPassword"
            }
            val verifyFlow = LoginRepository.verifyPhoneCode(
                phoneNum,
                areaNumber,
                apiEvent,
                code
            )
            // Exactly one value is emitted per execution, and it is wrapped as success even when
            // its status rejects the code, since that check happens in the collector.
            flowCollector.emit(Result.success(verifyFlow))
        }
    }

    private class VerifyMobileCodeErrorHandler {
        suspend fun execute(
            flowCollector: FlowCollector<Result<ResultStatusEntity>>,
            error: Throwable
        ) {
            flowCollector.emit(Result.failure(error))
        }
    }

    private class VerifyMobileCodeResultCollector(private val viewModel: ResetInputCodeViewModel) :
        FlowCollector<Result<ResultStatusEntity>> {
        override suspend fun emit(result: Result<ResultStatusEntity>) {
            if (result.isFailure) {
                // Business errors carry their own message, anything else gets the generic tip
                viewModel.sendEffect {
                    val x = result.exceptionOrNull()
                    val errorMessage = if (x is BusinessException) {
                        x.errorMessage
                    } else {
                        Apps.appContext
                            .getString(`R$string`.music_guidelines_error_normal_tip)
                    }
                    ResetCodeResult.VerifyCodeError(errorMessage)
                }
                return
            }
            val typeCast = result.getOrNull()
            // Only a present status of 0 counts as a verified code
            if (typeCast == null || typeCast.status != 0) {
                viewModel.sendEffect {
                    ResetCodeResult.VerifyCodeError(
                        typeCast?.reason?.toString()
                            ?: Apps.appContext.getString(`R$string`.music_guidelines_error_normal_tip)
                    )
                }
            } else {
                viewModel.sendEffect {
                    // The success effect carries the code field from the response, not the code
                    // the user typed.
                    ResetCodeResult.VerifyCodeSuccess(typeCast.code.toString())
                }
            }
        }
    }
}
