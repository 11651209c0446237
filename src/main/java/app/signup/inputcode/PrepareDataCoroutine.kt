package app.signup.inputcode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PrepareDataCoroutine(private val viewModel: SignUpInputCodeViewModel) {

    suspend fun run() {
        // Emits a single value, so the reset reducer runs exactly once.
        val flow = flow {
            emit(true)
        }.flowOn(Dispatchers.IO)
        flow.collect {
            viewModel.setState(ResetStateReducer)
        }
    }
}
