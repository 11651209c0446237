/*
 * Requests an email code for signup and turns the outcome into a one-off effect on the view model.
 * The repository call runs on the IO dispatcher. The catch placed after flowOn logs any exception
 * the call throws and converts it into a failed Result, so success and failure reach the same
 * collector.
 */
package app.signup

import android.util.Log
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

class SendCodeFlow(
    private val email: String,
    private val from: EmailSignupViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation parameter is ignored; this constructor accepts the same email and view
     * model as the primary one.
     */
    constructor(email: String, from: EmailSignupViewModel, completion: Continuation<*>?) : this(email, from)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        flow {
            LoginRepository.sendEmailCode(email, "register").let {
                emit(Result.success(it))
            }
        }.flowOn(Dispatchers.IO).catch {
            val msg = "$it"
            Log.e("SignUpInputEmailViewModel", "=====$msg")
            emit(Result.failure(it))
        }.collect {

            val failure = it.exceptionOrNull()
            if (failure == null) {
                val value = it.getOrNull()
                // Only status 0 counts as success. Any other status, or a null response, reports
                // an error; for example, status 1 with no reason shows the generic tip.
                if (value?.status == 0) {
                    from.sendEffect {
                        EmailSignupEffect.SendCodeSuccess(email)
                    }
                } else {
                    from.sendEffect {
                        // A missing reason falls back to the generic tip.
                        EmailSignupEffect.SendCodeError(
                            email,
                            value?.reason?.toString()
                                ?: AppContext.appContext.getString(`R$string`.music_guidelines_error_normal_tip)
                        )
                    }
                }

                return@collect
            }
            // Exceptions reach here only from the request: a BusinessException supplies its own
            // message, and anything else shows the generic tip.
            from.sendEffect {
                EmailSignupEffect.SendCodeError(
                    email, when (failure) {
                        is BusinessException -> failure.errorMessage
                        else -> AppContext.appContext.getString(`R$string`.music_guidelines_error_normal_tip)
                    }
                )
            }
        }
    }
}
