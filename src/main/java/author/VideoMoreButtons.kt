/*
 * Adds a "more" icon stacked over a "more" label to a video item's side bar, above the anchor view
 * and between the inherited start and end guides. addSideButtons builds both views, then records
 * their ids in shareBtnId and shareCountBtnId. Both views lead to the same share dialog, because
 * tapping the label forwards the click to the icon.
 */
package author

import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui2.BaseComponentFragment
import app.ui.view.ThrottledClickListener
import app.ui.view.generateViewId
import app.ui.view.setBackgroundResourceExt
import app.util.dimen.ScreenMetrics
import com.albevo.music.modules.video.impl.`R$drawable`
import com.albevo.music.modules.video.impl.`R$string`
import com.albevo.music.modules.video.impl.ui.flavor.vi.VideoItemViewModel2
import com.albevo.music.modules.video.impl.ui.widget.ShareInteractiveIcon
import ui.video.share.VideoActionsLayout

internal class VideoMoreButtons(
    private val fragment: BaseComponentFragment,
    private val viewModel3: VideoItemViewModel2,
    @param:IdRes private val anchorId2: Int,
) : VideoItemActionBar(fragment, viewModel3, anchorId2) {

    /**
     * Created lazily from the inherited context. generateViewId runs at creation because the id is
     * read later as a constraint target and for shareBtnId.
     */
    private val iconView by lazy {
        ShareInteractiveIcon(context, null).apply { generateViewId() }
    }

    private val textView by lazy {
        // Built by the inherited titleViewFactory; the cast requires that factory to return an
        // AppCompatTextView.
        titleViewFactory.invoke().apply { generateViewId() } as AppCompatTextView
    }

    override fun addSideButtons(layout: ConstraintLayout) {
        textView.apply {
            setOnClickListener(TextClickListener(this, this@VideoMoreButtons))
            maxWidth = ScreenMetrics.dpToPx(40f)
            text = context.getString(`R$string`.music_video_more)
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // The label sits directly above the anchor view, 34 dp up.
                bottomToTop = anchorId2
                endToEnd = endGuide.id
                startToStart = startGuide.id
                bottomMargin = ScreenMetrics.dpToPx(34f)
            }
        }.also(layout::addView)

        // Reuses the icon's existing layout params, which must already be
        // ConstraintLayout.LayoutParams, and places the icon directly above the label.
        iconView.apply {
            setBackgroundResourceExt(`R$drawable`.music_video_more)
            setOnClickListener(IconClickListener(this, this@VideoMoreButtons))
            (layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomToTop = textView.id
                endToEnd = endGuide.id
                startToStart = startGuide.id
            }
        }.also(layout::addView)

        shareBtnId = iconView.id
        shareCountBtnId = textView.id
    }

    // Clicking the "more" label forwards the click to the icon
    private class TextClickListener(
        private val textView: AppCompatTextView,
        private val buttons: VideoMoreButtons
    ) : ThrottledClickListener(1000) {
        /**
         * callOnClick runs IconClickListener, so a label tap reports the click and opens the
         * dialog just as an icon tap does. Each listener keeps its own
         * ThrottledClickListener(1000) window.
         */
        override fun onClickThrottled(view: View) {
            buttons.iconView.callOnClick()
        }
    }

    private class IconClickListener(
        private val icon: ShareInteractiveIcon,
        private val buttons: VideoMoreButtons
    ) : ThrottledClickListener(1000) {
        /**
         * Reports the "more" element click on the view model before showing the share dialog for
         * this fragment.
         */
        override fun onClickThrottled(view: View) {
            val model = buttons.viewModel3
            val fragment = buttons.fragment
            model.reportElementClick("more")
            VideoActionsLayout(
                fragment,
                model
            ).showShareDialog()
        }
    }
}
