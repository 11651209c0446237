/*
 * Wraps an optional finish callback; invoking does nothing when it is null.
 */
package app.task

class CountDownFinishAction(private val onFinish: (() -> Unit)?) {
    fun invoke() = onFinish?.invoke()
}
