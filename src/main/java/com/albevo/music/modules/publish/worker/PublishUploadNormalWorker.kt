/*
 * Uploads the draft's local cover image to OSS and passes the stored object path on as
 * server_cover_url. The STS credentials arrive as JSON in the cover input, and the upload reports
 * its byte progress. Only drafts with publishType 0 upload anything; other drafts return just the
 * draftId, and drafts already at status 3 return the unchanged input. An upload failure marks the
 * draft status 3 and saves it. The worker still reports success with the planned cover path, so
 * later steps must check the stored status.
 */
package com.albevo.music.modules.publish.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import app.flow.AppContext as Apps
import app.publish.model.OssTokenModel
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.albevo.music.modules.publish.`R$string`
import com.albevo.music.modules.publish.db.PublishDatabase
import upload.FederationCredentialProvider
import upload.OssClientHolder
import java.util.Locale
import java.util.UUID

class PublishUploadNormalWorker(ctx: Context, params: WorkerParameters) :
    CoroutineWorker(ctx, params) {
    // 上传封面
    override suspend fun doWork(): Result {
        val draftId = inputData.getString("draftId").toString()
        val draft = PublishDatabase.getInstance().publishDao().getDraftById(draftId)
        // 已失败则直接返回
        if (draft.status == 3) {
            return Result.success(inputData)
        }
        val outputData = Data.Builder().putString("draftId", draftId)
        if (draft.publishType == 0) {
            val coverToken = inputData.getString("cover").toString()
            val coverOssToken =
                OssClientHolder.client.adapter(OssTokenModel::class.java)
                    .fromJson(coverToken) as OssTokenModel
            // The extension is everything after the last dot: "a/b.JPG?x=1" gives "JPG?x=1", which
            // becomes "jpg" below. A path with no dot yields the whole path.
            val coverExt = draft.tmpCoverPath.substring(draft.tmpCoverPath.lastIndexOf(".") + 1)
            var ext = coverExt.lowercase(Locale.getDefault())
            // 去掉扩展名后的查询参数
            if (ext.contains("?")) {
                ext = ext.split("\\?".toRegex())[0]
            }
            // A random UUID without dashes keeps object names unique. For example, dir "cover"
            // gives "/cover/<32 hex chars>.jpg", and this leading-slash form is what goes into
            // server_cover_url.
            val coverUri = "/" + coverOssToken.bucketInfo.dir + "/" +
                    UUID.randomUUID().toString().replace("-", "") + "." + ext

            val path: String = draft.tmpCoverPath
            val oSSCredentialProvider = FederationCredentialProvider(
                coverOssToken.accessKeyId,
                coverOssToken.accessKeySecret,
                coverOssToken.securityToken,
                coverOssToken.expiration
            )
            val client: OSS = OSSClient(
                applicationContext,
                coverOssToken.bucketInfo.endpoint,
                oSSCredentialProvider
            )
            // OSS 的 objectKey 不带开头的 "/"
            val objectKey = if (coverUri.startsWith("/")) coverUri.substring(1) else coverUri
            val put = PutObjectRequest(coverOssToken.bucketInfo.bucket, objectKey, path)
            // Progress updates are tagged with type "cover" and the draftId, so an observer can
            // compute the fraction currentSize/totalSize for each draft.
            put.progressCallback = OSSProgressCallback<PutObjectRequest> { _, currentSize, totalSize ->
                setProgressAsync(
                    Data.Builder()
                        .putString("type", "cover")
                        .putString("draftId", draftId)
                        .putLong("currentSize", currentSize)
                        .putLong("totalSize", totalSize)
                        .build()
                )
            }
            try {
                // putObject is the synchronous upload call, so the worker waits here until the
                // file is stored or an exception is thrown.
                client.putObject(put)
            } catch (e: ClientException) {
                e.printStackTrace()
                draft.status = 3
                draft.error = e.message.toString()
                draft.showError = Apps.appContext.getString(`R$string`.music_publish_upload_error_default_tip)
                PublishDatabase.getInstance().publishDao().insertDraft(draft);
            } catch (e: ServiceException) {
                // 服务异常
                e.printStackTrace()
                draft.status = 3
                draft.error = e.message.toString()
                draft.showError = Apps.appContext.getString(`R$string`.music_publish_upload_error_default_tip)
                PublishDatabase.getInstance().publishDao().insertDraft(draft);
            }
            outputData.putString("server_cover_url", coverUri);
        }

        return Result.success(
            outputData
                .build()
        )
    }
}
