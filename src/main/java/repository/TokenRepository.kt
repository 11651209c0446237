/*
 * Refreshes a token through the token Retrofit client, returning the response data on success and
 * null otherwise.
 */
package repository

import android.util.Log
import app.coroutines.RetrofitClient
import com.albevo.music.foundation.http.BusinessException
import com.albevo.music.foundation.http.repository.TokenApi
import app.ui.SdkHelper

object TokenRepository {

    suspend fun refreshToken(token: String): TokenResult? {
        Log.e("xaxaxa","-=======refreshToken")
        // A new TokenApi proxy is created on each call.
        val tokenApi = RetrofitClient.retrofitTokenClient.create(
            TokenApi::class.java
        )
        try {
            val tryRefreshTokenResponse = tokenApi.getToken(token)
            if (tryRefreshTokenResponse.isSuccess) {
                return tryRefreshTokenResponse.data
            } else {
                SdkHelper.block(
                    BusinessException(
                        tryRefreshTokenResponse.code,
                        tryRefreshTokenResponse.message
                    )
                )
                return null
            }
        } catch (e: Exception) {
            Log.e("xaxa","e:$e")
            return null
        }
    }

}
