/*
 * Reports the quit-window reward on the IO dispatcher and waits for it to finish. It then calls
 * the dialog's dismiss callback back in the caller's context.
 */
package app.calronia

import app.di.AppHelper
import com.albevo.music.host.data.HostApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 退出弹窗点击“退出”按钮后，上报退出窗口奖励并派发关闭回调。
 */
class ClickExitContinuation(
    private val dialog: DailyTaskRewardDialog
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            ClickExitRewardContinuation().invoke()
        }
        dialog.onDismissCallback()
    }

    /**
     * 退出奖励上报：异常时只打印堆栈。
     */
    class ClickExitRewardContinuation {
        suspend operator fun invoke() {
            // Any Exception is printed and swallowed, so the dismiss callback still runs when the
            // request fails.
            try {
                val api = AppHelper.getRetrofitClient().create(HostApi::class.java)
                api.getQuitWindowReward()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
