/*
 * Checks whether an email is registered and reports the answer to the view model as an effect.
 * verify calls LoginRepository.checkEmailRegister on the IO dispatcher and maps its status to a
 * Boolean. Any thrown error becomes a failed Result, and VerifyResultCollector turns each Result
 * into a success or error event.
 */
package app.login.reset

import app.login.reset.EmailResetState as SignResetEmailEvent
import app.flow.AppContext as Apps
import app.login.repo.LoginRepository
import com.albevo.music.foundation.http.BusinessException
import com.albevo.music.guidelines.`R$string`
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class VerifyEmailFlow(
        private val email: String,
        private val viewModel: SignResetEmailViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The completion argument is dropped; this builds the same instance as the primary
     * constructor.
     */
    constructor(email: String, viewModel: SignResetEmailViewModel, completion: Continuation<*>?) : this(email, viewModel)

    /**
     * The scope is not used; verify runs in the calling coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = verify()

    suspend fun verify() {
        val flow = flow {
            val resultModel = LoginRepository.checkEmailRegister(email)
            // Only status 1 means registered; any other status yields false, not an error.
            if (resultModel.status == 1) {
                emit(Result.success(true))
            } else {
                emit(Result.success(false))
            }
        }.flowOn(Dispatchers.IO)
        // Because catch sits after flowOn, it also sees exceptions thrown on the IO dispatcher, so
        // they reach the collector as Result.failure.
        flow.catch {
            emit(Result.failure(it))
        }.collect(VerifyResultCollector(viewModel, email))
    }

    class VerifyResultCollector(
            private val viewModel: SignResetEmailViewModel,
            private val email: String
    ) : FlowCollector<Result<Boolean>> {
        override suspend fun emit(result: Result<Boolean>) {
            if (result.isSuccess) {
                viewModel.sendEffect {
                    SignResetEmailEvent.VerifyEmailSuccess(email, result.getOrDefault(false))
                }
            } else {
                viewModel.sendEffect {
                    SignResetEmailEvent.VerifyEmailError(result.exceptionOrNull().let {
                        // A BusinessException supplies its own message; any other error, or none,
                        // gets the generic tip string.
                        if (it is BusinessException) it.errorMessage
                        else Apps.appContext.getString(`R$string`.music_guidelines_error_normal_tip)
                    })
                }
            }
        }
    }
}
