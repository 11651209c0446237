/*
 * Invoking passes the stored total seconds to the optional start callback.
 */
package calvivel

// 倒计时开始时回调总秒数
class CountDownStartAction(private val onStart: ((seconds: Int) -> Unit)?, private val total: Int) {
    operator fun invoke() {
        onStart?.invoke(total)
    }
}
