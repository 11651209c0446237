/*
 * Handles the home window result: success sends a HomeWindowUpdateAction effect with the payload
 * cast to WindowModel, and failure sets needRequestGlobalWindow back to true.
 */
package app.calronia

import host.HostViewModel
import calvivel.WindowModel
import kotlinx.coroutines.flow.FlowCollector

internal class HomeWindowCollector(
    private val viewModel: HostViewModel,
) : FlowCollector<Result<Any>> {
    override suspend fun emit(value: Result<Any>) {
        viewModel.apply {
            // A null exception means success, since every Result is either a success or a failure.
            if (value.exceptionOrNull() == null) {
                sendEffect(HomeWindowUpdateAction(value.getOrNull() as WindowModel))
            } else {
                needRequestGlobalWindow = true
            }
        }
    }
}
