/*
 * Sends a new item payload into the view model's state flows from a coroutine in viewModelScope,
 * so the like, comment, follow and publisher flows take values from newItemData while itemData
 * itself is not reassigned here.
 */
package app.video2

import androidx.lifecycle.viewModelScope
import app.content.model.VideoItemData
import kotlinx.coroutines.launch

internal fun VideoBaseItemViewModel.payloadChanged(newItemData: VideoItemData) {
    viewModelScope.launch {
        // All fields read newItemData.
        likeStatus.emit(newItemData.getBasicInfoOrDefault().getLikeStatus() == 1)
        likeCount.emit(newItemData.getBasicInfoOrDefault().getLikeCount())
        // A value of 1 maps to LoadingState, 0 to EmptyState, and any other value, such as -1, to
        // ErrorState.
        isFollowed.emit(when(newItemData.getIsFollowedInt()) {
            1 -> VideoItemLoadState.LoadingState.INSTANCE
            0 -> VideoItemLoadState.EmptyState.INSTANCE
            else -> VideoItemLoadState.ErrorState.INSTANCE
        })
        commentCount.emit(newItemData.getBasicInfoOrDefault().getCommentCount())
        uidStatus.emit(newItemData.getPublisherUidOrEmpty())
    }
}
