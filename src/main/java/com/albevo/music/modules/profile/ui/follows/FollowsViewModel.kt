/*
 * Loads paged lists of followed users or fans for the signed-in user or another user, and forwards
 * follow and unfollow requests to a follow manager. Intents set the list type and user id, then
 * start a load that runs the request and mapping on the IO dispatcher and reduces state from the
 * result. The last collected result is kept between loads: it supplies the next paging cursor and
 * is handed to the mapper. Failed loads become a result with no list model plus an error effect.
 */
package com.albevo.music.modules.profile.ui.follows

import androidx.lifecycle.viewModelScope
import follow.FollowManager
import app.follow.FollowSharer as FollowManagerImpl
import app.di.AppHelper
import app.follows.FollowStateUpdater
import app.follows.ErrorHandler as FollowsErrorHandler
import app.follows.FollowsIntent
import app.follows.FollowsState
import app.profile.model2.FollowsListModelWrapper
import app.publish.error.WrappedError
import com.albevo.music.modules.profile.repository.ProfileApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import android.util.Log
import mapper.ItemListMapper
import dialog.MVIIntent
import dialog.MviEffect
import dialog.MviState
import dialog.MviViewModel

class FollowsViewModel(
    followManagerImpl: FollowManagerImpl
) : MviViewModel<MVIIntent, MviState, MviEffect>() {

    /**
     * Exposes the constructor's implementation through the FollowManager type; onCleared destroys
     * it.
     */
    val followManager: FollowManager = followManagerImpl

    /**
     * Latest collected result, success or error; initial loads reset it to null.
     */
    @JvmField
    var followsResult: FollowsListModelWrapper? = null

    /**
     * 0 selects followed users; any other value selects fans.
     */
    var listType: Int = 0
    /**
     * Holds the literal text "null" until an Initial intent sets a real id.
     */
    var userId: String = "null"

    /**
     * Only initial loads check and set this flag, so load-more requests can overlap.
     */
    var loading = false
    /**
     * Each Follow or CancelFollow intent replaces this, so only the latest intent's lambda is
     * kept.
     */
    var callback: (followed: Boolean) -> Unit = {}

    init {
        // Registers a FollowStateUpdater built around this view model as the manager's observer,
        // cast to the observer's function type.
        followManagerImpl.observer = FollowStateUpdater(this) as (String, follow.FollowState) -> Unit
    }

    override fun createInitialState(): MviState {
        return FollowsState(true, 1)
    }

    override fun onCleared() {
        super.onCleared()
        followManager.destroy()
    }

    override fun handleIntent(intent: MVIIntent) {
        intent.toString()
        when (intent) {
            is FollowsIntent.Initial -> {
                // Refresh and LoadMore reuse these values, so Initial must come first.
                listType = intent.followsType
                userId = intent.uid
                retrieveFollows(true)
            }

            FollowsIntent.Refresh.INSTANCE -> {
                retrieveFollows(true)
            }

            // Passing false keeps followsResult, so the request continues from its lastId.
            FollowsIntent.LoadMore.INSTANCE -> {
                retrieveFollows(false)
            }

            is FollowsIntent.Follow -> {
                callback = intent.increase
                followManager.changeFollowState(
                    intent.uid, true, FollowsErrorHandler(this)
                )
            }

            is FollowsIntent.CancelFollow -> {
                callback = intent.increase
                followManager.changeFollowState(
                    intent.uid, false, FollowsErrorHandler(this)
                )
            }
        }
    }

    fun retrieveFollows(isInitial: Boolean) {
        if (isInitial) {
            // A second initial load is dropped while one is running.
            if (loading) return
            loading = true
            // Clearing the result makes the cursor restart at "0" and gives the mapper no previous
            // result.
            followsResult = null
        }
        viewModelScope.launch {
            // listType 0 lists followed users, any other value lists fans
            val isFollowsList = listType == 0
            // When no user info is present, the uid is null and never equals userId, so the
            // other-user endpoints are used.
            val isOtherUser = userId != AppHelper.userInfo?.uid
            // The previous result's lastId is the paging cursor; with no previous result, or one
            // without a list model, the request starts from "0".
            val lastId = followsResult?.followsListModel?.lastId ?: "0"
            // Every branch requests 20 items from the cursor.
            flow {
                val response = when {
                    isFollowsList -> if (isOtherUser)
                        AppHelper.getRetrofitClient().create(ProfileApi::class.java)
                            .otherFollowList(userId, lastId, 20) else AppHelper.getRetrofitClient()
                        .create(ProfileApi::class.java).meFollowList(lastId, 20)
                    else -> if (isOtherUser)
                        AppHelper.getRetrofitClient().create(ProfileApi::class.java)
                            .otherFansList(userId, lastId, 20) else AppHelper.getRetrofitClient()
                        .create(ProfileApi::class.java).meFansList(lastId, 20)
                }
                emit(response)
            }.map {
                val itemListMapper = ItemListMapper(isOtherUser, isFollowsList, followsResult)
                itemListMapper(it)
            }.flowOn(Dispatchers.IO).catch {
                loading = false
                Log.e(TAG, "retrieveFollows error: $it", it)
                // The error wrapper has no list model, so the collector takes its error branch.
                emit(FollowsListModelWrapper(null, WrappedError(it)))
            }.onCompletion {
                loading = false
            }.collect {
                // An error result is stored too, so the next load starts again from "0".
                followsResult = it
                if (it.followsListModel != null) {
                    reduceState(FollowsLoadingReset(it) as MviState.() -> MviState)
                } else {
                    reduceState(FollowsStateCopy.INSTANCE as MviState.() -> MviState)
                    it.error?.let { error ->
                        sendEffect(FollowsListProvider(error))
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "FollowsViewModel"
    }
}
