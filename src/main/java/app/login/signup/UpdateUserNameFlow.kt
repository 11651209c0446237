/*
 * Sends a new nickname to the server and reports the outcome to the user-name view model as an
 * effect. The request step calls the repository, patches the cached user and emits a success
 * Result carrying the name. Any upstream exception becomes a failure Result. The collector maps
 * failures to an error effect with a message and success to the idle state.
 */
package app.login.signup

import app.login.signup.UpdateUserNameState as UpdateUserNameResult
import app.login.signup.UpdateUserNameViewModel as SignUpInputUserNameViewModel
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
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class UpdateUserNameFlow(
    private val name: String,
    private val viewModel: SignUpInputUserNameViewModel
) : suspend (CoroutineScope) -> Unit {
    constructor(name: String, viewModel: SignUpInputUserNameViewModel, completion: Continuation<*>?) : this(name, viewModel)

    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Here catch comes before flowOn, so both the request and the error handler run on IO while
     * the collector runs in the caller's context; exceptions thrown by the collector are not
     * caught.
     */
    suspend fun run() {
        flow<Result<String>> { UpdateUserNameRequest(name)(this) }
            .catch { error -> UpdateUserNameErrorHandler(error)(this) }
            .flowOn(Dispatchers.IO)
            .collect(UpdateUserNameCollector(viewModel))
    }

    class UpdateUserNameRequest(private val name: String) {
        suspend operator fun invoke(collector: FlowCollector<Result<String>>) {
            // The server call runs before the cache update, so if it throws, the cached nickname
            // stays unchanged.
            LoginRepository.updateUserName(name)
            // Keep the locally cached user in sync with the new nickname
            val current = AppHelper.userInfo
            // With no cached user the cache step is skipped, but success is still emitted.
            if (current != null) {
                current.nickname = name
                AppHelper.saveUserInfo(current)
            }
            collector.emit(Result.success(name))
        }
    }

    class UpdateUserNameErrorHandler(private val error: Throwable) {
        suspend operator fun invoke(collector: FlowCollector<Result<String>>) {
            collector.emit(Result.failure(error))
        }
    }

    class UpdateUserNameCollector(private val viewModel: SignUpInputUserNameViewModel) : FlowCollector<Result<String>> {
        override suspend fun emit(value: Result<String>) {
            // A success is reported as the idle state rather than as a separate success effect.
            if (value.isFailure) {
                viewModel.sendEffect {
                    val ex = value.exceptionOrNull()
                    val msg = if (ex is BusinessException) {
                        ex.errorMessage()
                    } else {
                        Apps.appContext.getString(`R$string`.music_guidelines_error_normal_tip)
                    }
                    UpdateUserNameResult.UpdateUserNameError(msg)
                }
            } else {
                viewModel.sendEffect { UpdateUserNameResult.UpdateUserNameIdle.INSTANCE }
            }
        }
    }
}
