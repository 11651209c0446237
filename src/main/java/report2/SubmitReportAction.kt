/*
 * Sends a report about a user and turns the outcome into a one-off effect on the view model.
 * submit chains SubmitReportRequest, which records a click event and posts the report, with
 * SubmitResponseFlow, which reduces the response to an optional CodedError. SubmitResultCollector
 * sends SubmittedProvider when there is no error and SubmitFailedProvider otherwise. A thrown
 * exception is only logged, so in that case no effect is sent.
 */
package report2

import android.util.Log
import app.di.AppHelper
import app.profile2.trackClick
import report2.ReportItemsModel.ReportItem
import app.publish.error.CodedError
import com.albevo.music.modules.profile.`R$string`
import com.albevo.music.modules.profile.repository.ProfileApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import repository.ApiResponse

/**
 * 👤 举报用户作⽤
 * 接收 selected 数据用于参数构建
 */
class SubmitReportAction(
    private val selected: ReportItem,
    private val viewModel: ReportViewModel,
) {

    class SubmitErrorHandler {
        suspend operator fun invoke(error: Throwable) {
            Log.e("ReportViewModel", "submit report error: $error")
        }
    }

    class SubmitResultCollector(
        private val viewModel: ReportViewModel,
    ) : FlowCollector<CodedError?> {

        override suspend fun emit(value: CodedError?) {
            value?.also {
                viewModel.sendEffect(SubmitFailedProvider(it))
            } ?: viewModel.sendEffect(SubmittedProvider.INSTANCE)
        }
    }

    private class SubmitResponseFlow(private val upstream: Flow<ApiResponse<Any>>) :
        Flow<CodedError?> {
        private class SubmitResponseMapCollector(
            private val downstream: FlowCollector<CodedError?>,
        ) : FlowCollector<ApiResponse<Any>> {
            override suspend fun emit(value: ApiResponse<Any>) {
                // Code 0 maps to null, meaning success; for example, code 3 with message "m"
                // becomes CodedError(3, "m").
                val result = if (value.code == 0) null else CodedError(value.code, value.message)
                downstream.emit(result)
            }
        }

        override suspend fun collect(collector: FlowCollector<CodedError?>) {
            upstream.collect(SubmitResponseMapCollector(collector))
        }
    }

    private class SubmitReportRequest(
        private val selected: ReportItem,
        private val viewModel: ReportViewModel,
    ) {
        suspend operator fun invoke(downstream: FlowCollector<ApiResponse<Any>>) {
            val reportType = selected.type

            //埋点
            trackClick(
                "reportSub",
                `R$string`.page_other_profile,
                selected.text
            )

            // The reason type comes from selected, but the third argument reads the view model's
            // current state. Its content is sent only when the state's selected item has type
            // "99"; otherwise the argument is null.
            val response = AppHelper.getRetrofitClient()
                .create(ProfileApi::class.java)
                .userReport(
                    reportType,
                    viewModel.uid,
                    viewModel.currentState.reportItemsModel.selectedItem?.type?.takeIf { it == "99" }
                        ?.let { viewModel.currentState.reportItemsModel.content },
                )
            downstream.emit(response)
        }
    }

    suspend fun submit() {
        val flow = flow<ApiResponse<Any>> { SubmitReportRequest(selected, viewModel)(this) }
            .let(::SubmitResponseFlow)
            .flowOn(Dispatchers.IO)
            .catch { error -> SubmitErrorHandler()(error) }

        flow.collect(SubmitResultCollector(viewModel))
    }
}
