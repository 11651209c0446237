/*
 * Builds a cold flow that clears needRequestGlobalWindow and emits one success result wrapping the
 * data from the "home" window request.
 */
package app.calronia

import host.HostViewModel
import app.di.AppHelper
import com.albevo.music.modules.globaldialog.WindowApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal suspend fun HostViewModel.FetchHomeWindows(isColdStart: String): Flow<Result<Any>> =
    flow {
        // Cleared before the request; HomeWindowCollector sets it back to true on failure.
        needRequestGlobalWindow = false
        emit(
            Result.success(
                AppHelper.getRetrofitClient()
                    .create(WindowApi::class.java)
                    .getWindows("home", isColdStart)
                    .getData(),
            ),
        )
    }
