/*
 * Invoking forwards the remaining seconds unchanged to the tick callback.
 */
package calvivel

// 每次计时回调剩余秒数
class CountDownTickAction(private val onTick: (seconds: Int) -> Unit) {
    operator fun invoke(seconds: Int) {
        onTick.invoke(seconds)
    }
}
