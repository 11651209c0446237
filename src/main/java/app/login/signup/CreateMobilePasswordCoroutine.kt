/*
 * Runs the phone-password creation request inside a coroutine and turns its outcome into an effect
 * for the sign-up view model. invoke builds a cold flow that wraps the repository result in a
 * Result and runs that call on the IO dispatcher. It also converts any exception thrown before
 * collection into a failed Result. ResultCollector then sends every Result to the view model as
 * one of three effect lambdas, each of which yields a CreatePasswordResult when it is invoked.
 */
package app.login.signup

import app.login.signup.SignUpViewModel as SignUpInputPasswordViewModel
import kotlin.coroutines.Continuation
import app.flow.AppContext as Apps
import app.login.repo.LoginRepository
import com.albevo.music.foundation.http.BusinessException
import com.albevo.music.guidelines.`R$string`
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import model.ResultStatus
import kotlinx.coroutines.Dispatchers

/**
 * Creates the phone password and sends the outcome to [SignUpInputPasswordViewModel].
 */
class CreateMobilePasswordCoroutine(
    private val password: String,
    private val viewModel: SignUpInputPasswordViewModel,
) : suspend (CoroutineScope) -> Unit {
    constructor(password: String, viewModel: SignUpInputPasswordViewModel, completion: Continuation<*>?) : this(password, viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        // flowOn moves only the upstream repository call onto IO, so ResultCollector and
        // sendEffect run in the context of whoever calls invoke. Because catch comes after flowOn,
        // an exception from createPhonePassword becomes a Result.failure, but an exception thrown
        // inside ResultCollector is not caught here.
        flow<Result<ResultStatus>> { requestPasswordFlow(password) }
            .flowOn(Dispatchers.IO)
            .catch { createErrorHandler(it) }
            .collect(ResultCollector(viewModel))
    }

    private class ResultCollector(
        private val viewModel: SignUpInputPasswordViewModel
    ) : FlowCollector<Result<ResultStatus>> {
        override suspend fun emit(value: Result<ResultStatus>) {
            if (value.isSuccess) {
                val result = value.getOrNull()
                // A null result also fails this check, since null == 0 is false, so it goes to
                // StatusErrorAction. For example, status 0 sends SuccessAction and status 1 sends
                // StatusErrorAction.
                if (result?.status == 0) {
                    viewModel.sendEffect(SuccessAction)
                } else {
                    viewModel.sendEffect(StatusErrorAction(result))
                }
            } else {
                viewModel.sendEffect(ExceptionMessageAction(value))
            }
        }

        object SuccessAction : () -> CreatePasswordResult {
            override fun invoke(): CreatePasswordResult {
                return CreatePasswordResult.Success.INSTANCE
            }
        }

        class StatusErrorAction(
            private val resultStatus: ResultStatus?
        ) : () -> CreatePasswordResult {
            override fun invoke(): CreatePasswordResult {
                // A null resultStatus or a null reason gives the text "null" rather than throwing.
                return CreatePasswordResult.Failure(resultStatus?.reason.toString())
            }
        }

        class ExceptionMessageAction(
            private val result: Result<ResultStatus>
        ) : () -> CreatePasswordResult {
            override fun invoke(): CreatePasswordResult {
                // A BusinessException supplies its own message; any other throwable falls back to
                // the generic error string from resources.
                val errorContent = when (val it = result.exceptionOrNull()) {
                    is BusinessException -> {
                        it.errorMessage
                    }

                    else -> {
                        Apps.appContext.getString(
                            `R$string`.music_guidelines_error_normal_tip
                        )
                    }
                }
                return CreatePasswordResult.Failure(errorContent)
            }
        }
    }


    private suspend fun FlowCollector<Result<ResultStatus>>.requestPasswordFlow(
        password: String
    ) {
        emit(Result.success(LoginRepository.createPhonePassword(password)))
    }

    private suspend fun FlowCollector<Result<ResultStatus>>.createErrorHandler(
        error: Throwable
    ) {
        emit(Result.failure(error))
    }
}
