/*
 * Counts down from total to 0, so total 3 emits 3, 2, 1, 0 over about four seconds. A negative
 * total emits nothing.
 */
package calvivel

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// 倒计时发射器：从 total 到 0 每秒发射一次剩余秒数
class CountDownTickFlow(private val total: Int) {
    suspend operator fun invoke(collector: FlowCollector<Int>) {
        for (second in total downTo 0) {
            collector.emit(second)
            // 每次发射后等待一秒（包括最后一次）
            delay(1000L)
        }
    }
}
