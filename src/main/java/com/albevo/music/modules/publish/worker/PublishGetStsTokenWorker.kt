/*
 * Fetches upload credentials for one draft before it is uploaded. The draft is loaded by the
 * draftId from the input, and a draft already in status 3 is passed through untouched. For video
 * drafts a token is requested for the key "cover", serialized to JSON and put into the output Data
 * under that key next to draftId. If any request throws, the draft is marked status 3 with error
 * texts. The draft is saved and the worker still returns success, so the failure is recorded only
 * on the saved draft.
 */
package com.albevo.music.modules.publish.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import app.flow.AppContext as Apps
import app.publish.model.OssTokenModel
import app.publish.progress.PublishRepository
import com.albevo.music.modules.publish.`R$string`
import com.albevo.music.modules.publish.db.PublishDatabase
import upload.OssClientHolder

class PublishGetStsTokenWorker(
    ctx: Context,
    params: WorkerParameters
) : CoroutineWorker(ctx, params) {

    override suspend fun doWork(): Result {
        val draftId = inputData.getString("draftId").toString()
        val draft = PublishDatabase.getInstance().publishDao().getDraftById(draftId)
        // 状态 3 为失败
        if (draft.status == 3) {
            // Returns the input unchanged, so the output carries draftId but no token entries.
            return Result.success(inputData)
        }
        // For non-video types the list stays empty, the loop does not run and the output holds
        // only draftId.
        val keys = mutableListOf<String>()
        // 类型 0 为视频，需要封面的上传凭证
        if (draft.publishType == 0) {
            keys.add("cover")
        }
        var tip = ""
        var isError = false
        val builder = Data.Builder()
        builder.putString("draftId", draftId)
        for (key in keys) {
            // A failed request sets the error flag and tip and yields null, and the loop goes on
            // to the next key instead of stopping.
            val stsToken = try {
                PublishRepository.ossToken(key) as OssTokenModel
            } catch (e: Exception) {
                e.message
                tip = Apps.appContext.getString(`R$string`.music_publish_upload_error_default_tip)
                isError = true
                null
            }
            // Each token becomes a JSON string stored under its own key name, for example "cover".
            val json = OssClientHolder.client.adapter(OssTokenModel::class.java).toJson(stsToken)
            builder.putString(key, json)
        }
        if (isError) {
            draft.status = 3
            draft.error = Apps.appContext.getString(`R$string`.music_publish_upload_error_oss_token_get_error)
            draft.showError = tip
        }
        // The draft is written back on both paths, so a status 3 set above is persisted.
        PublishDatabase.getInstance().publishDao().insertDraft(draft)
        return Result.success(builder.build())
    }
}
