/*
 * Groups the publish feature's server calls in one object with no fields, so calls may be made in
 * any order. Every function passes PostApi::class.java to h_2.c and calls one PostApi method with
 * its arguments unchanged. It then returns what AppHelper.unwrapResult gives back. All are suspend
 * functions, so callers need a coroutine.
 */
package app.publish.progress

import android.support.v4.media.session.h_2
import app.di.AppHelper
import app.publish.model.PublishTopicResultModel
import com.albevo.music.modules.publish.repository.PostApi

object PublishRepository {

    suspend fun contentPostGuide() = AppHelper.unwrapResult(
        h_2.c(PostApi::class.java).contentPostGuide()
    )

    suspend fun getPublishTags() = AppHelper.unwrapResult(
        h_2.c(PostApi::class.java).getPublishTags()
    )

    suspend fun getPublishTaskList() = AppHelper.unwrapResult(
        h_2.c(PostApi::class.java).getPublishTaskList()
    )

    /**
     * The cast lets .topics be read; both topic calls return only that list and
     * drop the rest of the model.
     */
    suspend fun getPublishTopic() = (AppHelper.unwrapResult(
        h_2.c(PostApi::class.java).getPublishTopic()
    ) as PublishTopicResultModel).topics

    /**
     * If the unwrapped value is not a PublishTopicResultModel, the cast throws ClassCastException
     * instead of returning.
     */
    suspend fun getPublishTopicConfig() = (AppHelper.unwrapResult(
        h_2.c(PostApi::class.java).getPublishTopicConfig()
    ) as PublishTopicResultModel).topics

    /**
     * All nine values, numbers included, travel as Strings in this exact order, so callers must
     * convert sizes, dimensions and duration to text first.
     */
    suspend fun getVideoUploadSts(
        title: String,
        fileName: String,
        contentCode: String,
        isTransCode: String,
        fileSize: String,
        height: String,
        width: String,
        duration: String,
        fileMd5: String
    ) = AppHelper.unwrapResult(
        h_2.c(PostApi::class.java).getVideoUploadSts(
            title, fileName, contentCode, isTransCode,
            fileSize, height, width, duration, fileMd5
        )
    )

    /**
     * The name differs from the API method it calls; channel is forwarded as is.
     */
    suspend fun ossToken(channel: String) = AppHelper.unwrapResult(
        h_2.c(PostApi::class.java).getUploadSts(channel)
    )

    /**
     * topIds goes to the server as one String, in the same position as declared.
     */
    suspend fun saveVideo(
        userId: String,
        videoTitle: String,
        topIds: String,
        type: String,
        ossAddress: String,
        videoDuration: String
        ) = AppHelper.unwrapResult(
        h_2.c(PostApi::class.java).saveVideo(
            userId, videoTitle, topIds, type, ossAddress, videoDuration
        )
    )
}
