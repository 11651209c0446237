/*
 * Expands the child replies under one parent comment row in a CommentViewModel, either from
 * replies already cached for that parent or by asking the server for more. The outer invoke wraps
 * FetchChildCommentsSuspendLambda in a flow that runs on the IO dispatcher. If that fails,
 * LoadChildCommentsErrorHandler puts the original row back and emits false, and
 * LoadChildCommentsCollector turns every emitted value into an EmptyStateProviderC effect. All
 * three work on the view model's items list, its childPagesByParentId cache and its
 * expandedChildIds sets, all keyed by the parent id. Child rows are always inserted at position,
 * which pushes the parent's own row further down.
 */
package app.video.comment

import app.content.model.copy
import android.util.Log
import app.content.model.CommentItem
import app.content.model.CommentList
import app.content.model.FoldState
import app.di.AppHelper
import video.overlay.TimeAndCountFormatter
import app.video.coroutines.VideoBlockList.INSTANCE as VideoBlockList
import com.albevo.music.modules.video.impl.repository.VideoFeedApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Carries the parent id, the index of its row in viewModel.items and the row's original data;
 * every nested class is built from these same values.
 */
class LoadChildCommentsSuspendLambda(
    private val viewModel: CommentViewModel,
    private val pCommentId: String,
    private val position: Int,
    private val oldInteractionItemData: CommentItem
) {

    class FetchChildCommentsSuspendLambda(
        private val viewModel: CommentViewModel,
        private val pCommentId: String,
        private val position: Int,
        private val oldInteractionItemData: CommentItem
    ) {
        /**
         * Compares how many children are already shown (the size of the expanded id set) with how
         * many are cached, then picks one of five paths that change viewModel.items before
         * emitting true. An exception thrown here skips the emit and goes to the catch in the
         * outer invoke.
         */
        suspend operator fun invoke(collector: FlowCollector<Boolean>) {
            val cachedResult = viewModel.childPagesByParentId[pCommentId]
            if (cachedResult == null) {
                // Nothing is cached for this parent yet, so the view model loads a first page of 3
                // replies starting from "0".
                viewModel.loadChildComments(
                    null, pCommentId, position, "0", 3
                )
            } else {
                // 上次拉取的子评论已展示的数量
                val lastPullCount = viewModel.expandedChildIds[pCommentId]?.size
                val childCommentListSize = cachedResult.list.size
                when {
                    // First expansion from the cache, when there is no set or an empty one; at
                    // most 3 cached replies are shown.
                    lastPullCount == null || lastPullCount <= 0 -> {
                        if (childCommentListSize <= 3) {
                            val parent = viewModel.commentsById[pCommentId]
                            parent?.let {
                                val replyNum = TimeAndCountFormatter.toIntOrNull(it.replyNum)
                                // The row is written before the insert below, so after addAll it
                                // sits at position plus the inserted count. FULL_UNFOLD is set
                                // only when replyNum parses and is not above the cache size, e.g.
                                // replyNum "2" with 3 cached; a null parse gives UNFOLD. This step
                                // is skipped when the parent is missing from commentsById.
                                viewModel.items[position] = oldInteractionItemData.copy(
                                    interactionState = if (replyNum != null && replyNum <= childCommentListSize) {
                                        FoldState.FULL_UNFOLD
                                    } else {
                                        FoldState.UNFOLD
                                    }
                                )
                            }
                            viewModel.items.addAll(position, cachedResult.list)
                            // The expanded set is replaced by the ids of exactly what was just
                            // shown, so its size steers the next call.
                            viewModel.expandedChildIds[pCommentId] = HashSet(cachedResult.list.map { it.commentId })
                        } else {
                            viewModel.items[position] = oldInteractionItemData.copy(interactionState = FoldState.UNFOLD)
                            // More than 3 are cached, so only the first 3 are shown and the rest
                            // wait for a later call.
                            val sub = cachedResult.list.subList(0, 3)
                            viewModel.items.addAll(position, sub)
                            viewModel.expandedChildIds[pCommentId] = HashSet(sub.map { it.commentId })
                        }
                    }
                    // lastPullCount is non-null here because the first branch took null. Some
                    // cached replies are still hidden.
                    lastPullCount < childCommentListSize -> { //展示过，但是未全部展示
                        // Fewer than 10 remain in the cache. For example, with 5 shown of 8
                        // cached, 5 + 10 > 8, so the 3 hidden ones are shown and the server is
                        // asked for the rest of a page of 10.
                        if (lastPullCount + 10 > childCommentListSize) {
                            // 剩余数量已经小于10，将剩余的都拉下来，然后从服务器拉取
                            val stillWaitDisplay = mutableListOf<CommentItem>()
                            viewModel.expandedChildIds[pCommentId].let {
                                for (subList in cachedResult.list) {
                                    if (it == null || !it.contains(subList.commentId)) {
                                        stillWaitDisplay.add(subList)
                                    }
                                }
                            }
                            // Tops the page up to 10: with 3 still in the cache, 7 are requested
                            // after cachedResult.lastId.
                            val pullCount = 10 - stillWaitDisplay.size
                            val result: CommentList = AppHelper.unwrapResult(
                                AppHelper.getRetrofitClient().create(VideoFeedApi::class.java)
                                    .videoChildCommentList(cachedResult.lastId.toString(), pullCount, viewModel.videoId, pCommentId)
                            )
                            // 过滤掉屏蔽列表中的评论
                            var filteredResult = result
                            // Blocked ids are dropped only from filteredResult; result keeps the
                            // raw list, which is used below to tell whether the server ran out.
                            if (VideoBlockList.blockedCommentIds.isNotEmpty()) {
                                filteredResult = filteredResult.copy(
                                    list = filteredResult.list.filter {
                                        !VideoBlockList.blockedCommentIds.contains(it.commentId)
                                    }
                                )
                            }

                            // The hidden cached replies go first, directly above the parent row.
                            viewModel.items.addAll(position, stillWaitDisplay)
                            val loadMoreLastId = filteredResult.lastId
                            val parentItem = viewModel.commentsById[pCommentId]
                            if (parentItem != null) {
                                //保存到库里，每次都是全量的数据
                                val loadMoreChildResult = filteredResult.list
                                // New replies are inserted and cached, and the cursor is moved on,
                                // only when the filtered response is non-empty; otherwise lastId
                                // stays as it was.
                                if (loadMoreChildResult.isNotEmpty()) {
                                    val stillWaitAddLoadMoreChild= loadMoreChildResult.map {
                                        it.asChildReply(parentItem.uid, parentItem.commentId)
                                    }
                                    // 中间紧密插入数据
                                    viewModel.items.addAll(position + stillWaitDisplay.size, stillWaitAddLoadMoreChild)
                                    // The row has been pushed past both inserted lists.
                                    // FULL_UNFOLD is set when the server returned fewer items than
                                    // requested, counted before the block filter.
                                    viewModel.items[position + stillWaitDisplay.size + stillWaitAddLoadMoreChild.size] =
                                        oldInteractionItemData.copy(
                                            interactionState = if (pullCount > result.list.size) {
                                                FoldState.FULL_UNFOLD
                                            } else {
                                                // 说明还没有取完
                                                FoldState.UNFOLD
                                            }
                                        )
                                    // 缓存 = 原有缓存 + 新拉取的子评论，并更新 lastId
                                    val consumableList = cachedResult.list.toMutableList()
                                    consumableList.addAll(stillWaitAddLoadMoreChild)
                                    // The cache now holds the old replies plus the new ones with
                                    // the server's new lastId. The expanded set is rebuilt from
                                    // all of them, since every one is now shown.
                                    viewModel.childPagesByParentId[parentItem.commentId] = CommentList(
                                        loadMoreLastId, consumableList
                                    )
                                    viewModel.expandedChildIds[pCommentId] =
                                        HashSet(consumableList.map {
                                            it.commentId
                                        })
                                } else {
                                    // 直接全部展示
                                    viewModel.items[position + stillWaitDisplay.size] = oldInteractionItemData.copy(
                                        interactionState = FoldState.FULL_UNFOLD
                                    )
                                    // There is nothing new to add, so the row, pushed down only by
                                    // the hidden replies, is marked fully open, and only those
                                    // replies join the expanded set.
                                    stillWaitDisplay.forEach {
                                        viewModel.expandedChildIds[pCommentId]?.add(it.commentId)
                                    }
                                }
                            }
                        } else {
                            // 缓存中至少还有10条，直接展示缓存中的下一页
                            viewModel.items[position] = oldInteractionItemData.copy(interactionState = FoldState.UNFOLD)
                            // At least 10 hidden replies remain in the cache, so the next 10 are
                            // shown without a request; e.g. 3 shown of 20 cached inserts indices 3
                            // to 12. This relies on the first lastPullCount cached replies being
                            // the ones already shown.
                            val loadMore = cachedResult.list.subList(lastPullCount, lastPullCount + 10)
                            viewModel.items.addAll(position, loadMore)
                            loadMore.forEach {
                                viewModel.expandedChildIds[pCommentId]?.add(it.commentId)
                            }
                        }
                    }
                    else -> { // 展示过，但是已全部展示
                        // 从服务器继续拉取
                        viewModel.loadChildComments(
                            cachedResult, pCommentId, position, cachedResult.lastId.toString(), 10
                        )
                    }
                }
            }
            // Reached on every path that did not throw. That includes the else branch above, taken
            // when every cached reply is already shown, where the view model loads the next 10
            // after lastId.
            collector.emit(true)
        }
    }

    /**
     * Serves as the flow's catch handler.
     */
    class LoadChildCommentsErrorHandler(
        private val viewModel: CommentViewModel,
        private val position: Int,
        private val oldInteractionItemData: CommentItem
    ) {
        suspend operator fun invoke(collector: FlowCollector<Boolean>, e: Throwable) {
            Log.e("CommentViewModel", "loadChildComments error, $e", e)
            // Puts the parent row back to the data it had before this call, then reports failure
            // with false.
            viewModel.items[position] = oldInteractionItemData
            collector.emit(false)
        }
    }

    class LoadChildCommentsCollector(private val viewModel: CommentViewModel) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // The emitted value is ignored, so success and failure send the same effect.
            viewModel.sendEffect(EmptyStateProviderC.INSTANCE)
        }
    }

    // 在 IO 线程拉取子评论，出错时还原原有条目
    suspend operator fun invoke(scope: CoroutineScope) {
        // flowOn moves only this upstream block, and so every list change made inside it, to
        // Dispatchers.IO; the catch below runs in the collector's context.
        val flow = flow<Boolean> {
            FetchChildCommentsSuspendLambda(viewModel, pCommentId, position, oldInteractionItemData).invoke(this)
        }
            .flowOn(Dispatchers.IO)
            .catch { e -> LoadChildCommentsErrorHandler(viewModel, position, oldInteractionItemData).invoke(this, e) }
        // Collecting suspends until the fetch finishes or its failure has been handled.
        flow.collect(LoadChildCommentsCollector(viewModel))
    }
}
