/*
 * Logs in with an email and password, stores the returned account, and reports the outcome to the
 * login view model as a one-off effect. The request runs on Dispatchers.IO inside a flow. The
 * catch operator sits after flowOn, so it turns an exception from that upstream work into a
 * Result.failure emission. SendCodeResultCollector receives a Result either way and maps it to a
 * SendCodeSuccess or SendCodeError EmailResult that carries the email.
 */
package login2

import login2.LoginViewModel as SignInInputEmailViewModel
import app.flow.AppContext as Apps
import app.di.AppHelper
import app.login.repo.LoginRepository
import com.albevo.music.foundation.http.BusinessException
import com.albevo.music.guidelines.`R$string`
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import model.AccountEntity
import user.model.AccountModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SendCodeCoroutine(
    private val loginViewModel: SignInInputEmailViewModel,
    private val email: String,
    private val password: String
) : suspend (CoroutineScope) -> Unit {
    constructor(loginViewModel: SignInInputEmailViewModel, email: String, password: String, completion: Continuation<*>?) : this(loginViewModel, email, password)

    /**
     * Implementing the suspend function type lets an instance be passed to a builder such as
     * launch; the scope argument is unused and run() does the work.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val flow = flow<Result<AccountEntity>> {
            SendCodeRequestCoroutine(email, password).run(this)
        }.flowOn(Dispatchers.IO)
        flow.catch {
            SendCodeErrorCoroutine().run(this, it)
        }.collect(SendCodeResultCollector(loginViewModel, email))
    }
    
    class SendCodeRequestCoroutine(
        private val email: String,
        private val password: String
    ) {
        suspend fun run(collector: FlowCollector<Result<AccountEntity>>) {
            // If loginEmailAccount throws, neither the account store nor the success emission
            // runs, and the catch operator reports the failure instead.
            val entity = LoginRepository.loginEmailAccount(email, password)
            // Store the signed-in account before reporting success
            AppHelper.replaceUserInfo(AccountModel(
                entity.uid,
                entity.accessToken,
                entity.refreshToken,
                entity.avatar,
                entity.nickName,
                entity.regSource,
                entity.gender.toIntOrNull() ?: 0,
                entity.city,
                entity.mobile,
                entity.age,
                entity.birthday,
                entity.registerTime,
                entity.isRegister.toBoolean(),
                entity.examinable,
                entity.sign ?: "",
                ""
            ))
            collector.emit(Result.success(entity))
        }
    }

    class SendCodeErrorCoroutine {
        suspend fun run(collector: FlowCollector<Result<AccountEntity>>, error: Throwable) {
            collector.emit(Result.failure(error))
        }
    }

    class SendCodeResultCollector(
        private val loginViewModel: SignInInputEmailViewModel,
        private val email: String
    ) : FlowCollector<Result<AccountEntity>> {
        override suspend fun emit(value: Result<AccountEntity>) {
            // A Result with no exception is treated as success. The entity itself is not read
            // here; only the email is forwarded in the effect.
            var e = value.exceptionOrNull()
            if (e == null) {
                loginViewModel.sendEffect(SendCodeSuccessState(email))
            } else {
                loginViewModel.sendEffect(SendCodeFailureState(email, e))
            }
        }

        class SendCodeSuccessState(private val email: String) : Function0<EmailResult> {
            override fun invoke(): EmailResult {
                return EmailResult.SendCodeSuccess(email)
            }
        }

        class SendCodeFailureState(
            private val email: String, private val error: Throwable
        ) : Function0<EmailResult> {
            override fun invoke(): EmailResult {
                // A BusinessException supplies its own text through errorMessage(). Any other
                // throwable falls back to the generic music_guidelines_error_normal_tip string
                // from the app context.
                var errorMessage = if (error is BusinessException) {
                    error.errorMessage()
                } else {
                    Apps.appContext.getString(`R$string`.music_guidelines_error_normal_tip)
                }
                return EmailResult.SendCodeError(email, errorMessage)
            }
        }
    }
}
