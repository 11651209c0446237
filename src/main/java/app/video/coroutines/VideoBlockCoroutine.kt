/*
 * Sends a block request for the code on the IO dispatcher and adds the code to the shared block
 * list. The current video is removed from the model only if neither step threw.
 */
package app.video.coroutines

import android.util.Log
import app.di.AppHelper
import com.albevo.music.modules.video.impl.VideoViewModel2
import com.albevo.music.modules.video.impl.repository.VideoFeedApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun videoBlockCoroutine(code : String, model : VideoViewModel2) {
    flow<Result<Int>> {
        AppHelper.getRetrofitClient().create(VideoFeedApi::class.java).addBlack(code, "2")
        // The list is replaced only after addBlack returns, so a request that throws leaves the
        // list unchanged.
        VideoBlockList.INSTANCE.blockVideoIds = VideoBlockList.INSTANCE.blockVideoIds + code
        emit(Result.success(1))
    }.flowOn(Dispatchers.IO).catch { e ->
        Log.e("VideoViewModel2", "block error: $e", e)
        // Any upstream error becomes a failure result, which the collector ignores, so no video is
        // removed.
        emit(Result.failure(e))
    }.collect { result ->
        if (result.isSuccess) model.removeCurrent()
    }
}
