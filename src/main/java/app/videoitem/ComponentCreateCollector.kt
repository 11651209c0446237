/*
 * Once the holder's lifecycle reaches CREATED, collects four item view-model flows in that scope.
 * Each flow goes through a small collector that updates one part of the holder's views: seek-bar
 * tracking, playback position, layout for the uid, and follow state.
 */
package app.videoitem

import android.view.View
import app.video.home.SeekBarEvent
import app.video2.VideoItemLoadState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Starts collecting the item view model's states into the holder's views once the page's
 * lifecycle is CREATED (VideoItemHolder.onCreate).
 */
fun VideoItemHolder.collectStatesWhenCreated(): Job =
    lifecycleScope.launchWhenCreated { ComponentCreateCollector(this@collectStatesWhenCreated).invoke(this) }

/**
 * 组件状态颗粒化
 */
class ComponentCreateCollector(
    private val holder: VideoItemHolder
) {
    /**
     * Each launchIn starts a separate child job and returns at once, so all four collectors run
     * together and stop when the scope is cancelled.
     */
    suspend fun invoke(scope: CoroutineScope) {

        holder.viewModel._trackingStatus
            .onEach(ComponentStateCollector(holder)::invoke)
            .launchIn(scope)
        holder.viewModel._currentPosition
            .onEach(ProgressCollector(holder)::invoke)
            .launchIn(scope)
        holder.viewModel.uidStatus
            .onEach(LayoutCollector(holder)::invoke)
            .launchIn(scope)
        holder.viewModel.isFollowed
            .onEach(UserStateCollector(holder)::invoke)
            .launchIn(scope)
    }

    /**
     * 布局状态颗粒化
     */
    class ComponentStateCollector(
        private val holder: VideoItemHolder
    ) {
        suspend fun invoke(event: SeekBarEvent?) {

            // Null or NoneEvent leaves the views unchanged, because null matches none of the
            // checks below.
            if (event is SeekBarEvent.NoneEvent) {
                return
            }

            // While the user drags, the title and description are hidden and the timestamp shows
            // the drag progress.
            if (event is SeekBarEvent.StartTracking) {

                holder.getDescriptionView().visibility = View.GONE
                holder.getTitleView().visibility = View.GONE

                holder.updateTimestamp(event.progress)
                holder.timestampView.visibility = View.VISIBLE


                return
            }

            // Reverses StartTracking: the title and description return and the timestamp is
            // hidden.
            if (event is SeekBarEvent.StopTracking) {
                holder.getDescriptionView().visibility = View.VISIBLE
                holder.getTitleView().visibility = View.VISIBLE
                holder.timestampView.visibility = View.GONE

                return
            }

            // Only updates the timestamp text and leaves visibility as the last Start or Stop
            // event set it.
            if (event is SeekBarEvent.ProgressChanged) {
                holder.updateTimestamp(event.progress)
            }

        }

    }

    /**
     * 进度颗粒化
     */
    class ProgressCollector(
        private val holder: VideoItemHolder
    ) {
        suspend fun invoke(progress: Int) {
            // 显示当前进度
            holder.getSeekBar().seekBar.progress = progress
        }
    }

    /**
     * 布局样式颗粒化
     */
    class LayoutCollector(
        private val holder: VideoItemHolder
    ) {
        /**
         * The uid value itself is ignored. Any emission rebuilds the views, but only when the
         * holder has a parent view.
         */
        suspend fun invoke(it: String?) {
            holder.parentView?.let {
                holder.setupViews(it)
            }
        }
    }

    /**
     * 用户状态颗粒化
     */
    class UserStateCollector(
        private val holder: VideoItemHolder
    ) {
        suspend fun invoke(state: VideoItemLoadState) {
            holder.updateFollowState(state)
        }
    }
}
