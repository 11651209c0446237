/*
 * Sends like and unlike requests for a video and broadcasts the resulting state to every live
 * instance's listener. Each instance joins a shared companion list when built and leaves it in
 * destroy. A listener must be set before any broadcast, because getStatusChanges reads a lateinit
 * field. A request first broadcasts the new state on the main thread, then calls the API on IO; on
 * failure it shows a toast and broadcasts the reversed state.
 */
package app.follow

import app.di.AppHelper
import app.flow.AppContext.appContext
import app.ui2.showToast
import app.ui2.showToastWithDefaults
import com.albevo.music.foundation.http.R
import com.albevo.music.modules.rose.impl.UgcApi
import follow.FollowRequestManager
import com.albevo.music.foundation.http.BusinessException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LikeSharer:FollowRequestManager {

    companion object{
        /**
         * Registry of live instances, shared by all of them and the target of every broadcast.
         */
        private  val instances =ArrayList<FollowRequestManager>()
        // 在主线程通知所有实例的观察者
        private suspend fun setLiked(videoCode: String, liked: Boolean) {
            withContext(Dispatchers.Main) {
                // Iterating a snapshot lets a listener construct or destroy an instance without
                // changing the list mid-loop.
                instances.toList().forEach {
                    it.getStatusChanges().invoke(videoCode,liked)
                }
            }
        }
    }
    init {
        instances.add(this)
    }
    private val ugcApi by lazy {
        AppHelper.getRetrofitClient().create(UgcApi::class.java)
    }
    lateinit var observer:(videoCode:String,like:Boolean)->Unit
    /**
     * SupervisorJob keeps one failed request from cancelling the others in this scope.
     */
    private val scope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate) }
    override fun requestFollowState(
        videoCode: String,
        like: Boolean,
        onLiked: () -> Unit
    ) {
        scope.launch {
            flow {
                if(!like){
                   // 取消点赞
                    setLiked(videoCode,false)
                    val result = ugcApi.unLikeVideo(videoCode)
                    if (result.code != 0) {
                        throw BusinessException(result.code, result.message)
                    }
                }else{
                    // 点赞
                    setLiked(videoCode,true)
                    // Runs on the IO dispatcher, before the server has confirmed the like.
                    onLiked.invoke()
                    val result = ugcApi.likeVideo(videoCode)
                    if (result.code != 0) {
                        throw BusinessException(result.code, result.message)
                    }
                }
                // The bare collect() only drives the flow, so the emitted value is ignored.
                emit(Unit)
            }.flowOn(Dispatchers.IO)
                .catch {
                    it.printStackTrace()
                    // For example, a failed like with true ends with listeners receiving false,
                    // undoing the early broadcast.
                    if(it is BusinessException){
                        appContext.showToastWithDefaults(it.errorMessage(),false)
                    }else{
                        appContext.showToast(R.string.music_http_network_error)
                    }
                    // 告诉观察者，需要改变状态
                    setLiked(videoCode,!like)
                }.collect()
        }
    }

    override fun getStatusChanges(): (videoCode: String, like: Boolean) -> Unit {
        return observer
    }

    override fun setStatusListener(listener: (videoCode: String, like: Boolean) -> Unit) {
        observer = listener
    }

    /**
     * Later broadcasts skip this instance, but its requests still in flight keep notifying the
     * rest.
     */
    override fun destroy() {
        instances.remove(this)
    }
}
