/*
 * Exchanges the given refresh token for new tokens through TokenRepository, copies a complete
 * result into AppHelper.userInfo and the account row, and passes an incomplete one to
 * SdkHelper.block.
 */
package app.http.intercept

import app.di.AppHelper
import com.albevo.music.foundation.http.BusinessException
import app.ui.SdkHelper
import com.albevo.music.foundation.account.db.AccountDatabase
import kotlin.jvm.internal.Ref
import repository.TokenResult
import repository.TokenRepository

/**
 * The fetched result goes into tokenModel before any check, so the caller can read it even when
 * null comes back or block is reached. Unit is returned only when both tokens are present.
 */
suspend fun refreshTokenSuspend(
    tokenModel: Ref.ObjectRef<TokenResult?>,
    refreshToken: String,
): Any? {
    tokenModel.element = TokenRepository.refreshToken(refreshToken)
    val tokenResult = tokenModel.element
    tokenResult ?: return null
    return if (tokenResult.accessToken != null && tokenResult.refreshToken != null) {
        val uid = AppHelper.userInfo?.uid ?: ""
        val newAccessToken = tokenResult.accessToken
        val newRefreshToken = tokenResult.refreshToken
        val userInfo = AppHelper.userInfo
        userInfo?.accessToken = newAccessToken
        userInfo?.refreshToken = newRefreshToken
        userInfo?.uid = uid
        AccountDatabase.getInstance().accountDao().updateAccountTokens(
            uid,
            newAccessToken,
            newRefreshToken,
        )
        Unit
    } else {
        SdkHelper.block(
            BusinessException(-4, tokenResult.toString())
        )
    }
}
