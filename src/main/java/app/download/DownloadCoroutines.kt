package app.download

import android.app.DownloadManager
import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.download.query.DownloadTaskQuery
import app.persist.PersistentManager
import app.share2.ShareInfo
import download.DownloadTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import share.ShareSheetDialog

/** The system download service. */
fun downloadManager(ctx: Context): DownloadManager =
    ctx.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

/**
 * Polls one download every [intervalMillis] while [isActive] holds, handing each result (a failure
 * when the query fails or the id is gone) to [onResult], which clears the flag once the download ends.
 */
class ObserveDownloadsCoroutine(
    private val isActive: BooleanArray,
    private val query: DownloadTaskQuery,
    private val downloadId: Long,
    private val intervalMillis: Long,
    private val onResult: (Result<DownloadTask>) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (isActive[0]) {
            val result = runCatching {
                withContext(Dispatchers.IO) { query.query(downloadId) }
                    ?: throw IllegalStateException("download $downloadId not found")
            }
            onResult(result)
            if (!isActive[0]) {
                break
            }
            delay(intervalMillis)
        }
    }
}

/**
 * Offers to share a downloaded video: [idShareInfo] is the stored "id|shareInfo json". The stored
 * entry is cleared so the prompt comes once.
 */
class ShareDownloadedCoroutine(
    private val idShareInfo: String,
    private val activity: FragmentActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        PersistentManager.InstanceHolder.instance.getPersistent(DownloadTag::class.java)
            .putString("currentIdAndShareInfo", "")
        val shareInfo = runCatching {
            ShareInfo.gson.value.fromJson(idShareInfo.substringAfter("|"), ShareInfo::class.java)
        }.getOrNull() ?: return
        if (activity.supportFragmentManager.isStateSaved) {
            return
        }
        ShareSheetDialog().apply {
            this.shareInfo = shareInfo
            clickExtraBlock = ShareCallback(shareInfo)
            createCustomViewsBlock = {}
        }.show(activity.supportFragmentManager, "downloadShare")
    }
}
