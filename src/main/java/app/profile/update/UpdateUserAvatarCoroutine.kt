/*
 * Uploads a local avatar image to object storage, registers it with the profile backend, and
 * reports the outcome to UpdateUserInfoViewModel. The flow runs on Dispatchers.IO and emits a
 * Result. It fetches temporary storage credentials, uploads under a random object name, and saves
 * the returned path into the cached user info. The caller's collector turns that Result into state
 * and effects.
 */
package app.profile.update

import app.di.AppHelper
import app.flow.AppContext as Apps
import app.oss2.OssCredentialProvider
import app.oss2.UpdateUserRepository
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.albevo.music.foundation.http.BusinessException
import com.albevo.music.modules.profile.`R$string`
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.util.Locale
import java.util.UUID

class UpdateUserAvatarCoroutine(
    private val viewModel: UpdateUserInfoViewModel,
    private val avatar: String
) {

    suspend fun run() {
        val flow = flow {
            val model = UpdateUserRepository.getUpdateAvatarSts("avatar")
            val bucketInfo = model.bucketInfo
            // The extension is the text after the last dot, lowercased, with any query part
            // dropped. For example, "a/Pic.JPG?v=2" gives "jpg?v=2" and then "jpg". With no dot,
            // lastIndexOf returns -1 and the whole string is used.
            val index = avatar.lastIndexOf(".")
            var suffix = avatar.substring(index + 1).lowercase(Locale.getDefault())
            if (suffix.contains("?")){
                val split = suffix.split(Regex("\\?"))
                suffix = split[0]
            }
            // A dashless UUID keeps each object name unique inside the bucket's directory, and the
            // name always begins with "/".
            val filename =
                "/${bucketInfo.dir}/${UUID.randomUUID().toString().replace("-", "")}.${suffix}"
            val oss = OSSClient(
                Apps.appContext,
                bucketInfo.endpoint,
                OssCredentialProvider(
                    model.accessKeyId,
                    model.accessKeySecret,
                    model.securityToken,
                    model.expiration
                )
            )
            // The storage key is sent without the leading slash, while updateUserAvatar later
            // receives the slashed filename.
            val fileName = if (filename.startsWith("/")) filename.substring(1) else filename
            val putObject = PutObjectRequest(bucketInfo.bucket, fileName, avatar)
            // Sends the bytes uploaded so far, not a percentage; the total-size argument is
            // ignored.
            putObject.progressCallback = OSSProgressCallback { _, currentSize, _ ->
                viewModel.sendEffect(AvatarProgressFactory(currentSize.toInt()))
            }
            // Client and service errors are only logged, so an upload failure produces the generic
            // tip rather than their message.
            var success = false
            try {
                oss.putObject(putObject)
                success = true
            } catch (e: ClientException) {
                e.message
                e.printStackTrace()
            } catch (e: ServiceException) {
                e.message
                e.printStackTrace()
            }
            if (success) {
                val avatarModel = UpdateUserRepository.updateUserAvatar(filename)
                avatarModel.localPath = avatar
                // Marks the new path as under review on the cached user and persists it; this is
                // skipped when no user is cached.
                AppHelper.userInfo?.run {
                    this.underReviewAvatar = avatarModel.path
                    AppHelper.saveUserInfo(this)
                }
                emit(Result.success(avatarModel))
            } else {
                emit(
                    Result.failure(
                        Exception(
                            Apps.appContext
                                .getString(`R$string`.music_profile_updateinfo_error_normal_tip)
                        )
                    )
                )
            }
        }
            .catch {
                emit(Result.failure(it))
            }
            .flowOn(Dispatchers.IO)
        flow.collect {
            // This effect is sent for both outcomes, before the success state or the error effect.
            viewModel.sendEffect { UpdateUserInfoEffect.AvatarSaved.INSTANCE }
            if (it.isSuccess) {
                viewModel.reduceState {
                    UpdateUserInfoUiState(
                        UpdateUserInfoState.AvatarSuccess(
                            it.getOrNull()
                        )
                    )
                }
            } else {
                viewModel.sendEffect {
                    val throwable = it.exceptionOrNull()
                    // Only a BusinessException's message reaches the user; any other failure shows
                    // the generic tip.
                    val tip = if (throwable is BusinessException) {
                        throwable.errorMessage
                    } else {
                        Apps.appContext
                            .getString(`R$string`.music_profile_updateinfo_error_normal_tip)
                    }
                    UpdateUserInfoEffect.AvatarError(tip)
                }
            }
        }
    }
}
