/*
 * Registers an email account and reports the outcome to a sign-up view model as a one-shot effect.
 * The request step calls the repository on the IO dispatcher, caches the returned user locally and
 * emits a success Result. The error handler turns any upstream exception into a failure Result.
 * The collector maps each Result to a Failure effect with a message, or to a Success effect after
 * an ad-manager login.
 */
package app.login.signup

import app.login.signup.SignUpViewModel as SignUpInputPasswordViewModel
import app.di.AppHelper
import app.flow.AppContext as Apps
import com.albevo.music.guidelines.`R$string`
import com.albevo.music.foundation.http.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.login.repo.LoginRepository
import model.AccountEntity
import user.model.AccountModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CreateEmailPasswordFlow(
    private val email: String,
    private val password: String,
    private val verifyCode: String,
    private val birthday: String,
    private val viewModel: SignUpInputPasswordViewModel
) : suspend (CoroutineScope) -> Unit {
    constructor(email: String, password: String, verifyCode: String, birthday: String, viewModel: SignUpInputPasswordViewModel, completion: Continuation<*>?) : this(email, password, verifyCode, birthday, viewModel)

    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * flowOn sits before catch, so only the request runs on IO, while the handler and collector
     * run in the caller's context; catch sees only upstream exceptions, so a throw inside the
     * collector escapes run.
     */
    suspend fun run() {
        flow<Result<AccountEntity>> { CreateEmailPasswordRequest(email, password, verifyCode, birthday)(this) }
            .flowOn(Dispatchers.IO)
            .catch { error -> CreateEmailPasswordErrorHandler(error)(this) }
            .collect(CreateEmailPasswordCollector(viewModel))
    }

    class CreateEmailPasswordRequest(
        private val email: String,
        private val password: String,
        private val verifyCode: String,
        private val birthday: String
    ) {
        suspend operator fun invoke(collector: FlowCollector<Result<AccountEntity>>) {
            // If registration throws, nothing below runs: no user is cached and catch emits a
            // failure instead.
            val account = LoginRepository.registerEmailAccount(email, password, verifyCode, birthday)
            // A gender text that is not an integer, such as an empty one, becomes 0 (while "2"
            // becomes 2), and a null sign becomes an empty string.
            val accountModel = AccountModel(
                account.getUid(),
                account.getAccessToken(),
                account.getRefreshToken(),
                account.getAvatar(),
                account.getNickName(),
                account.getRegSource(),
                account.getGender().toIntOrNull() ?: 0,
                account.getCity(),
                account.getMobile(),
                account.getAge(),
                account.getBirthday(),
                account.getRegisterTime(),
                account.getIsRegister().toBoolean(),
                account.getExaminable(),
                account.getSign() ?: "",
                ""
            )
            // The user is stored before the emit, so the view model sees success only after the
            // local session holds the new tokens.
            AppHelper.replaceUserInfo(accountModel)
            collector.emit(Result.success(account))
        }
    }

    class CreateEmailPasswordErrorHandler(private val error: Throwable) {
        suspend operator fun invoke(collector: FlowCollector<Result<AccountEntity>>) {
            collector.emit(Result.failure(error))
        }
    }

    class CreateEmailPasswordCollector(private val viewModel: SignUpInputPasswordViewModel) : FlowCollector<Result<AccountEntity>> {
        override suspend fun emit(value: Result<AccountEntity>) {
            val ex = value.exceptionOrNull()
            // Business errors show the server's message; any other throwable falls back to a
            // generic localized tip.
            if (ex != null) {
                viewModel.sendEffect {
                    val msg = if (ex is BusinessException) {
                        ex.errorMessage
                    } else {
                        Apps.appContext.getString(`R$string`.music_guidelines_error_normal_tip)
                    }
                    CreatePasswordResult.Failure(msg)
                }
            } else {
                // The ad manager logs in before the success effect is sent.
                viewModel.adManager.login()
                viewModel.sendEffect { CreatePasswordResult.Success.INSTANCE }
            }
        }
    }
}
