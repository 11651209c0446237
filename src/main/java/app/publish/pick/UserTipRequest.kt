package app.publish.pick

import app.publish.model.ContentGuideDialogModel
import com.albevo.music.foundation.http.BusinessException
import app.guidelines.PublishPage
import app.publish.progress.PublishRepository
import app.persist.PersistentManager
import app.ui.SdkHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The content guide is fetched only when it is enabled (SdkHelper.sEnabled, from the init
 * config) and the tip has not been shown. Every
 * failure, including the skip path and fetch errors, becomes IdleEffect.
 */
class UserTipRequest(private val vm: VideoPickViewModel) {
    suspend fun run() {
        flow<Result<ContentGuideDialogModel>> {
            val loaded = PersistentManager.InstanceHolder.instance.getPersistent(PublishPage::class.java).getBool("isShowPublishTip", false)
            if (SdkHelper.sEnabled && !loaded) {
                emit(Result.success(PublishRepository.contentPostGuide()))
            } else {
                // This failure only marks the skip path. The collector does not read the code or
                // message.
                emit(Result.failure(BusinessException(2, "")))
            }
        }.flowOn(Dispatchers.IO).catch {
            emit(Result.failure(it))
        }.collect {
            it.fold(
                onSuccess = { data ->
                    vm.sendEffect { VideoPickEffect.ResultEffect(data) }
                },
                onFailure = {
                    vm.sendEffect { VideoPickEffect.IdleEffect.INSTANCE }
                }
            )
        }
    }
}
