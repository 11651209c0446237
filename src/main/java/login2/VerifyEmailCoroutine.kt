/*
 * Asks the repository whether an email is already registered and reports the answer to the login
 * view model as a one-off effect. The check runs on Dispatchers.IO inside a flow. The catch
 * operator, attached after flowOn, converts an exception from the check into a Result.failure
 * emission. VerifyEmailResultCollector then turns the Result into a VerifyEmailSuccess carrying
 * the email, password and registration flag, or into a VerifyEmailError with a message.
 */
package login2

import login2.LoginViewModel as SignInInputEmailViewModel
import app.flow.AppContext as Apps
import app.login.repo.LoginRepository
import com.albevo.music.foundation.http.BusinessException
import com.albevo.music.guidelines.`R$string`
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class VerifyEmailCoroutine(
    private val loginViewModel: SignInInputEmailViewModel,
    private val email: String,
    private val password: String
) : suspend (CoroutineScope) -> Unit {
    constructor(loginViewModel: SignInInputEmailViewModel, email: String, password: String, completion: Continuation<*>?) : this(loginViewModel, email, password)

    /**
     * Lets an instance serve as a coroutine block for builders such as launch; the scope is
     * ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val flow = flow<Result<Boolean>> {
            VerifyEmailCheckCoroutine(email).run(this)
        }.flowOn(Dispatchers.IO)
        flow.catch {
            VerifyEmailErrorCoroutine().run(this, it)
        }.collect(VerifyEmailResultCollector(loginViewModel, email, password))
    }

    class VerifyEmailCheckCoroutine(
        private val email: String
    ) {
        suspend fun run(collector: FlowCollector<Result<Boolean>>) {
            val result = LoginRepository.checkEmailRegister(email)
            // Status 1 means the email is already registered
            collector.emit(Result.success(result.status == 1))
        }
    }

    class VerifyEmailErrorCoroutine {
        suspend fun run(collector: FlowCollector<Result<Boolean>>, error: Throwable) {
            collector.emit(Result.failure(error))
        }
    }

    class VerifyEmailResultCollector(
        private val loginViewModel: SignInInputEmailViewModel,
        private val email: String,
        private val password: String
    ) : FlowCollector<Result<Boolean>> {
        override suspend fun emit(value: Result<Boolean>) {
            // getOrNull() is null only for a failure, because a success here always holds a
            // non-null Boolean. A false answer therefore still takes the success branch, and the
            // !! below cannot throw.
            if (value.getOrNull() != null) {
                loginViewModel.sendEffect(
                    VerifyEmailSuccessState(
                        email, password, value.getOrNull()!!
                    )
                )
            } else {
                loginViewModel.sendEffect(VerifyEmailFailureState(email, value))
            }
        }

        class VerifyEmailSuccessState(
            private val email: String,
            private val password: String,
            private val hasRegister: Boolean
        ) : Function0<EmailResult> {
            override fun invoke(): EmailResult {
                return EmailResult.VerifyEmailSuccess(email, password, hasRegister)
            }
        }

        class VerifyEmailFailureState(
            private val email: String, private val error: Result<Boolean>
        ) : Function0<EmailResult> {
            override fun invoke(): EmailResult {
                // The exception is read from the Result rather than passed in directly. A failure
                // that is not a BusinessException gets the generic
                // music_guidelines_error_normal_tip string.
                val errorMessage = if (error.exceptionOrNull() is BusinessException) {
                    (error.exceptionOrNull() as BusinessException).errorMessage()
                } else {
                    Apps.appContext.getString(`R$string`.music_guidelines_error_normal_tip)
                }
                return EmailResult.VerifyEmailError(email, errorMessage)
            }
        }
    }
}
