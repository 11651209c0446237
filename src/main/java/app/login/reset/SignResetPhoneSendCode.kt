/*
 * Sends a password-reset SMS code for a phone number and area code and reports the outcome as one
 * PhoneVerificationResult effect on the phone view model, which is imported under the
 * SignResetPhoneViewModel alias. invoke calls LoginRepository.sendPhoneCode inside a flow on
 * Dispatchers.IO, turns any exception into Result.failure, and passes the Result to
 * SendCodeResultCollector. The collector keeps the phone number, country code and area number so
 * that a success effect can carry them on. Like the email variant, the class can also serve as a
 * suspend (CoroutineScope) -> Unit block.
 */
package app.login.reset

import app.login.reset.SignInPhoneViewModel as SignResetPhoneViewModel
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
 * 重置密码：发送验证码用例
 *
 * 功能：发送短信验证码
 */
class SignResetPhoneSendCode(
    private val phoneNum: String,          // 手机号
    private val areaNumber: String,        // 区号（如86）
    private val viewModel: SignResetPhoneViewModel,  // ViewModel（用于发送事件）
    private val countryCode: String,       // 国家代码
) : suspend (CoroutineScope) -> Unit {
    /**
     * completion is dropped; only the four data arguments reach the primary constructor.
     */
    constructor(phoneNum: String, areaNumber: String, viewModel: SignResetPhoneViewModel, countryCode: String, completion: Continuation<*>?) : this(phoneNum, areaNumber, viewModel, countryCode)

    override suspend fun invoke(scope: CoroutineScope) = invoke()


    /**
     * 执行发送验证码用例
     *
     * 使用 Flow 发送请求，结果由 SendCodeResultCollector 收集
     */
    suspend fun invoke() {
        flow {
            // 发送短信验证码（type="forgetPassword" 表示重置密码场景）
            val status = LoginRepository.sendPhoneCode(phoneNum, areaNumber, "forgetPassword")
            emit(Result.success(status))
        }.flowOn(Dispatchers.IO)
            .catch { e ->
                emit(Result.failure(e))
            }
            .collect(SendCodeResultCollector(viewModel, phoneNum, countryCode, areaNumber))
    }

    /**
     * 发送验证码结果收集器
     *
     * 负责处理发送验证码的结果
     */
    private class SendCodeResultCollector(
        private val viewModel: SignResetPhoneViewModel,
        private val phoneNum: String,
        private val countryCode: String,
        private val areaNumber: String
    ) : FlowCollector<Result<ResultStatus>> {

        override suspend fun emit(value: Result<ResultStatus>) {
            when {
                value.isFailure -> {
                    // 请求失败：业务异常取其提示，否则使用通用错误提示
                    viewModel.sendEffect {
                        PhoneVerificationResult.SendCodeError(
                            if (value.exceptionOrNull() is BusinessException) {
                                (value.exceptionOrNull() as BusinessException).errorMessage
                            } else {
                                Apps.appContext.getString(
                                    `R$string`.music_guidelines_error_normal_tip
                                )
                            }
                        )
                    }
                }
                else -> {
                    val resultStatus = value.getOrNull()
                    // The safe call sends a null status down the error branch: null == 0 is false,
                    // reason is then null, so the generic tip is shown. Status 0 yields
                    // SendCodeSuccess with phoneNum, countryCode and areaNumber.
                    if (resultStatus?.status == 0) {
                        // 验证码发送成功，携带参数到页面
                        viewModel.sendEffect {
                            PhoneVerificationResult.SendCodeSuccess(phoneNum, countryCode, areaNumber)
                        }
                    } else {
                        // 验证码发送失败
                        viewModel.sendEffect {
                            PhoneVerificationResult.SendCodeError(
                                resultStatus?.reason ?: Apps.appContext.getString(`R$string`.music_guidelines_error_normal_tip)
                            )
                        }
                    }
                }
            }
        }
    }
}
