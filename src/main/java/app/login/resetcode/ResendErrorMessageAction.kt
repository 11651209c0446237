/*
 * Derives the resend error text from a failure result and wraps it in
 * ResetCodeResult.ResendCodeError.
 */
package app.login.resetcode

import app.flow.AppContext as Apps
import com.albevo.music.foundation.http.BusinessException
import com.albevo.music.guidelines.`R$string`

internal class ResendErrorMessageAction(
    private val error: Result<Any>,
) : () -> Any? {
    override operator fun invoke(): Any? {
        // A BusinessException supplies its own errorMessage; any other throwable, or none, falls
        // back to the generic error string from app resources.
        val message = when (error.exceptionOrNull()) {
            is BusinessException -> {
                (error.exceptionOrNull() as BusinessException).errorMessage
            }
            else -> {
                Apps.appContext.getString(`R$string`.music_guidelines_error_normal_tip)
            }
        }
        return ResetCodeResult.ResendCodeError(message)
    }
}
