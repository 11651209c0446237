/*
 * Wraps the profile endpoints of UpdateUserApi as suspend calls: fetching upload credentials by
 * type, saving a new avatar address, and updating the nickname, birthday, gender and bio. Each
 * method gets the API through h_2.c, makes one call and returns that call's result() from
 * app.network. No state is kept between calls, so the methods can be called in any order.
 */
package app.oss2

import android.support.v4.media.session.h_2
import app.network.result
import app.oss.OssTokenModel
import com.albevo.music.modules.profile.ui.update.repository.UpdateUserApi
import profile2.FilePaths
import repository.CallbackResponse

internal object UpdateUserRepository {
    /**
     *
     * 获取上传的临时凭证
     */
    suspend fun getUpdateAvatarSts(type: String): OssTokenModel {
        // type is passed unchanged to getUploadSts and the unwrapped value is returned as an
        // OssTokenModel.
        val wrappedResult = h_2.c(
            UpdateUserApi::class.java
        ).getUploadSts(type)
        return wrappedResult.result()
    }

    /**
     * 上传到新的头像地址
     * coverUrl :上传到新地址
     */
    suspend fun updateUserAvatar(coverUrl: String): FilePaths {
        // Unlike the field updates below, this returns FilePaths rather than a CallbackResponse.
        val wrappedResult = h_2.c(
            UpdateUserApi::class.java
        ).updateAvatar(coverUrl)
        return wrappedResult.result()
    }

    /**
     * nickName :用户名称
     */
    suspend fun updateUserName(nickName: String): CallbackResponse? {
        // This and the following updates return a nullable CallbackResponse, so callers must
        // handle null.
        val wrappedResult = h_2.c(
            UpdateUserApi::class.java
        ).updateNickName(nickName)
        return wrappedResult.result()
    }

    /**
     * birthday :用户生日
     */
    suspend fun updateUserBirthday(birthday: String): CallbackResponse? {
        val wrappedResult = h_2.c(
            UpdateUserApi::class.java
        ).updateBirthday(birthday)
        return wrappedResult.result()
    }

    /**
     * gender :用户性别
     */
    suspend fun updateUserGender(gender: Int): CallbackResponse? {
        // gender is sent as the Int given, with no range check in this method.
        val wrappedResult = h_2.c(
            UpdateUserApi::class.java
        ).updateGender(gender)
        return wrappedResult.result()
    }

    /**
     * bio :用户简介
     */
    suspend fun updateUserBio(bio: String): CallbackResponse? {
        val wrappedResult = h_2.c(
            UpdateUserApi::class.java
        ).updateBio(bio)
        return wrappedResult.result()
    }
}
