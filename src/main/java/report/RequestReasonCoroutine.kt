/*
 * Loads the report reasons for one mode and puts them into the view model. The network call runs
 * on Dispatchers.IO. Any failure is logged and turned into a null emission, and collect ignores
 * null, so a failed request leaves the existing items and state unchanged.
 */
package report

import android.util.Log
import com.albevo.music.modules.report.impl.ReportApi
import kotlinx.coroutines.flow.flowOn as flowOnDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import app.di.AppHelper

object RequestReasonCoroutine {

    private suspend fun requestData(
        viewModel: UploadViewModel,
        mode: Int
    ) {
        flow<MutableList<ReportReasonData>?> {
            val reportApi = AppHelper.getRetrofitClient().create(ReportApi::class.java)
            // Mode 1 asks for "content" reasons; any other value, for example 2 or 0, asks for
            // "comment".
            val request = reportApi.getReportReason(
                if (mode == 1) {
                    "content"
                } else {
                    "comment"
                }
            )
            val response = AppHelper.unwrapResult(request).toMutableList()
            emit(response)
        }.flowOnDispatcher(
            Dispatchers.IO
        ).catch {
            val message = "requestData: $it"
            Log.e("ReportViewModel", message, it)
            emit(null)
        }.collect {
            if (it != null) {
                // Clearing before addAll replaces the old list instead of appending to it;
                // reduceState then runs with ReportStateReducer after the list is updated.
                viewModel.items.clear()
                viewModel.items.addAll(it)
                viewModel.reduceState(ReportStateReducer.INSTANCE)
            }
        }
    }

    suspend fun run(viewModel: UploadViewModel, mode: Int) {
        requestData(viewModel, mode)
    }
}
