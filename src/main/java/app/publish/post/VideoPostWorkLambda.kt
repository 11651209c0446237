/*
 * Creates a local publish draft for a picked video, hands its upload to WorkManager, and reports
 * the outcome to VideoPostViewModel. The draft-and-enqueue step runs on the IO dispatcher and
 * emits a successful Result holding the draft. The error handler wraps any exception thrown in
 * that step into a failed Result. The collector tracks successes and passes a reducer to the view
 * model, which maps the Result to either a draft-creation error state or the success state.
 * Success means only that the draft is stored and the work chain is queued, not that the upload
 * has finished.
 */
package app.publish.post

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.flow.AppContext
import app.publish.model.PublishTagModel
import app.publish.model.PublishTopicModel
import app.task.AppUtils
import com.albevo.music.modules.publish.db.PublishDatabase
import com.albevo.music.modules.publish.pick.VideoMeta
import com.albevo.music.modules.publish.worker.PublishGetStsTokenWorker
import com.albevo.music.modules.publish.worker.PublishPreHandleWorker
import com.albevo.music.modules.publish.worker.PublishSaveMusicWorker
import com.albevo.music.modules.publish.worker.PublishUploadNormalWorker
import com.albevo.music.modules.publish.worker.PublishUploadVideoWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import publish2.PublishDraftLocal
import java.util.UUID

class VideoPostWorkLambda(
    private val videoMeta: VideoMeta,
    private val title: String,
    private val tags: List<PublishTagModel>,
    private val topics: List<PublishTopicModel>,
    private val viewModel: VideoPostViewModel,
) {

    suspend operator fun invoke() {
        flow<Result<PublishDraftLocal>> { EnqueueWorkFlow(videoMeta, title, tags, topics).invoke(this) }
            .flowOn(Dispatchers.IO)
            .catch { PostErrorHandler().work(this, it) }
            .collect(PostStateCollector(viewModel))
    }

    class EnqueueWorkFlow(
        private val videoMeta: VideoMeta,
        private val title: String,
        private val tags: List<PublishTagModel>,
        private val topics: List<PublishTopicModel>,
    ) {
        // Stores the draft and enqueues the chain of publish workers for it
        suspend operator fun invoke(emitter: FlowCollector<Result<PublishDraftLocal>>) {
            // draftId keys the stored draft and tags every request, so all five requests can be
            // looked up or cancelled through that one tag. source is a separate random UUID.
            val draftId = UUID.randomUUID().toString()
            val source = UUID.randomUUID().toString()
            val draftEntity = PublishDraftLocal(
                draftId,
                source,
                0,
                0,
                1,
                true,
                System.currentTimeMillis(),
                title,
                videoMeta.title,
                videoMeta.path,
                videoMeta.duration,
                0L,
                0L,
                "",
                "",
                videoMeta.size.toLong(),
                0L,
                0L,
                0L,
                0L,
                "",
                "",
                tags,
                topics
            )
            // The draft is stored before any work is enqueued. If the insert throws, nothing is
            // enqueued and the flow emits a failure instead.
            PublishDatabase.getInstance().publishDao().insertDraft(draftEntity)

            // Every request shares this constraint, so each worker waits for a connected network
            // and stays enqueued while the device is offline.
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // Only the first worker gets explicit input. In a WorkManager chain, each later worker
            // receives the output Data of the worker before it.
            val preHandleVideoWork = OneTimeWorkRequestBuilder<PublishPreHandleWorker>()
                .setConstraints(constraints)
                .addTag(draftId)
                .setInputData(
                    Data.Builder()
                        .putString("draftId", draftEntity.draftId)
                        .build()
                )
                .build()
            val getVideoStsTokenWork = OneTimeWorkRequestBuilder<PublishGetStsTokenWorker>()
                .setConstraints(constraints)
                .addTag(draftId)
                .build()
            val uploadCoverWork = OneTimeWorkRequestBuilder<PublishUploadNormalWorker>()
                .setConstraints(constraints)
                .addTag(draftId)
                .build()
            val saveMusicWork = OneTimeWorkRequestBuilder<PublishSaveMusicWorker>()
                .setConstraints(constraints)
                .addTag(draftId)
                .build()
            val uploadVideoWork = OneTimeWorkRequestBuilder<PublishUploadVideoWorker>()
                .setConstraints(constraints)
                .addTag(draftId)
                .build()

            // The workers run strictly in this order. If one fails or is cancelled, WorkManager
            // does not run the workers after it.
            WorkManager.getInstance(AppContext.appContext)
                .beginWith(preHandleVideoWork)
                .then(getVideoStsTokenWork)
                .then(uploadCoverWork)
                .then(saveMusicWork)
                .then(uploadVideoWork)
                .enqueue()

            emitter.emit(Result.success(draftEntity))
        }
    }

    class PostErrorHandler {
        /**
         * The original throwable becomes the cause of a new Exception. Its toString then reads
         * like "java.lang.Exception: java.io.IOException: disk full", and that text reaches the
         * error state.
         */
        suspend fun work(emitter: FlowCollector<Result<PublishDraftLocal>>, throwable: Throwable) {
            emitter.emit(
                Result.failure(Exception(throwable))
            )
        }
    }

    class PostStateCollector(
        private val viewModel: VideoPostViewModel,
    ) : FlowCollector<Result<PublishDraftLocal>> {

        override suspend fun emit(value: Result<PublishDraftLocal>) {
            if (value.isSuccess) {
                // getOrNull is non-null here because the result has already been checked as a
                // success.
                AppUtils.trackPublish(value.getOrNull())
            }

            viewModel.reduceState(PostStateReducer(value))
        }

        class PostStateReducer(
            private val result: Result<PublishDraftLocal>,
        ) : (VideoPostViewState) -> VideoPostViewState {

            /**
             * oldState is ignored. The new view state depends only on the result, so every
             * emission replaces the whole state.
             */
            override fun invoke(oldState: VideoPostViewState): VideoPostViewState {
                val state = when {
                    result.isFailure -> VideoPostState.CreateDraftError(result.exceptionOrNull().toString())
                    else -> VideoPostState.Success.INSTANCE
                }

                return VideoPostViewState(state)
            }
        }
    }
}
