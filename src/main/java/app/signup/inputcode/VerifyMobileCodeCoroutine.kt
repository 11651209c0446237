/*
 * Runs phone sign-up in one flow. It checks the phone code for the "register" scene, and only if
 * that passes, registers the account and stores the returned user as the current one. The network
 * calls and the user swap run on the IO dispatcher, and any thrown error becomes a failed Result.
 * On the collector's side, a success calls the view model repository's login before the success
 * effect is sent. As with email verification, three invokable classes turn the outcome into a
 * VerifyCodeResult, falling back to the generic error tip.
 */
package app.signup.inputcode

import app.signup.inputcode.SignupInputCodeViewModel as SignUpInputCodeParentViewModel
import com.albevo.music.guidelines.`R$string`
import app.flow.AppContext as Apps
import com.albevo.music.foundation.http.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.login.repo.LoginRepository
import model.ResultStatus
import app.di.AppHelper
import user.model.AccountModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Verifies the phone code, registers the account and stores it as the current user.
 */
class VerifyMobileCodeCoroutine(
    private val phoneNum: String,
    private val areaNumber: String,
    private val code: String,
    private val countryCode: String,
    private val birthday: String,
    private val viewModel: SignUpInputCodeParentViewModel,
) : suspend (CoroutineScope) -> Unit {
    constructor(phoneNum: String, areaNumber: String, code: String, countryCode: String, birthday: String, viewModel: SignUpInputCodeParentViewModel, completion: Continuation<*>?) : this(phoneNum, areaNumber, code, countryCode, birthday, viewModel)

    override suspend fun invoke(scope: CoroutineScope) = collectResult()


    /**
     * 收集结果
     */
    suspend fun collectResult() {
        flow<Result<ResultStatus>> {
            val resultStatus = LoginRepository.verifyPhoneCode(
                phone = phoneNum,
                countryCode = areaNumber,
                scene = "register",
                code = code
            )
            // A nonzero status becomes a failed Result holding a BusinessException with the server
            // reason, or with the generic tip if the reason is null. Registration is then skipped,
            // and MobileExceptionState shows that message.
            if (resultStatus.status != 0) {
                emit(Result.failure(BusinessException(code = 1, resultStatus.reason?.toString() ?: Apps.appContext.getString(`R$string`.music_guidelines_error_normal_tip))))
            } else {
                // Registration is given the code returned by verification, not the code the user
                // typed.
                val accountModel = LoginRepository.registerPhoneAccount(
                    countryCode = countryCode,
                    mobile = phoneNum,
                    areaNumber = areaNumber,
                    code = resultStatus.code.toString(),
                    birthday = birthday,
                )
                // Gender text that is not an integer, such as "m", becomes 0. isRegister goes
                // through toBoolean, so only "true" in any letter case gives true. A null sign
                // becomes an empty string.
                val userModel = AccountModel(
                    accountModel.uid,
                    accountModel.accessToken,
                    accountModel.refreshToken,
                    accountModel.avatar,
                    accountModel.nickName,
                    accountModel.regSource,
                    accountModel.gender.toIntOrNull() ?: 0,
                    accountModel.city,
                    accountModel.mobile,
                    accountModel.age,
                    accountModel.birthday,
                    accountModel.registerTime,
                    accountModel.isRegister.toBoolean(),
                    accountModel.examinable,
                    accountModel.sign ?: "", ""
                )
                // The user is replaced before success is emitted. By the time the collector calls
                // login, the new account is already stored.
                AppHelper.replaceUserInfo(userModel)
                emit(Result.success(resultStatus))
            }
        }.flowOn(Dispatchers.IO).catch {
            emit(Result.failure(it))
        }.collect { result ->
            if (result.isFailure) {
                viewModel.sendEffect(
                    MobileExceptionState(result)
                )
            } else {
                val resultStatus = result.getOrNull()
                if (resultStatus != null && resultStatus.status == 0) {
                    // login runs before the success effect is sent.
                    viewModel.repository.login()
                    viewModel.sendEffect(
                        MobileSuccessState(resultStatus)
                    )
                } else {
                    viewModel.sendEffect(
                        MobileFailureState(resultStatus)
                    )
                }
            }

        }
    }
}

class MobileExceptionState(
    private val result: Result<*>,
) : () -> Any {

    override fun invoke(): Any {
        // A BusinessException here can be the one built above for a rejected code, so its msg
        // carries the server reason. Any other error gets the generic tip.
        if (result.exceptionOrNull() is BusinessException) {
            return VerifyCodeResult.VerifyCodeError(
                (result.exceptionOrNull() as BusinessException).msg
            )
        }
        return VerifyCodeResult.VerifyCodeError(
            Apps.appContext
                .getString(`R$string`.music_guidelines_error_normal_tip),
        )
    }
}

/**
 * The reason is shown through toString. If the status or its reason is null, the generic tip is
 * shown instead.
 */
class MobileFailureState(
    private val status: ResultStatus?,
) : () -> Any {
    override fun invoke(): Any {
        return VerifyCodeResult.VerifyCodeError(
            status?.reason?.toString() ?: Apps.appContext.getString(`R$string`.music_guidelines_error_normal_tip),
        )
    }
}

/**
 * The success result carries the verification code from the response as a string.
 */
class MobileSuccessState(
    private val status: ResultStatus,
) : () -> Any {
    override fun invoke(): Any {
        return VerifyCodeResult.VerifyCodeSuccess(
            status.code.toString(),
        )
    }
}
