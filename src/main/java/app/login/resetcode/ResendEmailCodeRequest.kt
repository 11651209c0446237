package app.login.resetcode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/**
 * The send runs on IO, and exceptions reach the collector as a failure Result.
 */
internal suspend fun SignResetInputCodeParentViewModel.ResendEmailCodeRequest(email: String) {
    FetchEmailCodeResult(email)
        .flowOn(Dispatchers.IO)
        .catch { error -> EmailCodeErrorMapper(error) }
        .collect(ResendEmailCodeCollector(this))
}
