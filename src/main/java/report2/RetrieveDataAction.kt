/*
 * Loads the list of report reasons from the profile API and feeds it into the view model's state.
 * retrieveData builds a chain in which FetchReportReasons emits one API response and
 * ApiResponseFlow maps it to a ReportItemsModel. RetrieveDataCollector then passes each model to
 * reduceState wrapped in a ReportStateUpdater. If anything upstream throws, the error is replaced
 * by an error model, so the state is still updated after a failure.
 */
package report2

import android.util.Log
import app.di.AppHelper
import app.publish.error.WrappedError
import com.albevo.music.modules.profile.repository.ProfileApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import mapper.SimpleListMapper
import repository.ApiResponse
import profile.model.TypedDescription
import kotlinx.coroutines.flow.flowOn

class RetrieveDataAction(
    private val viewModel: ReportViewModel,
) {

    class RetrieveDataErrorHandler {
        suspend operator fun invoke(
            downstream: FlowCollector<ReportItemsModel>,
            error: Throwable
        ) {
            Log.e("ReportViewModel", "retrieve data error: $error")
            // The error model has no item list, the wrapped exception, and 1 as its third
            // argument; it goes to the same collector as a normal result.
            downstream.emit(ReportItemsModel(null, WrappedError(error), 1))
        }
    }

    private class RetrieveDataCollector(
        private val viewModel: ReportViewModel,
    ) : FlowCollector<ReportItemsModel> {
        override suspend fun emit(value: ReportItemsModel) {
            value.toString()
            viewModel.reduceState(ReportStateUpdater(value, viewModel))
        }
    }

    private class ApiResponseFlow(private val upstream: Flow<ApiResponse<List<TypedDescription>>>) :
        Flow<ReportItemsModel> {
        private class ApiResponseMapCollector(
            private val downstream: FlowCollector<ReportItemsModel>,
        ) : FlowCollector<ApiResponse<List<TypedDescription>>> {
            override suspend fun emit(value: ApiResponse<List<TypedDescription>>) {
                // Each API response becomes exactly one model through SimpleListMapper, whatever
                // its code, so mapping is the only step between request and state.
                downstream.emit(SimpleListMapper.toReportItemsModel(value))
            }
        }

        override suspend fun collect(collector: FlowCollector<ReportItemsModel>) {
            upstream.collect(ApiResponseMapCollector(collector))
        }
    }

    private class FetchReportReasons {
        suspend operator fun invoke(downstream: FlowCollector<ApiResponse<List<TypedDescription>>>) {
            // A new API proxy is created on every call, and the request is made with the argument
            // "user".
            val response = AppHelper.getRetrofitClient()
                .create(ProfileApi::class.java)
                .getReportReason("user")
            downstream.emit(response)
        }
    }

    suspend fun retrieveData() {
        val flow = flow<ApiResponse<List<TypedDescription>>> { FetchReportReasons()(this) }
            .let(::ApiResponseFlow)
            .flowOn(Dispatchers.IO)
            .catch(RetrieveDataErrorHandler()::invoke)

        flow.collect(RetrieveDataCollector(viewModel))
    }
}
