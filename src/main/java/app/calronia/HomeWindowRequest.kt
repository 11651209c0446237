/*
 * Runs the home window fetch on the IO dispatcher, turns any upstream exception into a failure
 * result, and collects with HomeWindowCollector.
 */
package app.calronia

import host.HostViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

internal suspend fun HostViewModel.HomeWindowRequest(isColdStart: String) {
    FetchHomeWindows(isColdStart)
        .flowOn(Dispatchers.IO)
        .catch { error -> HomeWindowErrorLogger(error) }
        .collect(HomeWindowCollector(this))
}
