/*
 * Passes startSeconds to onStart, if given, when the countdown begins.
 */
package app.task

suspend fun countDownStart(startSeconds: Int, onStart: ((Int) -> Unit)?) {
    onStart?.invoke(startSeconds)
}
