package com.albevo.music

import android.util.Log
import cache.AppUtils
import com.albevo.music.foundation.http.BusinessException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * SdkHelper.block, set by MusicApplication: the backend has ended the session. It is handed LoginExpiredInterceptor's
 * code 10004 and the token refreshes that fail or bring no tokens (TokenRepository, RefreshTokenSuspend,
 * ReuseRefreshTokenSuspend, app.web.TokenRefresher). No file of the tree held this handler; it is written from those
 * callers and runs the tree's own "session over" step, StartLoginContinuation (which nothing called): the account is
 * dropped (AppHelper.userInfo and its row; the visitor row stays, so the app goes on as the guest) and the login
 * screen opens on the top activity. One ended session is reported more than once (a refused refresh reaches this
 * from the interceptor and from TokenRepository; parallel requests each get 10004): while that step is under way, a
 * further report opens no second login screen. True: the error is taken over (no caller reads the result).
 */
class LoginExpiredHandler : (BusinessException) -> Boolean {
    private var started: Job? = null

    override fun invoke(error: BusinessException): Boolean {
        Log.w("LoginExpired", "session ended: ${error.code} ${error.msg}")
        synchronized(this) {
            if (started?.isActive != true) {
                started = AppUtils.APP_SCOPE.launch { StartLoginContinuation()() }
            }
        }
        return true
    }
}
