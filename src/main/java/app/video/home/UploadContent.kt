/*
 * Reports playback of the current video, running the request on the IO dispatcher and logging
 * failures instead of propagating them.
 */
package app.video.home

import androidx.lifecycle.viewModelScope
import com.albevo.music.modules.video.impl.ui.flavor.vi.VideoItemViewModel2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * 数据上报
 * @param [hasFinished] 是否播放完当前视频0-》1
 * @param pauseTime 视频暂停总时长
 * @param [time] 当前视频播放时间
 * */
fun VideoItemViewModel2.uploadContent(
    hasFinished: Int,
    playTimes: Int,
    time: Float,
    pauseTime: Float
) {
    viewModelScope.launch {
        // uploadContentFlow takes playTimes before hasFinished, unlike this function's own
        // parameter order.
        uploadContentFlow(playTimes, hasFinished, time, pauseTime)
            .flowOn(Dispatchers.IO)
            .catch { uploadContentErrorHandler(it) }
            .collect {

            }
    }
}
