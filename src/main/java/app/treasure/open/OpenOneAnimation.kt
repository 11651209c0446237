package app.treasure.open

import androidx.lifecycle.Lifecycle
import app.util.dimen.ScreenMetrics
import kotlinx.coroutines.delay

private class OpenOneAnimation(private val openFragment: OpenFragment, private val count: Int) {
    suspend fun run() {
        // after a short pause, show the bottom panel and move the chest up
        delay(1000)
        openFragment.viewBinding.run {
            // alphaBy adds to the current alpha, so from 0 it ends at 1.
            if (bottomPanel.alpha < 1f) {
                bottomPanel.animate().alphaBy(1f)
            }
            // Raises the chest by 120dp converted to pixels and resets its scale to 1.
            chestView.animate().translationY(-ScreenMetrics.dpToPx(120f).toFloat()).scaleX(1f).scaleY(1f).withEndAction {
                // Skipped once the fragment is back in CREATED or destroyed when the animation ends.
                if (openFragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    openFragment.openChest(count)
                }
            }
        }
    }
}
