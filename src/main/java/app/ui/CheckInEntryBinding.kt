package app.ui

import android.graphics.PointF
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads9.AdManager
import app.util.dimen.ScreenMetrics
import video.overlay.CheckInClickLambda
import video.overlay.CheckInShowLambda
import video.screen.VideoFeedController

/**
 * Binds the ad host's check-in entry to this feed root: the host places its badge at the top-start
 * corner, 6dp in and just below the status bar; its showing is logged as checkInShow and a tap is
 * logged as checkInClick and opens the check-in page (BannerAction.ToCheckIn), both tagged with the
 * feed's title. The same binding as SdkHelper.showGuidePopup.
 */
fun ConstraintLayout.bindConstraintLayout(adManager: AdManager, feed: VideoFeedController) {
    val position = PointF(ScreenMetrics.dpToPx(6.0F).toFloat(), ScreenMetrics.getStatusBarHeight(context).toFloat())
    val onClick = CheckInClickLambda(this, adManager, feed)
    adManager.handleTouch(this, position, CheckInShowLambda(feed)) { selected: Boolean -> onClick.invoke(selected) }
}
