/*
 * Resends the email code: FetchEmailCodeResult runs on the IO dispatcher, EmailCodeErrorMapper
 * turns exceptions into failure results, and ResendEmailCodeCollector handles them in the
 * collecting context.
 */
package app.login.resetcode

import app.login.resetcode.ResetInputCodeViewModel as SignResetInputCodeParentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun SignResetInputCodeParentViewModel.ResendEmailCodeRequest(email: String) {
    FetchEmailCodeResult(email)
        .flowOn(Dispatchers.IO)
        .catch { error -> EmailCodeErrorMapper(error) }
        .collect(ResendEmailCodeCollector(this))
}

/** The form the Java view model launches: runs ResendEmailCodeRequest in the launching scope. */
class ResendEmailCodeRequest(private val email: String, private val viewModel: SignResetInputCodeParentViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Ignores the given scope and calls the extension function, so the request runs in the
     * invoking coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.ResendEmailCodeRequest(email)
}
