/*
 * Turns the resend outcome into an effect: a ResultStatus with status 0 sends ResendSuccessAction,
 * any other status sends ResendStatusAction, and a failure sends ResendErrorMessageAction.
 */
package app.login.resetcode

import app.login.resetcode.ResetInputCodeViewModel as SignResetInputCodeParentViewModel
import kotlinx.coroutines.flow.FlowCollector
import model.ResultStatus

internal class ResendEmailCodeCollector(
    private val viewModel: SignResetInputCodeParentViewModel,
) : FlowCollector<Result<Any>> {
    override suspend fun emit(value: Result<Any>) {
        viewModel.apply {
            when {
                value.isSuccess -> {
                    // The nullable cast lets a null payload through, and a null payload fails the
                    // status-0 check, so it reaches ResendStatusAction as null.
                    val resultStatus = value.getOrNull() as ResultStatus?
                    if (resultStatus?.getStatus() == 0) {
                        sendEffect(ResendSuccessAction)
                    } else {
                        sendEffect(ResendStatusAction(resultStatus))
                    }
                }
                else -> sendEffect(ResendErrorMessageAction(value))
            }
        }
    }
}
