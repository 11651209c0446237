/*
 * Runs a phone-number password reset in the same shape as the email variant. The repository call
 * runs on IO inside a one-value flow, and upstream exceptions become failed Results. The collector
 * turns each Result into a ResetPasswordEvent provider and sends it to the view model. Unlike the
 * email path, a successful call is checked further, so the event depends on both the exception and
 * the returned status.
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
 * 手机号和密码重置-协程
 */
class ResetMobilePasswordCoroutine(
    private val phone: String,
    private val areaNumber: String,
    private val verifyCode: String,
    private val password: String,
    private val viewModel: ResetEmailViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The completion argument is unused; this form just forwards the four strings and the view
     * model to the primary constructor.
     */
    constructor(phone: String, areaNumber: String, verifyCode: String, password: String, viewModel: ResetEmailViewModel, completion: Continuation<*>?) : this(phone, areaNumber, verifyCode, password, viewModel)

    override suspend fun invoke(scope: CoroutineScope) = execute()


    /**
     * This suspends until the single value is collected. Exceptions thrown while collecting happen
     * downstream of catch and are not converted into failed Results.
     */
    suspend fun execute() {
        flow(ResetMobilePasswordFlow(phone, areaNumber, verifyCode, password))
            .flowOn(Dispatchers.IO)
            .catch(ResetMobileErrorHandler())
            .collect(ResetMobileCollector(viewModel))
    }

    private class ResetMobilePasswordFlow(val phone: String, val areaNumber: String, val verifyCode: String, val password: String) :
        suspend (FlowCollector<Result<ResultStatus>>) -> Unit {
        override suspend fun invoke(collector: FlowCollector<Result<ResultStatus>>) {
            // areaNumber travels alongside phone to the repository. Nothing is validated here, so
            // empty strings are passed on as given.
            val resultStatus = LoginRepository.resetPhonePassword(phone, areaNumber, verifyCode, password)
            collector.emit(Result.success(resultStatus))
        }
    }

    /**
     * 重置密码错误回调
     */
    private class ResetMobileErrorHandler : suspend (FlowCollector<Result<ResultStatus>>, Throwable) -> Unit {
        override suspend fun invoke(collector: FlowCollector<Result<ResultStatus>>, throwable: Throwable) {
            collector.emit(Result.failure(throwable))
        }
    }

    /**
     * 重置密码结果收集
     */
    private class ResetMobileCollector(private val viewModel: ResetEmailViewModel) : FlowCollector<Result<ResultStatus>> {
        override suspend fun emit(value: Result<ResultStatus>) {
            // There are three outcomes. Success with status 0 sends the success event. Success
            // with any other status, or with a null value, sends that status's reason. A failure
            // sends an exception-based message.
            if (value.isSuccess) {
                val resultStatus = value.getOrNull()
                if (resultStatus?.status == 0) {
                    viewModel.sendEffect(ResetMobileSuccessProvider)
                } else {
                    viewModel.sendEffect(ResetMobileResultMessageProvider(resultStatus))
                }
            } else {
                viewModel.sendEffect(ResetMobileErrorMessageProvider(value))
            }
        }

        internal object ResetMobileSuccessProvider : () -> ResetPasswordEvent {
            override fun invoke(): ResetPasswordEvent {
                return ResetPasswordEvent.ResetPasswordSuccess.INSTANCE
            }
        }

        internal class ResetMobileResultMessageProvider(private val resultStatus: ResultStatus?) : () -> ResetPasswordEvent {
            override fun invoke(): ResetPasswordEvent {
                // The string template renders a null resultStatus or a null reason as the text
                // null instead of failing.
                return ResetPasswordEvent.ResetPasswordError("${resultStatus?.reason}")
            }
        }

        internal class ResetMobileErrorMessageProvider(private val it: Result<ResultStatus>) : () -> ResetPasswordEvent {
            override fun invoke(): ResetPasswordEvent {
                // This follows the same rule as the email flow: a BusinessException gives its
                // errorMessage, and anything else gives the generic localized tip.
                val error = if (it.exceptionOrNull() is BusinessException) {
                    (it.exceptionOrNull() as BusinessException).errorMessage
                } else {
                    Apps.appContext.getString(`R$string`.music_guidelines_error_normal_tip)
                }
                return ResetPasswordEvent.ResetPasswordError(error)
            }
        }
    }
}
