/*
 * Submits a report for the reason the user selected in the view model. A SubmitStartAction effect
 * is sent first. The request then runs on Dispatchers.IO, and on success an
 * InitialStateFactory.INSTANCE effect follows. Exceptions from the request block are caught and
 * logged.
 */
package report

import android.util.Log
import com.albevo.music.modules.report.impl.ReportApi
import kotlinx.coroutines.flow.flowOn as flowOnDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import app.di.AppHelper

object SubmitReportCoroutine {

    /**
     * This effect evaluates to DetailEvent.IdleEvent.INSTANCE.
     */
    object SubmitStartAction : () -> Any {
        override fun invoke(): Any {
            return DetailEvent.IdleEvent.INSTANCE
        }
    }

    private suspend fun submit(
        viewModel: UploadViewModel,
        mode: Int
    ) {
        // Sent before the request starts, so it goes out even if the submission later fails.
        viewModel.sendEffect(SubmitStartAction)
        flow {
            val reportApi = AppHelper.getRetrofitClient().create(ReportApi::class.java)
            // selectedIndex must be a valid index into items; if it is out of range, the exception
            // is thrown inside the flow and reaches catch.
            val selectType = viewModel.items[viewModel.selectedIndex].type.toString()
            // Mode 1 calls report with an empty string and null as the last two arguments; every
            // other mode calls commentReport with only the type and title.
            val request = if (mode == 1) {
                reportApi.report(
                    selectType,
                    viewModel.title,
                    "",
                    null
                )
            } else {
                reportApi.commentReport(
                    selectType,
                    viewModel.title,
                )
            }
            emit(AppHelper.unwrapResult(request))
        }.flowOnDispatcher(
            Dispatchers.IO
        ).catch {
            val message = "submit: $it"
            // A failure is only logged and emits nothing, so the dismiss event is never sent.
            Log.e("ReportViewModel", message, it)
        }.collect {
            // The returned value is not used; only a successful emission triggers this effect.
            viewModel.sendEffect(InitialStateFactory.INSTANCE)
        }
    }

    suspend fun run(viewModel: UploadViewModel, mode: Int) {
        submit(viewModel, mode)
    }
}
