/*
 * Drives the comment sheet for one video. Intents from the view arrive in handleIntent, which
 * edits the flat `items` list in place and then sends an effect or new state so the view redraws.
 * Parent comments are paged from VideoFeedApi by requestParentNewData and replies by
 * loadChildComments, and ids on the shared block list are dropped before anything is inserted. The
 * maps keyed by parent comment id track which replies are shown, the pages loaded and original
 * reply counts, and they are cleared together when a non-cached load starts.
 */
package app.video.comment

import app.content.model.pCommentId
import app.content.model.copy
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.content.model.CommentItem
import app.content.model.CommentList
import app.content.model.CommentType
import app.content.model.FoldState
import app.di.AppHelper
import app.video.coroutines.VideoBlockList.INSTANCE as VideoBlockList
import com.albevo.music.modules.video.impl.repository.VideoFeedApi
import dialog.MVIIntent
import dialog.MviEffect
import dialog.MviState
import dialog.MviViewModel
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import video.overlay.TimeAndCountFormatter

class CommentViewModel : MviViewModel<MVIIntent, MviState, MviEffect>() {

    /**
     * Sent as the video argument of every parent and child list request.
     */
    internal var videoId = ""

    /**
     * Flat list in display order: parent rows, an interaction row after each parent with replies,
     * and reply rows inserted just above that interaction row. Intent positions index this list
     * directly, so every insert or removal shifts later positions.
     */
    @JvmField val items = mutableListOf<CommentItem>()

    /**
     * Per parent id, the last cursor and every reply row merged across the pages loaded so far.
     */
    internal val childPagesByParentId = mutableMapOf<String, CommentList>()

    /**
     * Ids of the reply rows currently inserted above each parent's interaction row; FoldAll uses
     * its size to know how many rows to remove.
     */
    internal val expandedChildIds = mutableMapOf<String, MutableSet<String>>()

    /**
     * Reply ids to skip when a later page returns them; each id is taken out of its set the first
     * time it is filtered.
     */
    internal val removedChildIds = mutableMapOf<String, MutableSet<String>>()

    /**
     * The interaction row built for each parent with replies, kept so folding can restore its
     * original replyNum.
     */
    internal val foldedRepliesById = mutableMapOf<String, CommentItem>()

    /**
     * Parent comments keyed by id in display order; a linked map so AppendComment can put a new
     * comment first.
     */
    internal val commentsById = linkedMapOf<String, CommentItem>()


    @JvmField var hasMore = true

    /**
     * Set while a parent page request is running, so overlapping requests return early.
     */
    private var loading = false

    /**
     * Offset sent with the next parent request, replaced by each response's lastId.
     */
    private var totalCount = 0

    override fun createInitialState(): MviState {
        return CommentScreenState(CommentResult.Initial.INSTANCE)
    }

    override fun handleIntent(intent: MVIIntent) {
        when {
            intent is CommentAction.OnCreateData -> {
                val currentCount = intent.currentCount
                val isFirst = intent.useCache
                // A null count means the count is unknown, so data is loaded; zero means there is
                // nothing to fetch, so the sheet goes straight to Idle.
                if (currentCount == null || currentCount > 0) {
                    setCommentState(CommentResult.Loading.INSTANCE)
                    // Without the cache flag, all rows, maps and paging flags are reset, so
                    // nothing from an earlier load survives into the new list.
                    if (isFirst.not()) {
                        expandedChildIds.clear()
                        removedChildIds.clear()
                        commentsById.clear()
                        childPagesByParentId.clear()
                        foldedRepliesById.clear() // 清除折叠标记项
                        items.clear()
                        hasMore = true
                        loading = false
                        totalCount = 0
                    }
                    // Parents kept from an earlier load take the cached path; otherwise the first
                    // parent page is requested.
                    if (commentsById.isNotEmpty()) {
                        viewModelScope.launch {
                            loadCachedCommentsFlow()
                        }
                    } else {
                        requestParentNewData()
                    }
                } else {
                    setCommentState(CommentResult.Idle.INSTANCE)
                }
            }

            intent is CommentAction.ClearAll -> {
                // Nothing is cleared here; this only asks for the next parent page, which is
                // skipped while loading or once hasMore is false.
                requestParentNewData()
            }

            intent is CommentAction.SendComment -> {
                val position = intent.position
                val content = intent.text
                viewModelScope.launch {
                    sendCommentFlow(position, content)
                }
            }

            intent is CommentAction.AppendComment -> {
               val commentItemData = intent.commentItemData
                Objects.toString((currentState() as CommentScreenState).commentState)
                // The new comment is inserted only once the list is in Success or Idle, not while
                // the first page is still loading.
                if ((currentState() as CommentScreenState).commentState == CommentResult.Success.INSTANCE || (currentState() as CommentScreenState).commentState == CommentResult.Idle.INSTANCE) {
                    items.add(0, commentItemData)
                    // Rebuilding the linked map is how the new id goes first, matching its
                    // position 0 in items; if that id was already present it stays first but takes
                    // its older value back from the copy.
                    val copiedMap = LinkedHashMap(commentsById)
                    commentsById.clear()
                    commentsById[commentItemData.commentId] = commentItemData
                    commentsById.putAll(copiedMap)
                }
            }

            intent is CommentAction.CommentLikeChanged -> {
                val target = intent.position
                val comment = items[target]
                val commentId = comment.commentId
                val oldIsPraised = comment.isPraised
                val oldPraiseNum = comment.praiseNum
                // Optimistic toggle: isPraised 0 becomes 1 and the count is raised, any other
                // value becomes 0 and the count is lowered by one, before the server call runs.
                val newIsPraised = if (oldIsPraised == 0) 1 else 0
                val newPraiseNum = if (oldIsPraised == 0) {
                    TimeAndCountFormatter.increaseCount(oldPraiseNum)
                } else {
                    TimeAndCountFormatter.decreaseCount(1, oldPraiseNum)
                }
                val new = comment.copy(
                    isPraised = newIsPraised,
                    praiseNum = newPraiseNum
                )
                // The row is replaced and redrawn first so the view reacts at once; both the old
                // and the new copies are passed to commentLikeChanged.
                items[target] = new
                sendEffect(EmptyStateProvider.INSTANCE)
                viewModelScope.launch {
                    commentLikeChanged(comment, commentId, new)
                }
            }

            intent is CommentAction.BlockComment -> {
                val position = intent.position
                viewModelScope.launch {
                    blockComment(position)
                }
            }

            intent is CommentAction.LoadChildComments -> {

                val commentId = intent.pCommentId
                val position = intent.position
                // Position here is the interaction row under the parent, which the loaded replies
                // will be inserted above.
                val commentItem = items[position] //回复的评论

                val loadingComment = commentItem.copy(
                    interactionState = FoldState.LOADING,
                )

                // The row is marked LOADING and redrawn before the request starts so it shows
                // progress while the coroutine runs.
                items[position] = loadingComment

                sendEffect(EmptyStateProviderB.INSTANCE)

                loadingComment.toString()
                viewModelScope.launch {
                    LoadChildCommentsSuspendLambda(this@CommentViewModel, commentId, position, commentItem)(this)
                }
            }

            intent is CommentAction.FoldAll -> {
                val position = intent.position
                val item = items[position]
                val itemId = item.pCommentId
                // Number of reply rows shown above this interaction row, or null if none were ever
                // loaded for this parent.
                val hasPagedChildren = expandedChildIds[itemId]?.count()

                var originalCountFromReply = item.replyNum

                // 获取折叠标记项用于恢复原始 replyNum（如果存在）
                val foldedReply: Any? = foldedRepliesById[itemId]
                // When an interaction row was stored for this parent, its replyNum replaces the
                // current one, restoring the count from before expansion.
                if (item.replyNum != (foldedReply ?: "0")) {
                    val reply = foldedRepliesById[itemId]
                    if (reply != null) {
                        originalCountFromReply = reply.replyNum
                    }
                }

                items[position] = item.copy(
                    replyNum = originalCountFromReply,
                    interactionState = FoldState.FOLD
                )

                if (hasPagedChildren != null) {
                    // Example: interaction row at 10 with 3 replies shown at 7 to 9; startIndex is
                    // 7, removing at 7 three times deletes them and leaves the interaction row at
                    // 7.
                    val startIndex = position - hasPagedChildren
                    repeat(hasPagedChildren) {
                        items.removeAt(startIndex)
                    }
                }
                // An empty set means a later fold removes nothing until more replies are loaded.
                expandedChildIds[itemId] = mutableSetOf()
                sendEffect(EmptyStateProviderAlt.INSTANCE)
            }

            intent is CommentAction.ReplayAction -> {
                val position = intent.position
                val targetInfo = intent.targetInfo

                // Forwarded to the view as an effect; no list or state changes here.
                sendEffect(ReplayEventFactory(position,targetInfo))

            }

            intent is CommentAction.DeleteComment -> {
                val position = intent.position
                viewModelScope.launch {
                    DeleteCommentJob(this@CommentViewModel, position).run()
                }
            }
            intent is CommentAction.LongClickAction -> {
                sendEffect {
                    CommentEvent.LongClickEvent(intent.position)
                }
            }

        }
    }

    /**
     * Fetches one page of replies for pCommentId and inserts them at position, pushing the
     * interaction row down by the number inserted. currentCount is the requested page size and
     * also decides whether all replies are now shown.
     */
    suspend fun loadChildComments(cursor: CommentList?, pCommentId: String, position: Int, targetInfo: String, currentCount: Int) {
        val item = items[position]
        val result = AppHelper.getRetrofitClient().create(VideoFeedApi::class.java).videoChildCommentList(
            targetInfo,
            currentCount,
            videoId,
            pCommentId
        )
        val commentList: CommentList = AppHelper.unwrapResult(result)
        
        // 保存原始数量（过滤前）用于判断是否全部展开
        val originalListSize = commentList.list.size
        
        val filteredCommentList = if (VideoBlockList.blockedCommentIds.isNotEmpty()) {
            commentList.copy(
                list = commentList.list.filter { it.commentId !in VideoBlockList.blockedCommentIds }
            )
        } else {
            commentList
        }
        val originalComment = commentsById[pCommentId]

        val commentListData = filteredCommentList.list
        val lastCursor = filteredCommentList.lastId

        // If the parent isn't known or no replies remain after filtering, the row becomes
        // FULL_UNFOLD and nothing is inserted.
        if (originalComment != null && commentListData.isNotEmpty()) {
            // 判断是否全部展开：如果请求数量大于过滤前的实际返回数量，说明全部展开了
            val isFullyExpanded = currentCount > originalListSize
            
            val unfoldedItem = item.copy(
                interactionState = if (isFullyExpanded) FoldState.FULL_UNFOLD else FoldState.UNFOLD
            )
            items[position] = unfoldedItem
            
            // 过滤掉已删除的子评论
            val filteredCommentListData = commentListData.filterNot { newChild ->
                removedChildIds[pCommentId]?.remove(newChild.commentId) == true
            }
            
            val childListData = filteredCommentListData.map { it.asChildReply(originalComment.uid, originalComment.commentId) }

            items.addAll(
                position,
                childListData
            )

            // A null cursor is the first page and replaces any earlier page; otherwise the new
            // replies are appended to the earlier page's list.
            if (cursor == null) {
                childPagesByParentId[originalComment.commentId] = CommentList(
                    filteredCommentList.lastId, childListData
                )
                expandedChildIds[pCommentId] = childListData.map { newChild -> newChild.commentId }.toMutableSet()
            } else {
                val mergedChildren = cursor.list + childListData
                childPagesByParentId[originalComment.commentId] = CommentList(
                    lastCursor,
                    mergedChildren
                )
                // The shown ids become the earlier page's ids plus the new ones, which FoldAll
                // counts when it removes rows.
                expandedChildIds[pCommentId] = (cursor.list.map { it.commentId } + childListData.map { it.commentId }).toMutableSet()
            }

        } else {
            items[position] = item.copy(
                interactionState = FoldState.FULL_UNFOLD
            )
        }
    }

    private fun requestParentNewData() {
        // 如果正在加载或没有更多数据，直接返回,不通知界面

        if (loading || !hasMore) return
        loading = true
        viewModelScope.launch {
            val commentFlow = flow {

                // Offset totalCount with a page size of 20.
                val result = AppHelper.getRetrofitClient().create(VideoFeedApi::class.java).videoParentCommentList(
                    totalCount,
                    20,
                    videoId,
                )

                val commentList:CommentList = AppHelper.unwrapResult(result)

                val filteredCommentList = if (VideoBlockList.blockedCommentIds.isNotEmpty()) {
                    commentList.copy(
                        list = commentList.list.filter { it.commentId !in VideoBlockList.blockedCommentIds }
                    )
                } else {
                    commentList
                }


                emit(filteredCommentList)
            }.flowOn(Dispatchers.IO)
            val catchFlow = commentFlow.catch { error ->

                Log.e("CommentViewModel", "requestParentNewData error: ${error}",error)
                // A failed request becomes an empty page at the current offset, so loading is
                // reset and the offset stays unchanged.
                emit(CommentList( totalCount,emptyList() ))

            }

            catchFlow.collect { commentList ->

                // items and commentsById are mutated here, on the collector's thread.
                commentList.list.forEach {
                    val new = it.copy(
                        type = CommentType.PAREN,
                        interactionState = FoldState.NONE
                    )
                    commentsById[it.commentId] = new
                    items.add(new)
                    // Parents whose replyNum is not "0" get an interaction row right after them,
                    // and that row is kept for FoldAll.
                    if (new.replyNum != "0") {
                        val additem = new.asInteraction("")
                        items.add(additem) // 加载子评论
                        // 保存折叠标记项，用于恢复原始 replyNum
                        foldedRepliesById[it.commentId] = additem
                    }

                }
                val newCommentList = commentList.list
                loading = false
                // hasMore stays false only for an empty page, which stops further paging; a
                // non-empty page sets it back to true below.
                hasMore = false
                totalCount = commentList.lastId
                when {
                    // An empty first page shows Idle; an empty later page leaves the state and
                    // rows as they are.
                    newCommentList.isEmpty() && items.isEmpty() -> {
                        setCommentState(CommentResult.Idle.INSTANCE)
                    }
                    newCommentList.isEmpty() && items.isNotEmpty() -> {

                    }

                    else -> {
                        hasMore = true
                        val oldState = (currentState() as CommentScreenState).commentState
                        // The first non-empty page switches to Success. Every page sends the
                        // effect that hands the list to the sheet.
                        if (oldState != CommentResult.Success.INSTANCE) {
                            setCommentState(CommentResult.Success.INSTANCE)
                        }
                        sendEffect(DismissEventFactory.INSTANCE)
                    }
                }
            }
        }
    }

    fun setCommentState(state: CommentResult) {
        // Replaces the whole screen state with one wrapping the given result.
        reduceState { CommentScreenState(state) }
    }

}
