/*
 * Counts down from 60 to 0, one value per second, and sends each value to the view model as a
 * CreateCountDownEffect. The class is itself a suspending function of a CoroutineScope, and
 * invoking it runs countDown until the last value has been handled.
 */
package app.signup.inputcode

import app.signup.inputcode.SignupStartViewModel as SignUpInputCodeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CountDownCoroutine(
    private val viewModel: SignUpInputCodeViewModel,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: SignUpInputCodeViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = countDown()


    /**
     * Emits the remaining seconds from 60 down to 0, one per second.
     */
    suspend fun countDown() {
        flow {
            for (i in 60 downTo 0) {
                emit(i)
                // The delay also follows the final 0. With 61 delays of 1000 ms, countDown returns
                // about 61 seconds after it starts, one second after the last effect.
                delay(1000)
            }
        }.flowOn(Dispatchers.IO).collect {
            viewModel.sendEffect(
                CreateCountDownEffect(it)
            )
        }
    }
}
