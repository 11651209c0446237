/*
 * Settles the double-reward video ad for the reward dialog and updates its views. The settle
 * request runs on the IO dispatcher. A nonzero result code shows the server message as a toast,
 * while a zero code animates the coin number and swaps the dialog's texts. Any Exception in either
 * step ends in a network-error toast.
 */
package app.calronia

import android.view.View
import android.widget.TextView
import app.ui.view.setTextRes
import com.albevo.music.foundation.widget.dynamicnumber.DynamicNumber
import app.ui.view.setVisibilityState
import app.ui2.showFragmentToast
import com.albevo.music.modules.treasure_task.impl.data.ZenteLorApi
import com.albevo.tick.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.di.AppHelper
import app.dialog.AdConfigGroup

/**
 * 看完视频广告后结算金币：
 * 1) 调用 [ZenteLorApi.impressForVideoSettle] 上报广告结算；
 * 2) 成功后对金币数字做动画、隐藏领取按钮、替换标题与描述，最后更新视频按钮文字；
 * 3) 失败或异常时以 Toast 提示，不抛出异常。
 */
class WatchedAdContinuation(
    private val dialog: DailyTaskRewardDialog
) {
    suspend operator fun invoke() {
        val module = dialog.`getRewardModule$host_tickRelease`()
        // Without a doubleVideoGroup the call returns at once, with no request and no toast.
        val ad = module.doubleVideoGroup ?: return
        try {
            val result = withContext(Dispatchers.IO) {
                WatchedAdSettleContinuation(ad).invoke()
            }
            // Only code 0 counts as success. For example, code 1 shows result.message and leaves
            // every view unchanged.
            if (result.code != 0) {
                dialog.showFragmentToast(result.message)
                return
            }
            // 1. 金币数字从 coinStart 到 coinEnd 做动画
            (dialog.coinNumber.value as DynamicNumber).animateTo(
                module.rewardAmount?.toFloat() ?: 0f,
                module.doubleVideoRewardAmount?.toFloat() ?: 0f
            )
            // 2. 隐藏“领取”按钮
            (dialog.acceptButton.value as View).setVisibilityState(false, false)
            // 3. 替换标题与描述
            (dialog.titleView.value as TextView).text = module.doubleTitle
            (dialog.descriptionView.value as TextView).text = module.doubleDesc
            // 4. 视频按钮文字改为默认按钮文案
            (dialog.videoButton.value as TextView).setTextRes(R.string.music_task_congratulations_default_button)
        } catch (e: Exception) {
            e.printStackTrace()
            dialog.showFragmentToast(R.string.music_http_network_error)
        }
    }

    /**
     * 广告结算远端调用。
     */
    class WatchedAdSettleContinuation(
        private val adGroup: AdConfigGroup
    ) {
        /**
         * Creates the ZenteLorApi from the Retrofit client on each call and sends the group's
         * paramExt taskType and tid.
         */
        suspend operator fun invoke() =
            AppHelper.getRetrofitClient().create(ZenteLorApi::class.java)
                .impressForVideoSettle(
                    adGroup.paramExt.taskType,
                    adGroup.paramExt.tid
                )
    }
}
