/*
 * Requests a VOD upload credential for the draft's video from the server, then uploads the local
 * file with the VOD client and records the draft's final status. It reads the draftId and the
 * music_code produced by the save step. Drafts already at status 3, or drafts that fail to get a
 * credential, return success carrying result 3 and the draft's showError as result_tip. The upload
 * runs inside suspendCoroutine, so the worker stays suspended until UploadCallback, which receives
 * the continuation, the draft and the client, resumes it. Only publishType 0 drafts fetch a
 * credential and upload, but every draft type reaches the final save.
 */
package com.albevo.music.modules.publish.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import app.flow.AppContext as Apps
import app.publish.model.VideoStsModel
import app.publish.progress.PublishRepository
import com.alibaba.sdk.android.vod.upload.model.VodInfo
import com.albevo.music.modules.publish.`R$string`
import com.albevo.music.modules.publish.db.PublishDatabase
import com.albevo.music.foundation.http.BusinessException
import upload.UploadCallback
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl
import app.task.AppUtils
import java.io.File
import kotlin.coroutines.suspendCoroutine

class PublishUploadVideoWorker(ctx: Context, params: WorkerParameters) :
    CoroutineWorker(ctx, params) {
    // 上传视频
    override suspend fun doWork(): Result {

        val draftId = inputData.getString("draftId").toString()
        val musicCode = inputData.getString("music_code").toString()
        val draft = PublishDatabase.getInstance().publishDao().getDraftById(draftId)
        // 已失败则直接返回结果
        if (draft.status == 3) {
            val outputData = Data.Builder()
                .putString("draftId", draftId)
                .putInt("result", 3)
                .putString("result_tip", draft.showError)
                .build()
            return Result.success(
                outputData
            )
        }
        if (draft.publishType == 0) {
            val videoPath = draft.tmpVideoPath
            // The file name is the last path segment, so "/data/v/abc.mp4" gives "abc.mp4".
            val videoName: String = videoPath.split("/").run { this[this.size - 1] }
            var videoStsModel: VideoStsModel? = null
            try {
                // The MD5 of the whole video file is computed as an argument before the request is
                // sent, so reading a large file delays the credential request.
                videoStsModel = PublishRepository.getVideoUploadSts(
                    draft.fileName,
                    videoName,
                    musicCode,
                    if (draft.isTransCode) "1" else "0",
                    draft.videoFileSize.toString(),
                    draft.videoHeight.toString(),
                    draft.videoWidth.toString(),
                    draft.duration.toString(),
                    AppUtils.md5OfFile(File(draft.tmpVideoPath)).toString()
                ) as VideoStsModel
            } catch (e: Exception) {
                draft.status = 3
                draft.error = e.message.toString()
                // Non-business failures keep the earlier showError, and that value is then
                // returned as result_tip.
                if (e is BusinessException) {
                    draft.error = e.errorMessage
                    draft.showError =
                        Apps.appContext.getString(`R$string`.music_publish_upload_error_default_tip)
                }
            }

            // 上传
            if (videoStsModel == null) {
                // 没有上传凭证时先保存失败状态
                PublishDatabase.getInstance().publishDao().insertDraft(draft)
                return Result.success(
                    Data.Builder()
                        .putString("draftId", draftId)
                        .putInt("result", 3)
                        .putString("result_tip", draft.showError)
                        .build()
                )
            }

            val vodUploadClient = VODUploadClientImpl(applicationContext)
            // The resumed Boolean is ignored. The suspension only keeps doWork from returning
            // before the callback resumes it.
            suspendCoroutine<Boolean> { continuation ->

                vodUploadClient.init(UploadCallback(continuation, draft, this, vodUploadClient, videoStsModel))
                val info = VodInfo()
                val file = File(draft.tmpVideoPath)
                info.setTitle(draft.fileName)
                info.setFileName(videoName)
                info.setDesc(draft.editContent)
                info.setIsProcess(true) //设置视频处理
                info.setIsShowWaterMark(false) // 设置水印
                info.setPriority(7)
                // The size is sent as a decimal string of the file's current length in bytes.
                info.setFileSize("" + file.length())

                // 添加本地文件对于的上下文和类型。
                vodUploadClient.addFile(draft.tmpVideoPath, info)
                vodUploadClient.start()

            }
        }
        // The success path returns only draftId, with no result or result_tip keys.
        val outputData = Data.Builder()
            .putString("draftId", draftId)
        // Status 2 (done) is written after the upload block for every publishType; a failed upload keeps status 3.
        if (draft.status != 3) draft.status = 2
        // 更新状态
        PublishDatabase.getInstance().publishDao().insertDraft(draft)
        return Result.success(
            outputData
                .build()
        )
    }

}
