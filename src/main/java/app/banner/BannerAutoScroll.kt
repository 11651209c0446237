package app.banner

import com.albevo.music.foundation.widget.banner.BannerView
import kotlinx.coroutines.delay

/**
 * Moves the banner to the next page every five seconds while it has more than one item,
 * wrapping back to the first page after the last one.
 */
internal class BannerAutoScroll(private val bannerView: BannerView) {

    suspend fun run() {
        if (bannerView.adapter.itemCount <= 1) {
            return
        }
        // Waits a full interval before the first move, so the first page is always shown for five
        // seconds.
        delay(5000L)
        while (true) {
            if (bannerView.isAttachedToWindow) {
                var nextPosition = bannerView.pager.currentItem + 1
                // Wraps past the last page, e.g. with 3 items, position 2 gives 3, which becomes
                // 0.
                if (nextPosition >= bannerView.adapter.itemCount) {
                    nextPosition = 0
                }
                bannerView.pager.currentItem = nextPosition
            }
            // Item count is checked again each round, so the loop ends once the list drops to one
            // item.
            if (bannerView.adapter.itemCount <= 1) {
                return
            }
            delay(5000L)
        }
    }
}
