/*
 * Fetches pages of the "reco" video feed from the remote API and, when the app config enables
 * caching, keeps a window of items after the current position in the local video table. fetchPage
 * gives each "offer" item a fresh random id and drops blocked videos and items from excluded
 * publishers. The index set through setIndex drives appendItems, which records savedPosition so
 * the same or an earlier index is not saved twice; reset clears that marker. loadItems reads the
 * cached channel back, maps entities to items and again removes excluded publishers.
 */
package app.video.feed

import app.content.model.copy
import app.content.model.AdSource
import app.content.model.FeedController
import app.content.model.SortOrder
import app.content.model.VideoItemData
import app.content.model.VideoListData
import app.di.AppHelper
import app.video.coroutines.VideoBlockList.INSTANCE as VideoBlockList
import app.persist.PersistentManager
import app.video.mapper.VideoEntityMapper
import app.video.mapper.VideoItemMapper
import cache.AppUtils
import com.albevo.music.modules.video.impl.repository.VideoFeedApi
import settings.AppConfig
import social.profile.ProfileFragmentHost
import videodb.VideoDao
import videodb.VideoEntity
import java.util.UUID

/**
 * Data pump of the "reco" feed; caches a page window in the local video table
 * when the cache is enabled in the app config.
 */
class ForYouDataPump(private val feedConfig: ProfileFragmentHost) : AdSource, FeedController {
    val tag: String = "reco"
    override val tag2: String get() = tag
    /**
     * The config is read once at construction: Latest(0) when caching is on, otherwise Empty,
     * which makes appendItems return early.
     */
    private val sortOrder: SortOrder =
        if (PersistentManager.InstanceHolder.instance.getPersistent(AppConfig::class.java).enableCache) SortOrder.Latest(0) else SortOrder.Empty.INSTANCE

    override fun getSortOrder(): SortOrder = sortOrder

    private val enabled = false
    private val storage: VideoDao by lazy { VideoDao.Provider2.provideDao() }

    /**
     * Index reported by the feed; -1 means none yet, so appendItems would start at item 0.
     */
    private var position = -1
    /**
     * Index at the last cache write; appendItems skips unless position has moved past it,
     * including at the start when both are -1.
     */
    private var savedPosition = -1

    override val hasMore: Boolean get() = enabled
    override fun getIndex(): Int = position
    override fun setIndex(value: Int) {
        position = value
    }

    override fun reset() {
        savedPosition = -1
    }

    // ── F1: Fetch remote ──────────────────────────────────────────────────────

    override suspend fun fetchPage(page: Int, size: Int): VideoListData {
        val feedApi = AppHelper.getRetrofitClient().create(VideoFeedApi::class.java)
        val rawData = AppHelper.unwrapResult(feedApi.videoFeed(tag, page, 6))
        val listData = rawData.copy(videoList = rawData.videoList.map {
            // Offer items get one new UUID as both code and pvId on every fetch, so each is
            // distinct from earlier fetches.
            if (it.type == "offer") {
                val uuid = UUID.randomUUID().toString()
                it.copy(code = uuid, pvId = uuid)
            } else {
                it
            }
        })
        // Blocked ids are matched against item code, excluded ids against publisherUid; each
        // filter runs only when its list is non-empty.
        return listData
            .let { if (VideoBlockList.getBlockVideoIds2().isNotEmpty()) it.copy(videoList = it.videoList.filter { v -> !VideoBlockList.getBlockVideoIds2().contains(v.code) }) else it }
            .let {
                if (feedConfig.selectedIds.isEmpty()) it
                else it.copy(videoList = it.videoList.filter { v -> !feedConfig.selectedIds.contains(v.publisherUid) })
            }
    }

    // ── F2: Cache ─────────────────────────────────────────────────────────────

    override suspend fun appendItems(list: List<VideoItemData>) {
        if (savedPosition >= position) return
        val latest = sortOrder as? SortOrder.Latest ?: return
        // Example: count 3, position 4 and a list of 10 give charEnd 8, saving items 5 to 7; with
        // a count of 0, charEnd never passes position + 1.
        val charEnd = minOf(latest.count + position + 1, list.size)
        // No items past position, such as position at the list end, leaves the cache untouched.
        if (charEnd <= position + 1) return
        val arrayUid = list.subList(position + 1, charEnd).toList()
        val videoEntityMapper = VideoEntityMapper(tag)
        // Old rows for this channel are removed before insertion, so the table holds only the
        // latest window for this tag, even if filtering leaves nothing to insert.
        storage.deleteByChannel(tag)
        // Placeholder items with emptyType set and items without a topic id are not cached.
        val entities = arrayUid.filter { it.emptyType == null && AppUtils.getTopicId(it).isNotEmpty() }
            .map { videoEntityMapper(it) }
        entities.joinToString(prefix = "$tag:${entities.size},", transform = FeedItemNameSelector)
        storage.insertAll(ArrayList(entities))
        savedPosition = position
    }

    private object FeedItemNameSelector : (VideoEntity) -> String {
        override fun invoke(entity: VideoEntity): String = entity.code
    }

    // ── F3: Load cache ────────────────────────────────────────────────────────

    override suspend fun loadItems(): VideoListData? {
        val itemMapper = VideoItemMapper()
        // Reads up to count rows stored for this tag.
        val items = (storage.getByChannel(tag, (sortOrder as SortOrder.Latest).count) as List<VideoEntity>)
            .map { itemMapper.map(it) }
            .filter { !feedConfig.selectedIds.contains(it.publisherUid) }
        val listData = VideoListData(0, items)
        items.joinToString(prefix = "$tag:${items.size},") { it.code }
        return listData
    }
}
