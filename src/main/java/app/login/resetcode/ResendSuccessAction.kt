/*
 * Stateless effect that always yields the shared ResendCodeSuccess instance.
 */
package app.login.resetcode

internal object ResendSuccessAction : () -> Any? {
    override operator fun invoke(): Any? = ResetCodeResult.ResendCodeSuccess.INSTANCE
}
