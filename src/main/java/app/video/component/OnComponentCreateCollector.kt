/*
 * Connects three view-model flows of a video component to handlers that drive its player and UI.
 * collectStatuses launches one coroutine per flow into the receiving scope, and each runs until
 * that scope is cancelled. Each handler reads and writes shared fields on the component, and the
 * toggle handler also updates the static pause fields on CursorUtil2.
 */
package app.video.component

import android.view.View
import android.view.WindowManager
import app.video.home.SeekBarEvent
import app.video.home.ToggleStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class OnComponentCreateCollector(
    private val component: VideoTencentComponent,
) {
    /**
     * Because this is a member extension, the caller needs both this collector and a
     * CoroutineScope as receivers; each flow gets its own handler object, created once here.
     */
    fun CoroutineScope.collectStatuses() {
        component.viewModel._toggleStatus
            .onEach(ToggleStatusCollector(component)::emit)
            .launchIn(this)
        component.viewModel._trackingStatus
            .onEach(TrackingStatusCollector(component)::emit)
            .launchIn(this)
        component.viewModel._uidStatus
            .onEach(UidStatusCollector(component)::emit)
            .launchIn(this)
    }

    // Toggles between pause and resume, keeping the screen on only while playing.
    private class ToggleStatusCollector(
        private val component: VideoTencentComponent,
    ) {
        suspend fun emit(value: ToggleStatus) {
            val c = component
            // While isFirstResume is set, every toggle is dropped, pause requests included.
            if (c.isFirstResume) return
            when (value) {
                // Active does nothing; for any other status, what happens depends on whether the
                // player is playing, not on which status arrived.
                ToggleStatus.Active.INSTANCE -> { }
                else -> {
                    if (c.player.isPlaying()) {
                        // Stamps the pause start so the resume branch can measure the paused span.
                        c.pauseStartTime = System.currentTimeMillis()
                        CursorUtil2.pauseStartTime = System.currentTimeMillis()
                        c.player.pause()
                        c.pauseView.visibility = View.VISIBLE
                        c.hostCallbacks?.hide()
                        c.feedCallback?.setTitle(c.viewModel.title, false)
                        c.fragment.requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    } else {
                        if (c.pauseStartTime != 0L) {
                            // For example, a pause stamped at 10_000 and resumed at 13_000 adds
                            // 3_000; resetting to 0 keeps a later resume from counting it twice.
                            c.accumulatedPlayTime += System.currentTimeMillis() - c.pauseStartTime
                            c.pauseStartTime = 0L
                            // The CursorUtil2 span is settled only when the component itself had a
                            // pending pause.
                            if (CursorUtil2.pauseStartTime != 0L) {
                                CursorUtil2.pausedDuration += System.currentTimeMillis() - CursorUtil2.pauseStartTime
                                CursorUtil2.pauseStartTime = 0L
                            }
                        }
                        c.player.resume()
                        c.pauseView.visibility = View.GONE
                        // The screen-on flag, host controls and title come back only when
                        // shouldShowCover holds.
                        if (c.shouldShowCover) {
                            c.fragment.requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                            c.hostCallbacks?.show()
                            c.feedCallback?.setTitle(c.viewModel.title, true)
                        }
                    }
                }
            }
        }
    }

    private class TrackingStatusCollector(
        private val component: VideoTencentComponent,
    ) {
        suspend fun emit(value: SeekBarEvent?) {
            val c = component
            // Null and every other event are ignored.
            when (value) {
                is SeekBarEvent.StopTracking -> {
                    c.lastPlayTime = System.currentTimeMillis()
                    c.isPreloaded = false
                    c.firstFrameMode = "dragPlay"
                    // The progress is divided by 1000 before seeking, so 65_000 becomes 65.
                    c.player.seek(value.progress / 1000)
                }
                else -> { }
            }
        }
    }

    private class UidStatusCollector(
        private val component: VideoTencentComponent,
    ) {
        suspend fun emit(value: String?) {
            val c = component
            // start runs on every emission, null included; attaching and reporting happen only
            // while a parent view exists.
            c.viewModel.start()
            c.parentViewOrNull?.let { parentView ->
                c.attachPlayerWhenLaidOut(parentView)
                c.reportShow()
                c.wasPaused = false
            }
        }
    }
}
