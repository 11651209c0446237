package app.download.query

import android.app.DownloadManager
import android.database.Cursor
import android.net.Uri
import download.DownloadTask

/**
 * Reads one download of the system DownloadManager as a [DownloadTask]; null when the id is unknown.
 */
class DownloadTaskQuery(private val downloadManager: DownloadManager) {

    fun query(downloadId: Long): DownloadTask? =
        downloadManager.query(DownloadManager.Query().setFilterById(downloadId))?.use { cursor ->
            if (cursor.moveToFirst()) cursor.toDownloadTask() else null
        }
}

/**
 * The downloads of this app that have not ended yet (pending, running or paused), by id.
 */
class RunningDownloadsQuery(private val downloadManager: DownloadManager) {

    operator fun invoke(): Map<Long, DownloadTask> {
        val query = DownloadManager.Query().setFilterByStatus(
            DownloadManager.STATUS_PENDING or DownloadManager.STATUS_RUNNING or DownloadManager.STATUS_PAUSED
        )
        val tasks = LinkedHashMap<Long, DownloadTask>()
        downloadManager.query(query)?.use { cursor ->
            while (cursor.moveToNext()) {
                val task = cursor.toDownloadTask()
                tasks[task.taskId] = task
            }
        }
        return tasks
    }
}

private fun Cursor.string(column: String): String? {
    val index = getColumnIndex(column)
    return if (index >= 0) getString(index) else null
}

private fun Cursor.int(column: String): Int {
    val index = getColumnIndex(column)
    return if (index >= 0) getInt(index) else 0
}

/** The byte counts are long columns (the system's cursor reads them as such). */
private fun Cursor.long(column: String): Long {
    val index = getColumnIndex(column)
    return if (index >= 0) getLong(index) else 0L
}

private fun Cursor.toDownloadTask(): DownloadTask {
    val localUri = string(DownloadManager.COLUMN_LOCAL_URI)
    return DownloadTask(
        getLong(getColumnIndexOrThrow(DownloadManager.COLUMN_ID)),
        string(DownloadManager.COLUMN_URI).orEmpty(),
        localUri?.let { Uri.parse(it).path }.orEmpty(),
        string(DownloadManager.COLUMN_MEDIA_TYPE).orEmpty(),
        int(DownloadManager.COLUMN_STATUS),
        long(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR).toInt(),
        long(DownloadManager.COLUMN_TOTAL_SIZE_BYTES).toInt(),
        int(DownloadManager.COLUMN_REASON).toString()
    )
}
