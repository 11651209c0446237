/*
 * Turns each send result into a one-off effect: false sends the refresh effect, and true sends a
 * send-success effect carrying the position.
 */
package app.video.comment

import kotlinx.coroutines.flow.FlowCollector

internal class SendCommentCollector(
    private val viewModel: CommentViewModel,
    private val position: Int,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value) {
            viewModel.sendEffect(RefreshEventFactory.INSTANCE)
        } else {
            viewModel.sendEffect(CommentSendSuccessFactory(position))
        }
    }
}
