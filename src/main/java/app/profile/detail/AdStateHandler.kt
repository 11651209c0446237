/*
 * Handles an ad load result for the profile detail screen. A matching loaded ad view is moved into
 * the fragment's ad container, and the banner is hidden. A failure hides the container. Both
 * success and failure reset adRequested on the fragment.
 */
package app.profile.detail

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import app.ads9.AdEvent
import app.ui.view.setVisibilityState
import app.util.dimen.ScreenMetrics
import kotlinx.coroutines.launch
import profiledetail.ProfileDetailFragment

class AdStateHandler(private val fragment: ProfileDetailFragment) : (Result<*>) -> Unit {
    override fun invoke(r: Result<*>) {
        r.onSuccess {
            // The success value must be an AdEvent; any other type makes this cast throw.
            val adEvent = it as AdEvent
            fragment.adRequested = false
            // Only show an ad that was loaded for this profile and carries a view
            if (adEvent is AdEvent.AdLoaded &&
                adEvent.placement != null &&
                adEvent.placement == fragment.userId &&
                adEvent.info != null
            ) {
                // Only a loaded ad whose placement equals this profile's userId and that has a
                // view gets past the check; any other event changes nothing beyond adRequested.
                fragment.adEnabled = true
                fragment.viewBinding.adContainer.setVisibilityState(true, false)
                fragment.viewBinding.banner.setVisibilityState(false, false)
                fragment.viewBinding.adContainer.removeAllViews()
                // An Android view can have only one parent, so the ad view is detached from any
                // earlier container before it is added here.
                if (adEvent.info?.parent != null) {
                    (adEvent.info?.parent as ViewGroup).removeView(adEvent.info)
                }
                adEvent.info?.layoutParams =
                    FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        // Fixed 80dp height, converted to pixels for the current screen density.
                        height = ScreenMetrics.dpToPx(80.0f)
                    }
                fragment.lifecycleScope.launch {
                    fragment.viewBinding.adContainer.addView(adEvent.info)
                }
            }
        }
        r.onFailure {
            // The banner is not touched here, so whatever visibility it already had stays.
            fragment.viewBinding.adContainer.setVisibilityState(false, false)
            fragment.adRequested = false
        }
    }
}
