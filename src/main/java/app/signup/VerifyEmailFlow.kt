/*
 * Checks whether an email is already registered and reports the answer as a view model effect. The
 * lookup runs on the IO dispatcher. The catch after flowOn wraps its exceptions in a failed
 * Result, so the collector handles both outcomes.
 */
package app.signup

import app.flow.AppContext
import app.login.repo.LoginRepository
import com.albevo.music.guidelines.`R$string`
import com.albevo.music.foundation.http.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class VerifyEmailFlow(
    private val email: String,
    private val from: EmailSignupViewModel,
) : suspend (CoroutineScope) -> Unit {
    constructor(email: String, from: EmailSignupViewModel, completion: Continuation<*>?) : this(email, from)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        flow {
            LoginRepository.checkEmailRegister(email).let {
                // Only status 1 means registered; 0 or any other value is reported as not
                // registered.
                val hasRegister = it.status == 1
                emit(Result.success(hasRegister))
            }
        }.flowOn(Dispatchers.IO).catch {
            emit(Result.failure(it))
        }.collect {
            val failure = it.exceptionOrNull()
            if (failure == null) {
                // On this path the Result is always a success, so the false default is never used.
                val hasRegister = it.getOrDefault(false)
                from.sendEffect {
                    EmailSignupEffect.VerifyEmailSuccess(email, hasRegister)
                }
                return@collect
            }
            // Failures map the same way as when sending a code: BusinessException text, otherwise
            // the generic tip.
            from.sendEffect {
                EmailSignupEffect.VerifyEmailError(
                    email, when (failure) {
                        is BusinessException -> failure.errorMessage
                        else -> AppContext.appContext.getString(`R$string`.music_guidelines_error_normal_tip)
                    }
                )
            }
        }
    }
}
