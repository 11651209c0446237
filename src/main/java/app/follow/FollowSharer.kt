/*
 * Sends follow and unfollow requests and pushes optimistic follow states to every registered
 * FollowManager. Each instance joins the shared observers list when it is created and leaves it in
 * destroy. setStateListener has to be called before any state is dispatched, because
 * getStateChanges reads a lateinit callback. changeFollowState sends a state first, then calls the
 * API on the IO dispatcher, and on failure reports the error and sends the opposite state.
 */
package app.follow

import app.di.AppHelper
import com.albevo.music.modules.rose.impl.UgcApi
import follow.FollowManager
import follow.FollowState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.albevo.music.foundation.http.BusinessException

class FollowSharer : FollowManager {
    /**
     * Main.immediate starts launched work at once when already on the main thread. SupervisorJob
     * stops one failed launch from cancelling the others.
     */
    private val scope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate) }
    lateinit var observer: (String, FollowState) -> Unit
    private val api by lazy { AppHelper.getRetrofitClient().create(UgcApi::class.java) }

    init {
        observers.add(this)
    }

    companion object {
        // Every live instance; state changes are broadcast to all of them
        val observers = mutableListOf<FollowManager>()
    }

    override fun getStateChanges(): (String, FollowState) -> Unit {
        return this.observer
    }

    override fun setStateListener(listener: (String, FollowState) -> Unit) {
        this.observer = listener
    }

    override fun changeFollowState(uid: String, follow: Boolean, onError: (Throwable) -> Unit) {
        scope.launch {
            flow {
                if (follow) {
                    dispatchState(uid, FollowState.FOLLOWING)
                    val api = api.follow(uid)
                    if (api.code != 0)
                        throw BusinessException(api.code, api.message)
                    dispatchState(uid, FollowState.FOLLOWED)
                } else {
                    dispatchState(uid, FollowState.UNFOLLOW)
                    val unFollow = api.unFollow(uid)
                    // A nonzero code counts as failure. No state is sent after a successful
                    // unfollow, since UNFOLLOW was sent up front.
                    if (unFollow.code != 0)
                        throw BusinessException(unFollow.code, unFollow.message)
                }
                // The value emitted here only gives collect something to drive. The flow is run
                // for its side effects.
                emit(Unit)
            }
                .flowOn(Dispatchers.IO)
                .catch {
                    onError.invoke(it)
                    dispatchState(
                        uid,
                        if (follow)
                            FollowState.UNFOLLOW
                        else FollowState.FOLLOWED
                    )
                }
                .collect()
        }
    }

    private suspend fun dispatchState(uid: String, followState: FollowState) {
        // The work upstream runs on IO because of flowOn, so listeners are switched back to the
        // main thread here.
        withContext(Dispatchers.Main) {
            // Iterating over a copy lets a listener add or remove observers during the callback
            // without upsetting this loop.
            observers.toList().forEach { manager ->
                manager.getStateChanges().invoke(uid, followState)
            }
        }
    }

    override fun destroy() {
        observers.remove(this)
    }
}
