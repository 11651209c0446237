/*
 * Runs as a coroutine body that resets the sign-up screen's state: a one-value flow on
 * Dispatchers.IO is collected, and its single item makes the view model reduce state with
 * ResetStateReducer.
 */
package app.signup.inputcode

import app.signup.inputcode.SignupStartViewModel as SignUpInputCodeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PrepareDataCoroutine(private val viewModel: SignUpInputCodeViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * The completion argument is ignored.
     */
    constructor(viewModel: SignUpInputCodeViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = run()


    suspend fun run() {
        val flow = flow {
            emit(true)
        }.flowOn(Dispatchers.IO)
        flow.collect {
            viewModel.reduceState(ResetStateReducer.INSTANCE)
        }
    }
}
