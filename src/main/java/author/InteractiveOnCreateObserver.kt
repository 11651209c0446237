/*
 * Mirrors six view-model flows into the action bar's views, each collected by launchIn on the
 * given scope, so observeInteractive returns once they are launched and the collectors run until
 * that scope is cancelled; InteractiveOnCreateObserver exposes this as a suspend function taking
 * that scope.
 */
package author

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.video.home.SeekBarEvent
import com.albevo.music.guidelines.`R$color`
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Collects the view model's interactive state flows into the action bar views.
 */
internal suspend fun VideoItemActionBar.observeInteractive(scope: CoroutineScope) {
    viewModel._likeStatus.onEach { status ->
        val thisLike = heartImageView
        // A true status tints the heart with the liked color resource, false with white.
        thisLike.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                thisLike.context,
                if (status) `R$color`.music_guidelines_FFFF247B else `R$color`.music_guidelines_white
            )
        )
    }.launchIn(scope)

    // The group is hidden while the seek bar is being dragged and shown again when tracking stops;
    // the other events leave it unchanged.
    viewModel._trackingStatus.onEach { event ->
        when (event) {
            is SeekBarEvent.NoneEvent -> {
                // No-op
            }

            is SeekBarEvent.StartTracking -> {
                group.isVisible = false
            }

            is SeekBarEvent.StopTracking -> {
                group.isVisible = true
            }

            is SeekBarEvent.ProgressChanged -> {
                // No-op
            }
        }
    }.launchIn(scope)

    viewModel._commentCount.onEach {
        commentCountView.text = it
    }.launchIn(scope)

    viewModel._likeCount.onEach {
        likeCountView.text = it
    }.launchIn(scope)

    viewModel._isFollowed.onEach { isFollow ->
        updateFollowState(isFollow)
    }.launchIn(scope)

    // Every uid emission re-adds action buttons to root; nothing happens while root is null.
    viewModel._uidStatus.onEach {
        toString()
        root?.let(this::addActionButtons)
    }.launchIn(scope)
}

/**
 * The action bar's on-create step: collects the interactive state flows while the scope lives.
 */
internal class InteractiveOnCreateObserver(
    private val actionBar: VideoItemActionBar
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        actionBar.observeInteractive(scope)
    }
}
