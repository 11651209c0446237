/*
 * Formats byte counts for display and fills a feed container with a banner ad. formatSize and
 * sizeUnit use the same 1024-based thresholds, so a caller pairs their two results for one value.
 * bindAdView requests an ad and calls onEnd on every result. For a loaded view it then measures
 * the view, resizes the container to the ad's aspect ratio and swaps the view in.
 */
package app.feed

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.children
import androidx.core.view.descendants
import com.albevo.music.guidelines.`R$id`
import com.albevo.music.modules.toolcenter.impl.`R$layout`
import app.ads9.AdRequester
import app.ads9.AdViewEvent

object FeedAdUtils {

    @JvmStatic
    fun formatSize(size: Long): String {
        // Below the GB threshold, integer division truncates: 1536 gives "1" and 1572864 gives
        // "1". The GB branch keeps up to two truncated decimals: 1610612736 bytes becomes 150 /
        // 100f, so "1.5".
        return when {
            size < 1024 -> size.toString()
            size < 1024 * 1024 -> (size / 1024).toInt().toString()
            size < 1024 * 1024 * 1024 -> (size / (1024 * 1024)).toInt().toString()
            else -> ((size * 100 / (1024 * 1024 * 1024)) / 100f).toString()
        }
    }

    @JvmStatic
    fun sizeUnit(size: Long): String {
        // The thresholds match formatSize, so 1536 bytes reads as "1" with "KB".
        return when {
            size < 1024 -> "B"
            size < 1024 * 1024 -> "KB"
            size < 1024 * 1024 * 1024 -> "MB"
            else -> "GB"
        }
    }

    @JvmStatic
    fun bindAdView(
        adRequester: AdRequester,
        adContainer: FrameLayout,
        adUnitId: String,
        scence: String,
        onEnd: () -> Unit
    ) {
        // onEnd is invoked first in both the success and the failure branch, whatever kind of
        // event arrives.
        adRequester.requestBannerAd(
            "rd_feed_ad",
            scence,
            adUnitId,
            `R$layout`.music_toolcenter_ad_layout
        ) { event ->
            event.onSuccess { adViewEvent ->
                onEnd.invoke()
                if (adViewEvent == AdViewEvent.Empty.INSTANCE) {

                } else if (adViewEvent is AdViewEvent.AdViewLoaded) {
                    val view = adViewEvent.nativeView
                    // With both dimensions unspecified, the view reports its natural size, and the
                    // ratio below comes from that size.
                    val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    view.measure(widthSpec, widthSpec)
                    val adWidth = view.measuredWidth
                    val adHeight = view.measuredHeight

                    // A zero width would divide by zero when the container is sized, so the ad is
                    // dropped and the container stays as it was.
                    if (adWidth == 0) return@onSuccess

                    val adMediaView = view.findViewById<FrameLayout>(`R$id`.max_feed_ad_media)
                    // The !! throws if the ad layout has no such media frame. Each ImageView
                    // anywhere inside the frame is set to crop-fill.
                    adMediaView!!.descendants.forEach {
                        when(it) {
                            is ImageView -> {
                                it.scaleType = ImageView.ScaleType.CENTER_CROP
                            }
                        }
                    }
                    // Scale the container height to keep the ad's aspect ratio
                    val layoutParams = adContainer.layoutParams
                    // Example: a container measured 1080 wide and an ad measured 360 by 200 give a
                    // height of 1080 * 200 / 360 = 600. This uses the container's last measured
                    // width, so a container that has not been laid out gets height 0.
                    layoutParams.height = (adContainer.measuredWidth * adHeight) / adWidth
                    adContainer.layoutParams = layoutParams

                    view.tag = adViewEvent.obj
                    // The current children carry the objects of earlier ads as tags, and each tag
                    // is passed to reportShow before those views are removed. The new view is not
                    // a child yet, so its tag, set just above, is reported only when a later ad
                    // replaces it.
                    adContainer.children.forEach {
                        it.tag?.apply {
                            adRequester.reportShow(this, adUnitId)
                        }
                    }
                    adContainer.removeAllViews()
                    adContainer.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
                } else if (adViewEvent == AdViewEvent.Idle.INSTANCE) {

                }
            }.onFailure {
                onEnd.invoke()
            }
        }
    }
}
