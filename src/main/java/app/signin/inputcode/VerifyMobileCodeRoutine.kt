/*
 * Checks an SMS code for a phone login and, when the server accepts it, logs in, stores the
 * account and informs the verify-code view model. On the IO dispatcher the flow runs
 * verifyPhoneCode, then loginPhoneCodeAccount with the code the server returned, then builds an
 * AccountModel and replaces the stored user info. Every outcome reaches the nested collector as a
 * Result: a rejected code becomes a BusinessException with the server reason, and any exception
 * thrown upstream becomes a failure through catch. The collector maps failures to VerifyCodeError
 * and success to CodeSentEffect.
 */
package app.signin.inputcode

import app.di.AppHelper
import app.flow.AppContext
import app.login.repo.LoginRepository
import com.albevo.music.guidelines.`R$string`
import com.albevo.music.foundation.http.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import model.AccountEntity
import user.model.AccountModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class VerifyMobileCodeRoutine(
    private val phoneNum: String,
    private val areaNumber: String,
    private val code: String,
    private val countryCode: String,
    private val viewModel: VerifyCodeViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is ignored; this only forwards to the primary constructor.
     */
    constructor(phoneNum: String, areaNumber: String, code: String, countryCode: String, viewModel: VerifyCodeViewModel, completion: Continuation<*>?) : this(phoneNum, areaNumber, code, countryCode, viewModel)

    /**
     * Lets the routine be launched as a coroutine block; the scope is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()


    suspend operator fun invoke() {
        flow {
            val result = LoginRepository.verifyPhoneCode(phoneNum, areaNumber, "login", code)
            // A non-zero status means the code was rejected
            if (result.status != 0) {
                emit(
                    Result.failure<AccountEntity>(
                        BusinessException(1, "${result.reason}")
                    )
                )
                // Ends the flow here, so no login is attempted after a rejected code.
                return@flow
            }
            val loginPhoneCodeAccount = LoginRepository.loginPhoneCodeAccount(
                countryCode,
                phoneNum,
                areaNumber,
                result.code.toString()
            )
            val accountModel = AccountModel(
                loginPhoneCodeAccount.uid,
                loginPhoneCodeAccount.accessToken,
                loginPhoneCodeAccount.refreshToken,
                loginPhoneCodeAccount.avatar,
                loginPhoneCodeAccount.nickName,
                loginPhoneCodeAccount.regSource,
                loginPhoneCodeAccount.gender.toIntOrNull() ?: 0,
                loginPhoneCodeAccount.city,
                loginPhoneCodeAccount.mobile,
                loginPhoneCodeAccount.age,
                loginPhoneCodeAccount.birthday,
                loginPhoneCodeAccount.registerTime,
                loginPhoneCodeAccount.isRegister.toBoolean(),
                loginPhoneCodeAccount.examinable,
                loginPhoneCodeAccount.sign ?: "",
                ""
            )
            // The account is stored before success is emitted, so CodeSentEffect (the screen closes) always
            // follows a stored login. If storing throws, catch reports a failure instead.
            AppHelper.replaceUserInfo(accountModel)
            emit(Result.success(loginPhoneCodeAccount))
        }
            .flowOn(Dispatchers.IO)
            .catch { e -> emit(Result.failure(e)) }
            .collect(VerifyMobileCodeCollector(viewModel))
    }

    class VerifyMobileCodeCollector(
        private val viewModel: VerifyCodeViewModel
    ) : FlowCollector<Result<AccountEntity>> {
        override suspend fun emit(value: Result<AccountEntity>) {
            // A non-null exception means failure, whether it came from the status check or from
            // catch.
            val e = value.exceptionOrNull()
            if (e != null) {
                viewModel.sendEffect { VerifyCodeEffect.VerifyCodeError(
                    if (e is BusinessException) {
                        // For a rejected code this is the server reason placed in the exception
                        // above; other exceptions show the generic localized tip.
                        e.errorMessage
                    } else {
                        AppContext.appContext.getString(`R$string`.music_guidelines_error_normal_tip)
                    }
                ) }
            } else {
                viewModel.sendEffect { VerifyCodeEffect.CodeSentEffect.INSTANCE }
            }

        }
    }
}
