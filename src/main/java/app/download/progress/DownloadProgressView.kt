/*
 * Stacks three lazily created children in a ConstraintLayout: a 52 by 69 dp cover image pinned to
 * the top-start corner under a dark overlay, a ProgressRingView tied to all four edges of the
 * cover, and a cancel icon at the cover's top-end corner. The ring and the icon use cover.getId()
 * in their constraints, so init builds and adds the cover first. Other code reaches the ring
 * through progressViewLazy and the cover through cover or hole, and label records which cover url
 * is shown.
 */
package app.download.progress

import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.albevo.music.guidelines.`R$color`
import com.albevo.music.guidelines.`R$drawable`
import download.DownloadIndicator
import shape.ShapeDrawableBuilder
import app.util.dimen.ScreenMetrics.dpToPx as dpToPixels
import app.ui.view.generateViewId

class DownloadProgressView constructor(
    context: FragmentActivity,
    attrs: AttributeSet?
) : ConstraintLayout(
    context,
    attrs
), DownloadIndicator {

    private val coverView = lazy {
        ImageView(
            context
        ).generateViewId()
    }
    /**
     * Set once from the ring's own progress as the last step of init.
     */
    @JvmField var progress = 0
    private val progressView = lazy {
        ProgressRingView(
            context
        ).generateViewId()
    }
    /** The progress ring, as the progress handler reads it. */
    @JvmField val progressViewLazy = progressView
    val cancelView = lazy {
        ImageView(
            context
        ).generateViewId()
    }
    private var progressText = ""

    init {
        setBackgroundResource(
            `R$drawable`.music_guidelines_progress_shadow
        )
        cover.run {
            layoutParams = LayoutParams(
                dpToPixels(
                    52f
                ), dpToPixels(
                    69f
                )
            ).apply {
                topToTop = LayoutParams.PARENT_ID
                startToStart = LayoutParams.PARENT_ID
            }
            // The solid-colour shape is set as the cover's foreground, so it is drawn over
            // whatever image is later loaded into the cover.
            foreground = ShapeDrawableBuilder().apply {
                solidColor(`R$color`.music_guidelines_4d_black)
            }.build()
            scaleType = ImageView.ScaleType.CENTER_CROP
            this@DownloadProgressView.addView(this)
        };
        progressView.value.run {
            // Zero width and height mean match-constraint in ConstraintLayout, so with all four
            // sides tied to the cover the ring takes exactly the cover's bounds.
            layoutParams = LayoutParams(0, 0)
            .apply {
                topToTop = cover.getId()
                startToStart = cover.getId()
                endToEnd = cover.getId()
                bottomToBottom = cover.getId()
            }
            this@DownloadProgressView.addView(this)
        }
        cancelView.value.run {
            // -2 is WRAP_CONTENT, so the icon keeps its drawable's size in the cover's top-end
            // corner.
            layoutParams = LayoutParams(
                -2,
                -2
            ).apply {
                topToTop = cover.getId()
                endToEnd = cover.getId()
            }
            setImageResource(
                com.albevo.music.foundation.download.ui.R.drawable.music_download_cancel
            )
            this@DownloadProgressView.addView(this)
        };

        progress = progressView.value.progress
    };

    val cover: ImageView
        get() = coverView.value

    /** The cover image view the downloader loads [label] into. */
    val hole: ImageView
        get() = cover

    /** The url of the cover currently shown; the downloader reloads the cover only when it changes. */
    var label: String? = null
}
