/*
 * Builds a share header inside a ConstraintLayout. It adds a 44×58.5 dp cover loaded by Coil, a 14
 * dp tinted strip over the cover's bottom edge, and the configured region text to the right of the
 * cover. It then re-anchors the view with the given id below the cover. The three views are
 * created lazily by activity-bound factories. Each is added to the parent before the anchor is
 * moved, because later constraints refer to the cover's id.
 */
package app.download

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.download.progress.ActivityImageViewFactory
import app.download.progress.ActivityImageViewFactoryCopy
import app.download.progress.ActivityTextViewFactory
import app.persist.PersistentManager
import app.share2.ShareInfo
import app.util.dimen.dp
import app.ui.view.applyRegularFillFont
import app.ui.view.setBackgroundColorRes
import app.ui.view.setTextColorRes
import app.ui.view.setTextSizeSp
import coil.Coil
import coil.request.ImageRequest
import com.albevo.music.foundation.download.ui.R as DownloadUiR
import com.albevo.music.guidelines.`R$color` as GuidelinesRColor
import settings.AppConfig

class GradientView(
    private val holder: ActivityHolder,
    private val shareInfo: ShareInfo
) : Function2<ConstraintLayout, Int, Unit> {
    override fun invoke(
        parent: ConstraintLayout,
        anchorId: Int
    ) {
        val activity = holder.activity
        // Cover image, an overlay along its bottom edge and a text to its right;
        // the anchor view is then moved below the cover.
        val imgView = lazy(LazyThreadSafetyMode.NONE, ActivityImageViewFactory(activity))
        val bottomTipView = lazy(LazyThreadSafetyMode.NONE, ActivityImageViewFactoryCopy(activity))
        val regionText = lazy(LazyThreadSafetyMode.NONE, ActivityTextViewFactory(activity))
        imgView.value.run {
            // The zero size is a placeholder; width and height are set in dp just below.
            val params = ConstraintLayout.LayoutParams(0, 0)
            params.run {
                width = 44f.dp
                height = 58.5f.dp
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                topMargin = 60f.dp
                marginStart = 12f.dp
            }
            layoutParams = params
            scaleType = ImageView.ScaleType.CENTER_CROP
            val cover = shareInfo.cover
            val imageLoader = Coil.imageLoader(context)
            val request = ImageRequest.Builder(context)
                .data(cover)
                .target(this)
                .build()
            imageLoader.enqueue(request)
            parent.addView(this)
        }
        bottomTipView.value.run {
            layoutParams =
                ConstraintLayout.LayoutParams(0, 14f.dp).also {
                    it.bottomToBottom =
                        imgView.value.id
                    it.endToEnd = imgView.value.id
                    it.startToStart = imgView.value.id
                    it.width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                }
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            setBackgroundColorRes(GuidelinesRColor.music_guidelines_D96DD400)
            setImageResource(DownloadUiR.drawable.music_download_share_cover_bottom)
            parent.addView(this)
        }
        with(regionText.value) {
            layoutParams = ConstraintLayout.LayoutParams(
                0, ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).also {
                it.setMarginStart(12f.dp)
                it.setMarginEnd(12f.dp)
                it.startToEnd = imgView.value.id
                it.topToTop = imgView.value.id
                it.bottomToBottom = imgView.value.id
                it.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                it.width = 0
                // Zero width plus constrainedWidth keeps the text between the cover and the
                // parent's end, so long text wraps instead of overflowing.
                it.constrainedWidth = true
            }
            setTextColorRes(GuidelinesRColor.music_guidelines_FF13101A)
            setTextSizeSp(14f)
            applyRegularFillFont()
            text = PersistentManager.InstanceHolder.instance.getPersistent(AppConfig::class.java).region
            parent.addView(this)
        }
        // Throws if the parent has no view with anchorId, or if that view's params are not
        // ConstraintLayout params.
        parent.findViewById<View>(anchorId)!!.run {
            with(layoutParams as ConstraintLayout.LayoutParams) {
                topToBottom = imgView.value.id
                topMargin = 24f.dp
                this@run.layoutParams = this
            }
        }
    }
}
