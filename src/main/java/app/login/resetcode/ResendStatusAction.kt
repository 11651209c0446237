/*
 * Yields a ResendCodeError holding the status reason as text; a null status or reason becomes the
 * string "null".
 */
package app.login.resetcode

import model.ResultStatus

internal class ResendStatusAction(
    private val resultStatus: ResultStatus?,
) : () -> Any? {
    override operator fun invoke(): Any? = ResetCodeResult.ResendCodeError(resultStatus?.getReason().toString())
}
