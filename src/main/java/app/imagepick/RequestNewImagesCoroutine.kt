/*
 * Each call of run reads one page. The query and the row reading run inside a flow moved to the IO
 * dispatcher. The collect block, which changes vm.items and the view model's state, runs in the
 * caller's coroutine context. vm.pageIndex is the only paging cursor and is bumped before every
 * query, so each call reads the next page even after a failed or empty one.
 */
package app.imagepick

import android.content.ContentResolver
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import app.flow.AppContext as Apps
import com.albevo.music.modules.imagepick.repository.ImageMeta
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import s3.AppUtils

/**
 * Loads the next page (1000 rows) of images from MediaStore, newest modified first, and appends
 * it to vm.items. The same paging as the video picker: query-argument keys from Android R, a
 * LIMIT clause in the sort order before. Rows whose path is not a regular file are dropped. A
 * failed query counts as an empty page. An empty first page moves the state to Empty; an empty
 * later page changes nothing.
 */
class RequestNewImagesCoroutine(private val vm: ImagePickViewModel) {
    suspend fun run() {
        flow<List<ImageMeta>> {
            // The pre-increment means the bumped value is the one used, and the offset is
            // pageIndex * 1000: for example, pageIndex 2 reads rows 2000 to 2999.
            val pageIndex = ++vm.pageIndex
            val images = mutableListOf<ImageMeta>()
            val projection = arrayOf(
                MediaStore.MediaColumns._ID,
                MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.HEIGHT,
                MediaStore.MediaColumns.WIDTH,
                MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns.MIME_TYPE,
            )
            val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val contentResolver = Apps.appContext.contentResolver
            val cursor: Cursor? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val queryArgs = Bundle().apply {
                    putInt(ContentResolver.QUERY_ARG_LIMIT, 1000)
                    putInt(ContentResolver.QUERY_ARG_OFFSET, pageIndex * 1000)
                    putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, arrayOf(MediaStore.MediaColumns.DATE_MODIFIED))
                    putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, ContentResolver.QUERY_SORT_DIRECTION_DESCENDING)
                }
                contentResolver.query(uri, projection, queryArgs, null)
            } else {
                // Before R, the paging rides in the sort order string: for pageIndex 2 this gives
                // "date_modified DESC LIMIT 2000,1000", meaning offset 2000 and count 1000.
                val sortOrder = MediaStore.MediaColumns.DATE_MODIFIED + " DESC LIMIT " + (pageIndex * 1000) + ",1000"
                contentResolver.query(uri, projection, null, null, sortOrder)
            }
            cursor?.use {
                // getColumnIndexOrThrow throws when a column is missing; that exception ends the
                // flow, and the catch below turns it into an empty page.
                val idIndex = it.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
                val dataIndex = it.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
                val heightIndex = it.getColumnIndexOrThrow(MediaStore.MediaColumns.HEIGHT)
                val widthIndex = it.getColumnIndexOrThrow(MediaStore.MediaColumns.WIDTH)
                val sizeIndex = it.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)
                val mimeIndex = it.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)
                while (it.moveToNext()) {
                    val path = it.getString(dataIndex)
                    // Rows whose path fails this check are skipped, so a page can hold fewer than
                    // 1000 images while later pages still exist.
                    if (with(AppUtils) { path.isRegularFile() }) {
                        images.add(
                            ImageMeta(
                                it.getString(idIndex),
                                path,
                                it.getInt(heightIndex),
                                it.getInt(widthIndex),
                                it.getLong(sizeIndex),
                                it.getString(mimeIndex) ?: "",
                            )
                        )
                    }
                }
            }
            emit(images)
        }.flowOn(Dispatchers.IO).catch {
            // This catch sits downstream of flowOn, so it handles errors from the query and the
            // cursor reading, and its empty list reaches collect like any empty page. Errors
            // thrown inside collect are not caught here.
            emit(emptyList())
        }.collect {
            if (it.isEmpty()) {
                // Only an empty first page means there are no images at all; a later empty page
                // just marks the end.
                if (vm.items.isEmpty()) {
                    vm.reduceState(ResetStateAction.INSTANCE)
                }
                return@collect
            }
            // start is the index where the new rows begin: with 1000 items held and 980 new, the
            // action gets AppendIndex(1000, 980).
            val start = vm.items.size
            vm.items.addAll(it)
            vm.reduceState(AppendStateAction(AppendIndex(start, it.size)))
        }
    }
}
