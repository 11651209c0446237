/*
 * Invoking runs the optional finish callback; a null callback does nothing.
 */
package calvivel

// 倒计时结束时回调
class CountDownFinishAction(private val onFinish: (() -> Unit)?) {
    operator fun invoke() {
        onFinish?.invoke()
    }
}
