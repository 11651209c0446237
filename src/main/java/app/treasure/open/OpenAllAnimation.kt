/*
 * Runs a short exit animation on the fragment's views. When the bottom panel's fade ends, it hands
 * the opened-chest model back to the fragment through openChestSuccess.
 */
package app.treasure.open

import analytics.AppUtils as FadeUtils
import androidx.lifecycle.Lifecycle
import app.treasure.repo.OpenChestModel
import kotlinx.coroutines.delay

private class OpenAllAnimation(private val openFragment: OpenFragment, private val openChestModel: OpenChestModel) {
    suspend fun run() {
        // after a short pause, hide btn_2 and fade out the bottom panel
        delay(1000)
        openFragment.viewBinding.run {
            FadeUtils.fadeOut(btn2)
            bottomPanel.animate().alpha(0f).withEndAction {
                // The end action fires after the fade, so success is skipped if the fragment has
                // dropped below STARTED by then.
                if (openFragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    openFragment.openChestSuccess(openChestModel)
                }
            }
        }
    }
}
