/*
 * Reacts to app bar scrolling on one of three screens, each chosen by the type code. On every
 * screen, pull-to-refresh is enabled only while the bar is fully expanded. Type 0 swaps avatar and
 * nickname for the title once the header passes a fixed threshold. Types 1 and 2 fade the toolbar
 * background in as the bar scrolls, based on the share of the collapsible range that has been
 * covered.
 */
package app.profile.detail

import android.graphics.Color
import com.google.android.material.appbar.AppBarLayout
import dialog.MviFragment
import app.util.dimen.ScreenMetrics
import app.task.MeldeTroFragment
import app.topic.TopicCentreFragment
import app.ui.view.setVisibilityState
import profiledetail.ProfileDetailFragment
import kotlin.math.abs
import kotlin.math.min

/**
 * type picks the cast: 0 to ProfileDetailFragment, 1 to MeldeTroFragment, anything else to
 * TopicCentreFragment; a mismatch throws ClassCastException.
 */
internal class ToolbarOffsetListener(
    private val fragment: MviFragment,
    private val type: Int,
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        when (type) {
            0 -> {
                val binding = (fragment as ProfileDetailFragment).viewBinding
                // verticalOffset is 0 only when the bar is fully expanded, so any upward scroll
                // turns refresh off.
                binding.refreshLayout.setEnableRefresh(verticalOffset == 0)
                val toolbar = binding.toolbar
                // The collapsed bar and title take over once the header has scrolled 60dp up.
                val collapsed = verticalOffset < ScreenMetrics.dpToPx(-60.0f)
                toolbar.getAvatarView().setVisibilityState(collapsed, false)
                toolbar.nicknameView.value.setVisibilityState(collapsed, false)
                toolbar.titleView.value.setVisibilityState(!collapsed, false)
            }
            1 -> {
                val taskFragment = fragment as MeldeTroFragment
                taskFragment.binding.refreshLayout.isEnabled = verticalOffset == 0
                val toolbar = taskFragment.binding.toolBar
                // Share of the scroll range beyond the status bar and the 44dp toolbar, capped at 1.
                val progress = min(
                    abs(verticalOffset) * 1.0f /
                        (appBarLayout.totalScrollRange - (ScreenMetrics.getSystemStatusBarHeight() + ScreenMetrics.dpToPx(44.0f))),
                    1.0f,
                )
                // At progress 0.5 the alpha is 127, so the white background is half opaque.
                toolbar.titleLayout.setBackgroundColor(Color.argb((255 * progress).toInt(), 255, 255, 255))
                // Content colour moves from white to black as progress rises, keeping it readable
                // against the whitening background.
                val color = toolbar.argbEvaluator.evaluate(
                    progress,
                    Color.rgb(255, 255, 255),
                    Color.rgb(0, 0, 0),
                ) as Int
                toolbar.titleLayout.setContentColor(color)
                toolbar.titleLayout.titleView.setTextColor(color)
            }
            else -> {
                val topicFragment = fragment as TopicCentreFragment
                topicFragment.viewBinding.refreshLayout.isEnabled = verticalOffset == 0
                val toolbar = topicFragment.viewBinding.toolbar
                // The same capped ratio as type 1, turned straight into an alpha value.
                val alpha = (255 * min(
                    abs(verticalOffset) * 1.0f /
                        (appBarLayout.totalScrollRange - (ScreenMetrics.getSystemStatusBarHeight() + ScreenMetrics.dpToPx(44.0f))),
                    1.0f,
                )).toInt()
                // Only the alpha of this fixed green tint changes; title and content colours stay
                // as they are on this screen.
                toolbar.titleLayout.setBackgroundColor(Color.argb(alpha, 144, 240, 202))
            }
        }
    }

}
