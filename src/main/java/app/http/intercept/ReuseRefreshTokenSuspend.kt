/*
 * Performs the same refresh as refreshTokenSuspend, but reads the refresh token from
 * AppHelper.cachedUserInfo instead of taking a parameter, and writes the new pair back into that
 * cached user info.
 */
package app.http.intercept

import app.di.AppHelper
import com.albevo.music.foundation.http.BusinessException
import app.ui.SdkHelper
import com.albevo.music.foundation.account.db.AccountDatabase
import kotlin.jvm.internal.Ref
import repository.TokenResult
import repository.TokenRepository

suspend fun reuseRefreshTokenSuspend(tokenModel: Ref.ObjectRef<TokenResult?>): Any? {
    // With no cached user info, the request is still made, using an empty refresh token rather
    // than being skipped.
    val refreshToken: String = AppHelper.cachedUserInfo?.refreshToken ?: ""
    tokenModel.element = TokenRepository.refreshToken(refreshToken)
    val tokenResult = tokenModel.element
    tokenResult ?: return null
    return if (tokenResult.accessToken != null && tokenResult.refreshToken != null) {
        // uid also falls back to empty when the cache is absent; the user-info writes are then
        // skipped but the DAO update still runs with the empty uid.
        val uid = AppHelper.cachedUserInfo?.uid ?: ""
        val newAccessToken = tokenResult.accessToken
        val newRefreshToken = tokenResult.refreshToken
        val userInfo = AppHelper.cachedUserInfo
        userInfo?.accessToken = newAccessToken
        userInfo?.refreshToken = newRefreshToken
        userInfo?.uid = uid
        // Tokens are persisted in the visitor row here, where refreshTokenSuspend updates the
        // account row.
        AccountDatabase.getInstance().accountDao()
            .updateVisitorTokens(
                uid, newAccessToken, newRefreshToken
            )
        Unit
    } else {
        SdkHelper.block(
            BusinessException(-4, tokenResult.toString())
        )
    }
}
