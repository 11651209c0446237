/*
 * Fetches the push ad config on the IO dispatcher, but only when the ad SDK is ready and an
 * activity is started. On success it starts a countdown whose finish action receives the config.
 * isRunning keeps fetches and timers from overlapping, and pendingTask marks a request made while
 * the app was in the background. Results are collected on the main thread, where the timer is
 * built, given its handlers and started.
 */
package calvivel

import android.util.Log
import app.ads9.AdRequester
import app.di.ActivityLifecycleGuard
import app.di.AppHelper
import app.ui.SdkHelper
import cache.AppUtils
import com.albevo.music.modules.globaldialog.WindowApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

// 单例管理
object PushCalviVelHelper {
    // 当前正在执行的计时器
    var currentTimer: PushCountdownTimer? = null
    // 是否正在获取配置或计时
    var isRunning = false
    // 应用在后台时挂起的启动请求
    var pendingTask = false
    var btAd: AdRequester? = null
    val scope: CoroutineScope by lazy {
        //对象的生命周期是Application
        AppUtils.createScope(AppUtils.createJob() + Dispatchers.Main.immediate)
    }

    // 获取推送广告配置并开始倒计时
    fun startPushCalviVel() {
        // 检查广告SDK是否初始化完成
        if (!SdkHelper.sInitialized) return
        // 检查应用是否在后台
        if (ActivityLifecycleGuard.startedCount <= 0) {
            // 应用位于后台，挂起等待执行
            pendingTask = true
            // Only pendingTask is set here; isRunning is untouched and no fetch starts.
            return
        }
        // 若正在计时则取消本次启动
        if (isRunning) return
        // 取得状态锁
        isRunning = true
        // isRunning is set before launching, so a second call made during the fetch returns at the
        // check above.
        scope.launch {
            val neededAdFlow: Flow<Result<PushAdModel>> = flow<Result<PushAdModel>> {
                val api = AppHelper.getRetrofitClient().create(WindowApi::class.java)
                val result: Result<PushAdModel> = Result.success(AppHelper.unwrapResult(api.getPushAdConfig()))
                emit(result)
            }.flowOn(Dispatchers.IO).catch {
                Log.e("PushAdPop", "getPushADConfig error $it", it)
                emit(Result.failure(it))
            }
            neededAdFlow.collect { result ->
                val pushADConfig: PushAdModel? = result.getOrNull()
                val throwable: Throwable? = result.exceptionOrNull()
                if (throwable != null) {
                    // 获取失败
                    throwable.toString()
                    // Releasing the flag lets the next call retry.
                    isRunning = false
                } else if (pushADConfig?.currentPush != null && pushADConfig.nextPush != null) {
                    // 获取成功，执行计时器初始化
                    pushADConfig.toString()
                    // 初始化计时器
                    currentTimer?.cancel() // 取消上一个计时器
                    // durationLimit is read as seconds: 30 gives a 30-second timer.
                    val countdownSecond = pushADConfig.nextPush!!.durationLimit
                    val timeRun = PushCountdownTimer(countdownSecond, TimeUnit.SECONDS)
                    // Kept so the next successful fetch can cancel it. This branch leaves
                    // isRunning set.
                    currentTimer = timeRun
                    timeRun.onTick(SubscribeCallback)
                    timeRun.onFinish(PushAdShowAction(pushADConfig))
                    // 开始计时
                    timeRun.start()
                } else {
                    // 正常获取，但广告数据pushS为Null
                    pushADConfig.toString()
                    // The config arrived, but currentPush or nextPush is null, so the flag is
                    // released without starting a timer.
                    isRunning = false
                }
            }
        }
    }
}
