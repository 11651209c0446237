/*
 * Runs an email password reset as one coroutine body. A single-value flow calls the repository on
 * the IO dispatcher, and any upstream failure is turned into a failed Result. The collector then
 * maps each Result to a reset event that it sends to the view model. The nested classes are the
 * flow block, the catch handler and the collector, and they are wired together only in execute.
 */
package app.login.reset

import app.login.repo.LoginRepository
import app.flow.AppContext as Apps
import com.albevo.music.foundation.http.BusinessException
import com.albevo.music.guidelines.`R$string`
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import model.ResultStatus
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * 邮箱和密码重置-协程
 */
class ResetEmailPasswordCoroutine(
    private val email: String,
    private val verifyCode: String,
    private val password: String,
    private val viewModel: ResetEmailViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * This constructor takes a completion argument, drops it and delegates to the primary
     * constructor, so both construction forms behave the same.
     */
    constructor(email: String, verifyCode: String, password: String, viewModel: ResetEmailViewModel, completion: Continuation<*>?) : this(email, verifyCode, password, viewModel)

    /**
     * Invoking the object as a suspend lambda ignores the scope and runs execute, which suspends
     * until the single result has been collected.
     */
    override suspend fun invoke(scope: CoroutineScope) = execute()


    suspend fun execute() {
        // flowOn moves only the upstream block to IO. Because catch sits after it, a repository
        // exception is emitted as a failure instead of escaping, while collection stays on the
        // caller's dispatcher.
        flow(ResetEmailPasswordFlow(email, verifyCode, password))
            .flowOn(Dispatchers.IO)
            .catch(ResetEmailErrorHandler())
            .collect(ResetEmailCollector(viewModel))
    }

    private class ResetEmailPasswordFlow(val email: String, val verifyCode: String, val password: String) :
        suspend (FlowCollector<Result<ResultStatus>>) -> Unit {
        override suspend fun invoke(collector: FlowCollector<Result<ResultStatus>>) {
            val resultStatus = LoginRepository.resetEmailPassword(email, verifyCode, password)
            collector.emit(Result.success(resultStatus))
        }
    }

    /**
     * 重置密码错误回调
     */
    private class ResetEmailErrorHandler : suspend (FlowCollector<Result<ResultStatus>>, Throwable) -> Unit {
        override suspend fun invoke(collector: FlowCollector<Result<ResultStatus>>, throwable: Throwable) {
            collector.emit(Result.failure(throwable))
        }
    }

    /**
     * 重置密码结果收集
     */
    private class ResetEmailCollector(private val viewModel: ResetEmailViewModel) : FlowCollector<Result<ResultStatus>> {
        override suspend fun emit(value: Result<ResultStatus>) {
            // Only the exception decides the event: a success sends the success event whatever the
            // ResultStatus contains.
            value.exceptionOrNull().let {
                if (it == null) {
                    viewModel.sendEffect(ResetSuccessProvider)
                } else {
                    // The view model receives a provider rather than the event itself, and the
                    // provider builds the error event when it is invoked.
                    viewModel.sendEffect(ResetErrorMessageProvider(it))
                }
            }
        }

        internal object ResetSuccessProvider : () -> ResetPasswordEvent {
            override fun invoke(): ResetPasswordEvent {
                return ResetPasswordEvent.ResetPasswordSuccess.INSTANCE
            }
        }

        internal class ResetErrorMessageProvider(private val it: Throwable) : () -> ResetPasswordEvent {
            override fun invoke(): ResetPasswordEvent {
                // A BusinessException supplies its own errorMessage; any other throwable gets the
                // generic localized tip from the app context.
                val error = if (it is BusinessException) {
                    it.errorMessage
                } else {
                    Apps.appContext.getString(`R$string`.music_guidelines_error_normal_tip)
                }
                return ResetPasswordEvent.ResetPasswordError(error)
            }
        }
    }
}
