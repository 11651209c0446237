/*
 * Sends a password-reset verification code to an email address and reports the outcome as one
 * effect on SignResetEmailViewModel. invoke calls LoginRepository.sendEmailCode inside a flow on
 * Dispatchers.IO and wraps either the returned status or any thrown exception in a Result.
 * EmailSendCodeResultCollector receives that Result and sends either SendCodeSuccess or
 * SendCodeError. Because the class is itself a suspend (CoroutineScope) -> Unit, an instance can
 * be passed directly as a coroutine block.
 */
package app.login.reset

import app.login.reset.EmailResetState as SignResetEmailEvent
import app.flow.AppContext as Apps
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

/**
 * 重置密码：发送邮箱验证码
 *
 * 功能：发送邮箱验证码
 */
class SignResetEmailSendCode(
    private val email: String,           // 邮箱地址
    private val viewModel: SignResetEmailViewModel  // ViewModel（用于发送事件）
) : suspend (CoroutineScope) -> Unit {
    /**
     * The completion argument is neither stored nor used; this constructor only forwards email and
     * viewModel to the primary one.
     */
    constructor(email: String, viewModel: SignResetEmailViewModel, completion: Continuation<*>?) : this(email, viewModel)

    /**
     * The scope is ignored; the block form simply delegates to the no-argument invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()


    /**
     * 执行发送邮箱验证码用例
     *
     * 使用 Flow 发送请求，结果由 EmailSendCodeResultCollector 收集
     */
    suspend fun invoke() {
        // catch sits after flowOn, so an exception from the repository call on the IO thread
        // becomes Result.failure and is emitted in the collector's context instead of escaping
        // invoke.
        flow {
            // 发送邮箱验证码（type="forgetPassword" 表示重置密码场景）
            val status = LoginRepository.sendEmailCode(email, "forgetPassword")
            emit(Result.success(status))
        }.flowOn(Dispatchers.IO)
            .catch { e ->
                emit(Result.failure(e))
            }
            .collect(EmailSendCodeResultCollector(viewModel, email))
    }

    /**
     * 发送邮箱验证码结果收集器
     *
     * 负责处理发送邮箱验证码的结果
     */
    private class EmailSendCodeResultCollector(
        private val viewModel: SignResetEmailViewModel,
        private val email: String
    ) : FlowCollector<Result<ResultStatus>> {

        override suspend fun emit(value: Result<ResultStatus>) {
            val e = value.exceptionOrNull()
            when {
                // A failure result has a non-null exception; a BusinessException supplies its own
                // errorMessage, and any other exception falls back to the generic error tip
                // string.
                e != null -> {
                    // 请求失败：业务异常取其提示，否则使用通用错误提示
                    viewModel.sendEffect {
                        SignResetEmailEvent.SendCodeError(
                            if (e is BusinessException) {
                                e.errorMessage
                            } else {
                                Apps.appContext.getString(
                                    `R$string`.music_guidelines_error_normal_tip
                                )
                            }
                        )
                    }
                }
                else -> {
                    val resultStatus = value.getOrNull() as ResultStatus
                    // Only status 0 counts as success: status 0 gives SendCodeSuccess with the
                    // constructor's email, while status 1 gives SendCodeError with reason, or with
                    // the generic tip when reason is null.
                    if (resultStatus.status == 0) {
                        // 验证码发送成功，携带参数到页面
                        viewModel.sendEffect {
                            SignResetEmailEvent.SendCodeSuccess(email)
                        }
                    } else {
                        // 验证码发送失败
                        viewModel.sendEffect {
                            SignResetEmailEvent.SendCodeError(
                                resultStatus.reason ?: Apps.appContext.getString(`R$string`.music_guidelines_error_normal_tip)
                            )
                        }
                    }
                }
            }
        }
    }
}
