/*
 * Loads one page of device videos from MediaStore and appends it to the view model's list. Each
 * run advances vm.pageIndex, queries up to 1000 rows newest first by modification date, and keeps
 * only rows whose path is a regular file. The query runs on the IO dispatcher, and any failure
 * there becomes an empty page. The collector then clears vm.loaded and either resets the state,
 * ignores the page, or appends it and reduces with the appended range.
 */
package app.publish.pick

import android.content.ContentResolver
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import s3.AppUtils
import app.flow.AppContext as Apps
import com.albevo.music.modules.publish.pick.VideoMeta
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class NewDataRequest(private val vm: VideoPickViewModel) {
    suspend fun run() {
        flow<List<VideoMeta>> {
            // The counter is incremented before use, so each call fetches the next page. The
            // offset is pageIndex * 1000, so pageIndex 2 reads rows 2000 to 2999.
            val pageIndex = ++vm.pageIndex
            val datas = mutableListOf<VideoMeta>()
            var video_cursor: Cursor? = null
            val projs = arrayOf(
                MediaStore.Files.FileColumns.DATA,
                MediaStore.MediaColumns._ID,
                MediaStore.Video.VideoColumns.TITLE,
                MediaStore.Video.VideoColumns.MIME_TYPE,
                MediaStore.Video.VideoColumns.SIZE,
                MediaStore.Video.VideoColumns.DATE_ADDED,
                MediaStore.Video.VideoColumns.DURATION,
            )
            val conds: String = MediaStore.Video.VideoColumns.DURATION + " > ?"

            val args = arrayOf("1000")
            val video_external = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            val contentResolver = Apps.appContext.contentResolver
            // On R and later, limit, offset and sort go through Bundle query arguments. Older
            // versions put LIMIT offset,count at the end of the sort order string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val limitPerPage = 1000

                val queryArgs = Bundle().apply {
                    putInt(ContentResolver.QUERY_ARG_LIMIT, limitPerPage)
                    putInt(ContentResolver.QUERY_ARG_OFFSET, pageIndex * 1000)
                    putStringArray(
                        ContentResolver.QUERY_ARG_SORT_COLUMNS,
                        arrayOf(MediaStore.MediaColumns.DATE_MODIFIED)
                    )
                    putInt(
                        ContentResolver.QUERY_ARG_SORT_DIRECTION,
                        ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
                    )

                    // Only videos longer than one second
                    putString(
                        ContentResolver.QUERY_ARG_SQL_SELECTION,
                        conds
                    )
                    putStringArray(
                        ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS,
                        args
                    )
                }
                video_cursor = contentResolver.query(video_external, projs, queryArgs, null)
            } else {
                val offset = pageIndex * 1000
                // For pageIndex 1 this gives "date_modified DESC LIMIT 1000,1000".
                val sortOrder = MediaStore.Video.VideoColumns.DATE_MODIFIED + " DESC LIMIT " + offset + ",1000"
                video_cursor = contentResolver.query(video_external, projs, conds, args, sortOrder)
            }
            video_cursor?.use {
                val idIndex = it.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
                val dataIndex = it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
                val titleIndex = it.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.TITLE)
                val mimeIndex = it.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.MIME_TYPE)
                val sizeIndex = it.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.SIZE)
                val dateAddedIndex = it.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATE_ADDED)
                val durationIndex = it.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION)

                it.count // 这样能提前生成count
                while (it.moveToNext()) {
                    val id = it.getString(idIndex)
                    val data = it.getString(dataIndex)
                    val title = it.getString(titleIndex)
                    val mime = it.getString(mimeIndex)
                    val size = it.getString(sizeIndex)
                    val dateAdded = it.getString(dateAddedIndex)
                    val duration = it.getString(durationIndex)
                    // If duration or dateAdded is null or not numeric, the conversion throws and
                    // the catch below turns the whole page into an empty list.
                    val videoMeta = VideoMeta(
                        id,
                        data,
                        size,
                        duration.toLong(),
                        dateAdded.toLong(),
                        title,
                        mime
                    )
                    // Rows whose path is not a regular file are dropped, so a page can hold fewer
                    // than 1000 items even when more rows exist.
                    if (with(AppUtils) { data.isRegularFile() }) {
                        datas.add(videoMeta)
                    }
                }
            }
            emit(datas)
        }.flowOn(Dispatchers.IO).catch {
            it.toString()
            emit(emptyList())
        }.collect {
            vm.loaded = false
            // An empty page resets the state only when nothing is loaded yet. Otherwise it is
            // ignored, though pageIndex has already advanced.
            if (it.isEmpty() && vm.videos.isEmpty()) {
                vm.reduceState(ResetStateReducer.INSTANCE)
                return@collect
            } else if (it.isEmpty() && vm.videos.isNotEmpty()) {
                return@collect
            } else {
                // The range start is read before addAll. With 1000 existing videos and 400 new
                // ones, the range is AppendIndex(1000, 400).
                val rangeStart = vm.videos.size
                val indexAddAndInsert = AppendIndex(rangeStart, it.size)
                vm.videos.addAll(it)
                vm.reduceState(AppendReducer(indexAddAndInsert))
            }
        }
    }
}
