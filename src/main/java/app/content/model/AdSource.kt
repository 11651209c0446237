package app.content.model

/**
 * A source of feed pages: fetchPage suspends and returns one page. tag2 names the source in
 * reports, hasMore says whether a further page may follow.
 */
interface AdSource {
    val tag2: String

    val hasMore: Boolean

    suspend fun fetchPage(page: Int, pageSize: Int): VideoListData
}
