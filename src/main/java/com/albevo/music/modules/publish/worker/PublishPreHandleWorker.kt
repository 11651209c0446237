/*
 * Prepares a draft before upload and marks it as pre-handling. For a video draft it reads the
 * frame size, correcting for rotation, and writes a frame as a JPEG cover into a thumbnailTmp
 * folder under the app's external files dir. It then records the cover's path and byte size on the
 * draft. Any exception while doing so sets status 3 with error texts, and the work still
 * continues. The cover size is then added to totalUploadSize and progress 0 is reported. Finally
 * the draft is saved and the input is returned so that draftId passes on.
 */
package com.albevo.music.modules.publish.worker

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.flow.AppContext as Apps
import com.albevo.music.modules.publish.`R$string`
import com.albevo.music.modules.publish.db.PublishDatabase
import java.io.File
import java.io.FileOutputStream

class PublishPreHandleWorker(
    ctx: Context,
    params: WorkerParameters
) : CoroutineWorker(ctx, params) {

    override suspend fun doWork(): Result {
        val draftId = inputData.getString("draftId").toString()
        val draft = PublishDatabase.getInstance().publishDao().getDraftById(draftId)
        // 标记为预处理中
        draft.status = 1

        // 类型 0 为视频
        if (draft.publishType == 0) {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(draft.filePath)

                // 获取视频元数据
                val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                val rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
                // Rotated videos report their stored size, so the values are swapped: a 1920x1080
                // stream with rotation 90 is saved as width 1080 and height 1920.
                if (rotation == "90" || rotation == "270") {
                    // A missing value turns into the string "null", so toLong throws and the catch
                    // below marks the draft as failed.
                    draft.videoWidth = height.toString().toLong()
                    draft.videoHeight = width.toString().toLong()
                } else {
                    draft.videoWidth = width.toString().toLong()
                    draft.videoHeight = height.toString().toLong()
                }
                draft.tmpVideoPath = draft.filePath
                // The cover is named by the current time in milliseconds and placed inside the
                // thumbnail folder.
                val coverFilePath =
                    "${getThumbnailDir(Apps.appContext)}${File.separator}${System.currentTimeMillis()}.jpg"
                val now = System.currentTimeMillis()
                val videoFile = File(coverFilePath)
                val fos = FileOutputStream(videoFile)
                try {
                    // This asks for the sync frame closest to 1 microsecond, which is the video's
                    // first keyframe; a null result throws through !! and counts as a failure.
                    val bitmap = retriever.getFrameAtTime(
                        1L,
                        MediaMetadataRetriever.OPTION_CLOSEST_SYNC
                    )!!
                    // JPEG at quality 100; the finally block closes the stream even if fetching or
                    // compressing the frame throws.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                } finally {
                    fos.close()
                }
                val t1 = System.currentTimeMillis() - now
                draft.tmpCoverPath = coverFilePath
                // The byte size of the JPEG just written is what later adds to totalUploadSize.
                val videoFileSize = File(coverFilePath).length()
                draft.coverFileSize = videoFileSize
            } catch (e: Exception) {
                e.localizedMessage
                draft.status = 3
                draft.error =
                    Apps.appContext.getString(`R$string`.music_publish_upload_error_video_extract_audio_error) + e.message
                draft.showError =
                    Apps.appContext.getString(`R$string`.music_publish_upload_error_default_tip)
            } finally {
                // The retriever is released whether extraction succeeded or not.
                retriever.release()
            }
        }
        // 计算总大小
        draft.totalUploadSize += draft.coverFileSize

        // 使用setProgress更新进度
        val data = workDataOf("progress" to 0)
        setProgress(data)

        PublishDatabase.getInstance().publishDao().insertDraft(draft)

        // Success is returned even when the draft is now status 3, so the failure is recorded only
        // on the saved draft.
        return Result.success(inputData)
    }

    companion object {
        /**
         * Builds the path from the app's external files dir plus thumbnailTmp, creates the folder
         * if it is absent, and returns the path without a trailing separator.
         */
        fun getThumbnailDir(context: Context): String {
            val externalFilesDir = context.getExternalFilesDir("")
            val targetDir =
                externalFilesDir.toString() + File.separator + "thumbnailTmp"
            val file = File(targetDir)
            if (!file.exists()) {
                file.mkdirs()
            }
            return targetDir
        }
    }
}
