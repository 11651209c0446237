/*
 * Refreshes the access and refresh tokens for the current session and emits whether the server
 * returned a token response. The login state decides which user info supplies the refresh token.
 * The new pair is then stored in that user info and in the account database. A response missing
 * either token is passed to the SDK error block instead. Any login state other than 1 or 2 makes
 * no request and emits false.
 */
package app.web

import app.di.AppHelper
import com.albevo.music.foundation.http.BusinessException
import app.ui.SdkHelper
import com.albevo.music.foundation.account.db.AccountDatabase
import kotlinx.coroutines.flow.FlowCollector
import repository.TokenRepository
import repository.TokenResult as TokenResponse

class TokenRefresher {
    suspend fun refresh(collector: FlowCollector<Boolean>) {
        // Stays null when no request is made or the repository returns null; only this decides the
        // emitted value, so a response with missing tokens still emits true.
        var responseToken: TokenResponse? = null
        // Login state 1 keeps its tokens in getUserInfo(), state 2 in getCachedUserInfo()
        if (AppHelper.getLoginState() == 1) {
            val oldUserInfo = AppHelper.userInfo
            // A missing user info or refresh token sends an empty string to the repository.
            val refreshToken = oldUserInfo?.refreshToken ?: ""
            responseToken = TokenRepository.refreshToken(refreshToken)
            if (responseToken != null) {
                val newAccessToken: String? = responseToken!!.accessToken
                val newRefreshToken: String? = responseToken!!.refreshToken
                // Both tokens are required: if either is null, nothing stored changes and a
                // BusinessException with code -4 and the response text goes to the error block.
                if (newAccessToken == null || newRefreshToken == null) {
                    val jsException = BusinessException(-4, responseToken.toString())
                    val errorBlock = SdkHelper.block
                    errorBlock(jsException)
                } else {
                    // The uid is read before the update and written back unchanged; if the user
                    // info is null, the apply block is skipped but the database update still runs
                    // with an empty uid.
                    val uidTemp = AppHelper.userInfo?.uid ?: ""
                    AppHelper.userInfo?.apply {
                        this.accessToken = newAccessToken
                        this.refreshToken = newRefreshToken
                        uid = uidTemp
                    }
                    AccountDatabase.getInstance().accountDao().updateAccountTokens(
                        uidTemp,
                        newAccessToken,
                        newRefreshToken
                    )
                }
            }
        } else if (AppHelper.getLoginState() == 2) {
            val oldUserInfo = AppHelper.cachedUserInfo
            val refreshToken = oldUserInfo?.refreshToken ?: ""
            responseToken = TokenRepository.refreshToken(refreshToken)
            if (responseToken != null) {
                val newAccessToken: String? = responseToken!!.accessToken
                val newRefreshToken: String? = responseToken!!.refreshToken
                if (newAccessToken == null || newRefreshToken == null) {
                    val jsException = BusinessException(-4, responseToken.toString())
                    val errorBlock = SdkHelper.block
                    errorBlock(jsException)
                } else {
                    val uidTemp = AppHelper.cachedUserInfo?.uid ?: ""
                    AppHelper.cachedUserInfo?.apply {
                        this.accessToken = newAccessToken
                        this.refreshToken = newRefreshToken
                        uid = uidTemp
                    }
                    // Cached-user sessions store through updateVisitorTokens, where the state-1
                    // branch uses updateAccountTokens.
                    AccountDatabase.getInstance().accountDao().updateVisitorTokens(
                        uidTemp,
                        newAccessToken,
                        newRefreshToken
                    )
                }
            }
        }
        // WebBridge.refreshToken runs this on the IO dispatcher through flowOn; downstream, any
        // emitted value triggers a page reload.
        collector.emit(responseToken != null)
    }

}
