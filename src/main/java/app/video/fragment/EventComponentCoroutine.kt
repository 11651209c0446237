/*
 * Maps a video item's view-model events to actions. Each event from effectFlow either sends an
 * intent to effectViewModel, opens the report activity, shows a report-or-block dialog, or
 * requests storage permission. The collection runs in the given scope until that scope is
 * cancelled.
 */
package app.video.fragment

import android.Manifest
import app.video.coroutines.VideoEffect
import app.video2.VideoItemEvent
import app.dispatch.SyncList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import report.ReportOrBlockFragment
import java.util.Objects

/**
 * The handlers read the delegate's fragment, viewModel, effectViewModel and permissionLauncher
 * when each event arrives, so these must be usable for as long as the scope lives.
 */
fun VideoItemDelegate.observeEvents(lifecycleScope: CoroutineScope) {
    viewModel.effectFlow
        .onEach {
            // Event types not listed here pass with no action.
            when (it) {
                is VideoItemEvent.PlayClicked -> {
                    // Passes the page title, user id and music code, plus the item's tag, pv id
                    // and channel, with fixed numeric arguments.
                    SyncList.startReportActivity(
                        fragment, 1,
                        viewModel.pageTitle,
                        viewModel.musicUserId,
                        viewModel.itemData.abTagOrEmpty,
                        viewModel.musicCode,
                        viewModel.itemData.pvIdOrEmpty,
                        viewModel.itemData.channel,
                        10
                    )
                }
                is VideoItemEvent.LikeClicked -> effectViewModel.dispatchIntent(VideoEffect.Close.INSTANCE)
                is VideoItemEvent.ShareClicked -> {
                    // The child fragment manager ties the dialog to this fragment, so it is
                    // removed along with the fragment.
                    val fp = fragment.childFragmentManager
                    val cb = ReportBlockHandler(this)
                    val frag = ReportOrBlockFragment()
                    // The callback is set before show, so it is already in place once the dialog
                    // is attached.
                    frag.callback = cb as (String) -> Unit
                    // The tag lets the dialog be found again through findFragmentByTag.
                    frag.show(fp, "reportOrBlockFragment")
                }
                is VideoItemEvent.CommentClicked -> effectViewModel.dispatchIntent(VideoEffect.Play.INSTANCE)
                is VideoItemEvent.DownloadClicked -> permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                is VideoItemEvent.ReportClicked -> effectViewModel.dispatchIntent(VideoEffect.Cancel.INSTANCE)
                is VideoItemEvent.AvatarClicked -> {
                    // result unused
                    Objects.toString(effectViewModel)
                    // Unlike the singleton intents, this one carries the clicked item's data.
                    effectViewModel.dispatchIntent(VideoEffect.AvatarClicked(it.videoItemData))
                }
                is VideoItemEvent.DoubleTapped -> effectViewModel.dispatchIntent(VideoEffect.Refresh.INSTANCE)
                is VideoItemEvent.FollowClicked -> effectViewModel.dispatchIntent(VideoEffect.Reload.INSTANCE)
                is VideoItemEvent.FollowAvatarClicked -> effectViewModel.dispatchIntent(VideoEffect.Pause.INSTANCE)
                // Mute blocks the current video and ClearCache deletes it (VideoViewModel2).
                is VideoItemEvent.BlockClicked -> effectViewModel.dispatchIntent(VideoEffect.Mute.INSTANCE)
                is VideoItemEvent.DeleteConfirmed -> effectViewModel.dispatchIntent(VideoEffect.ClearCache.INSTANCE)
            }
        }
        .launchIn(lifecycleScope)
}
