/*
 * Maps each Boolean from the cached-comment flow onto the view model's comment state: true sets
 * Loading and false sets Idle.
 */
package app.video.comment

import kotlinx.coroutines.flow.FlowCollector

internal class CachedCommentCollector(
    private val viewModel: CommentViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.setCommentState(
            if (value) CommentResult.Loading.INSTANCE
            else CommentResult.Idle.INSTANCE,
        )
    }
}
