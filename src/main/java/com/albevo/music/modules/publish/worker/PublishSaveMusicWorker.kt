/*
 * Sends the draft's metadata and uploaded cover path to the server through
 * PublishRepository.saveVideo, and returns the server's code as music_code. The draft is loaded by
 * the draftId input and skipped if its status is already 3. After the call it is written back to
 * the database whether the call succeeded or not. A thrown exception marks it as status 3 and
 * stores the error text.
 */
package com.albevo.music.modules.publish.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import app.flow.AppContext as Apps
import app.publish.model.VideoItemData
import app.publish.progress.PublishRepository
import com.albevo.music.modules.publish.`R$string`
import com.albevo.music.modules.publish.db.PublishDatabase
import com.albevo.music.foundation.http.BusinessException
import org.json.JSONArray
import org.json.JSONObject

class PublishSaveMusicWorker(ctx: Context, params: WorkerParameters) : CoroutineWorker(ctx, params) {
    // 提交服务器保存
    override suspend fun doWork(): Result {
        inputData.getString("server_audio_url")
        var coverUrl = inputData.getString("server_cover_url").toString()
        inputData.getString("server_atlas_urls")
        val draftId = inputData.getString("draftId").toString()
        val draft = PublishDatabase.getInstance().publishDao().getDraftById(draftId)
        // 已失败则直接返回
        if (draft.status == 3) {
            return Result.success(inputData)
        }
        // Stays null when saveVideo throws, so music_code is then sent as an empty string.
        var videoSaveResult: VideoItemData? = null
        try {
            val tagJsonArray = JSONArray()
            draft.tags?.forEach {
                tagJsonArray.put(JSONObject().putOpt("tagId", it.tagId))
            }
            // A draft with no tags, or a null tag list, sends an empty string rather than "[]".
            // Two tags with ids 5 and 9 send [{"tagId":5},{"tagId":9}].
            val tags =
                if ((tagJsonArray?.length() ?: 0) > 0) tagJsonArray.toString() else ""
            val topicJsonArray = JSONArray()
            draft.topics?.forEach {
                topicJsonArray.put(JSONObject().putOpt("topicId", it.topicId))
            }
            val topics =
                if ((topicJsonArray?.length() ?: 0) > 0) topicJsonArray.toString() else ""
            videoSaveResult = PublishRepository.saveVideo(
                draft.fileName,
                draft.editContent, coverUrl
                , draft.sourceType.toString(),
                tags,
                topics
            )
        } catch (e: Exception) {
            draft.status = 3
            draft.error = e.message.toString()
            // Only business errors get the user-facing default tip. Other exceptions record their
            // message but leave showError as it was.
            if (e is BusinessException) {
                draft.error = e.errorMessage
                draft.showError = Apps.appContext.getString(`R$string`.music_publish_upload_error_default_tip)
            }
        }
        val outputData: Data = Data.Builder()
            .putString("draftId", draftId)
            .putString("music_code", videoSaveResult?.code ?: "")
            .build()
        // save
        PublishDatabase.getInstance().publishDao().insertDraft(draft)
        return Result.success(outputData)
    }
}
