/*
 * Reports a push ad's outcome to the server: it builds a WindowApi from the app's Retrofit client
 * on the IO dispatcher, sends the push type with 1 or 0, and logs any exception instead of passing
 * it to the caller.
 */
package calvivel

import android.util.Log
import com.albevo.music.modules.globaldialog.WindowApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.di.AppHelper

/**
 * 推送广告：调用 [WindowApi.callbackPushAd] 上报结果，出错时记录日志。
 */
object PushAdCallbackCollector {

    /**
     * @param isSuccess 上报时 true 为 1、false 为 0
     */
    suspend fun collect(
        pushAdModel: PushAdModel,
        isSuccess: Boolean,
    ) {
        // flowOn makes this block run on Dispatchers.IO, and catch below handles anything it
        // throws, including a null currentPush.
        flow {
            val api = AppHelper.getRetrofitClient()
                .create(WindowApi::class.java)
            val resp = api.callbackPushAd(
                pushAdModel.currentPush!!.pushType,
                if (isSuccess) {
                    1
                } else {
                    0
                },
            )
            emit(Result.success(AppHelper.unwrapResult(resp)))
        }.flowOn(Dispatchers.IO).catch { e ->
            Log.e("PushAdPop", "callbackPushAd error $e", e)
            emit(Result.failure(e))
        }.collect {}
    }
}
