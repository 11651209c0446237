/*
 * Shows a screen where the user previews a picked video and types its post text before publishing.
 * onCreate builds the whole layout in code inside a ConstraintLayout: a title bar at the top, a
 * video player under it, a text field, and a Next button pinned to the bottom. It then starts
 * playback of the path from the VideoMeta passed in the intent. A tap on Next goes to
 * VideoPublishClickHandler, and the view model's states come back through onState. On success
 * onState logs an analytics click and routes to the main screen; on a draft error it shows a
 * toast. The player is released in onDestroy.
 */
package com.albevo.music.modules.publish.post

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import android.view.View
import com.albevo.music.foundation.widget.titlelayout.TitleLayout
import com.albevo.music.modules.publish.`R$string`
import com.albevo.music.modules.publish.pick.VideoMeta
import com.sydavo.ui.app.mvi.MVIActivity
import app.util.dimen.ScreenMetrics
import shape.ShapeDrawableBuilder
import app.login.signup.NewlineFilter
import dialog.MVIIntent
import dialog.MviEffect
import dialog.MviState
import dialog.MviViewModel
import org.json.JSONObject
import app.click.VideoPlayerView
import app.publish.post.TextLengthFilter
import app.publish.post.VideoPostState
import app.publish.post.VideoPostViewModel
import app.publish.post.VideoPostViewState
import app.publish.post.VideoPublishClickHandler
import mi.RouteBuilder
import app.router.UriRouterHolder
import app.tracking2.AnalyticsTracker
import app.ui2.applyEdgeToEdge
import app.ui2.showToast
import app.ui.view.applyBoldFont
import app.ui.view.generateViewId
import app.ui.view.ViewExtKt.setBackgroundColorRes
import app.ui.view.setHintColorRes
import app.ui.view.setTextColorRes
import app.ui.view.setTextSizeSp

class VideoPostActivity : MVIActivity() {

    private lateinit var rootView: ConstraintLayout

    /**
     * The launching intent must carry a VideoMeta under "video"; otherwise this property stays
     * unset, and reading videoMeta.path in onCreate throws.
     */
    lateinit var videoMeta: VideoMeta

    val viewModel: VideoPostViewModel by viewModels()

    private val titleLayout: TitleLayout by lazy {
        TitleLayout(this, null).also { it.generateViewId() }
    }

    private val videoPlayerView: VideoPlayerView by lazy {
        VideoPlayerView(this).also { it.generateViewId() }
    }

    val nextButton: TextView by lazy {
        TextView(this).also { it.generateViewId() }
    }

    val editText: EditText by lazy {
        EditText(this).also { it.generateViewId() }
    }

    /**
     * Returns the one view model of this screen to the MVI base class; its states come back in
     * onState.
     */
    override fun getModels(): List<MviViewModel<out MVIIntent, out MviState, out MviEffect>> {
        return listOf(viewModel)
    }

    /**
     * Only VideoPostViewState is handled, and within it only Success and CreateDraftError; any
     * other state leaves the screen as it is.
     */
    override fun onState(newMVIState: MviState) {
        if (newMVIState is VideoPostViewState) {
            val result = newMVIState.videoPostState
            if (result is VideoPostState.Success) {
                // The labels come from string resources, so the tracked element_click event
                // carries those resource texts as channel, page title and element name.
                val params = JSONObject()
                params.putOpt("channel", getString(`R$string`.music_publish_track_channel_edit))
                params.putOpt("page_title", getString(`R$string`.music_publish_track_page_title_publish))
                params.putOpt("element_name", getString(`R$string`.music_publish_track_element_name_real_publish))
                AnalyticsTracker.queue.track("element_click", params)
                // After tracking, the router opens /mainByPublish with the flags below, so a main
                // screen already in the back stack is brought forward and the screens above it are
                // cleared, instead of a new copy being stacked.
                val builder: RouteBuilder = RouteBuilder(this, "/mainByPublish")
                // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
                builder.putField(603979776, "com.sankuai.waimai.router.activity.flags")
                UriRouterHolder.getRouter().start(builder)
            } else if (result is VideoPostState.CreateDraftError) {
                showToast(result.error)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()
        if (!::rootView.isInitialized) {
            rootView = ConstraintLayout(this)
        }
        rootView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        setContentView(rootView)
        intent.getParcelableExtra<VideoMeta>("video")?.let {
            videoMeta = it
        }
        val root = rootView

        val titleParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        titleParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        titleParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        titleParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        // A top padding of the status bar height keeps the title's content below the status bar
        // strip.
        titleLayout.setPadding(0, ScreenMetrics.getStatusBarHeight(this), 0, 0)
        titleLayout.layoutParams = titleParams
        root.addView(titleLayout)

        // Height 0 lets ConstraintLayout work out the player's size from dimensionRatio instead of
        // a fixed value; the player sits directly under the title bar.
        val playerParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0)
        playerParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        playerParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        playerParams.topToBottom = titleLayout.id
        val blackColor = com.albevo.music.guidelines.`R$color`.music_guidelines_black
        setBackgroundColorRes(blackColor, videoPlayerView)
        playerParams.dimensionRatio = "W,211:375"
        videoPlayerView.layoutParams = playerParams
        videoPlayerView.setDataSource(videoMeta.path)
        videoPlayerView.play()
        root.addView(videoPlayerView)

        // The field is 170dp tall and sits between the player and the Next button. verticalBias 0
        // keeps it against the player's bottom when the gap is taller, and gravity TOP starts the
        // text at the top.
        val editParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ScreenMetrics.dpToPx(170f)
        )
        editParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        editParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        editParams.topToBottom = videoPlayerView.id
        // Reading nextButton.id here creates the lazy button and its id before the button's own
        // setup further down.
        editParams.bottomToTop = nextButton.id
        editParams.verticalBias = 0f
        editText.layoutParams = editParams
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 26) {
            // Keeps autofill suggestions off the post text (API 26 outline of the original).
            editText.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
        }
        editText.setPadding(
            ScreenMetrics.dpToPx(15f),
            ScreenMetrics.dpToPx(15f),
            ScreenMetrics.dpToPx(15f),
            ScreenMetrics.dpToPx(15f)
        )
        editText.hint = getString(`R$string`.music_publish_post_edit_hint)
        editText.setTextSizeSp(14f)
        editText.setTextColorRes(blackColor)
        editText.setHintColorRes(com.albevo.music.guidelines.`R$color`.music_guidelines_FFA6A6A6)
        editText.gravity = Gravity.TOP
        // setTextCursorDrawable exists only from API 29 onward, hence the version guard.
        if (sdkInt >= 29) {
            editText.setTextCursorDrawable(null)
        }
        // Clearing the background removes EditText's default underline.
        editText.background = null
        // Android runs InputFilters in array order, so TextLengthFilter sees each edit first and
        // NewlineFilter(1) then works on its result.
        editText.filters = listOf<InputFilter>(TextLengthFilter(this), NewlineFilter(1)).toTypedArray()
        root.addView(editText)

        // Width 0 with both sides constrained to the parent and 15dp margins makes the button span
        // the full width minus 30dp; it is 44dp tall and sits 15dp above the bottom.
        val buttonParams = ConstraintLayout.LayoutParams(0, ScreenMetrics.dpToPx(44f))
        buttonParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        buttonParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        buttonParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        buttonParams.leftMargin = ScreenMetrics.dpToPx(15f)
        buttonParams.rightMargin = ScreenMetrics.dpToPx(15f)
        buttonParams.bottomMargin = ScreenMetrics.dpToPx(15f)
        nextButton.layoutParams = buttonParams
        nextButton.typeface = Typeface.DEFAULT_BOLD
        nextButton.gravity = Gravity.CENTER
        // Builds a solid-colored shape with rounded corners to serve as the button background.
        val background = ShapeDrawableBuilder()
        background.solidColor(com.albevo.music.guidelines.`R$color`.music_guidelines_FFFF247B)
        background.setCornerRadius(4f, true)
        nextButton.background = background.build()
        nextButton.setTextSizeSp(16f)
        nextButton.setOnClickListener(VideoPublishClickHandler(nextButton, this))
        nextButton.text = getString(`R$string`.music_publish_post_next)
        nextButton.applyBoldFont()
        nextButton.setTextColorRes(com.albevo.music.guidelines.`R$color`.music_guidelines_white)
        root.addView(nextButton)

        titleLayout.setTitle(getString(`R$string`.music_publish_post_title))
    }

    /**
     * The player is released after super.onDestroy, which ends the playback started in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        videoPlayerView.releasePlayer()
    }
}
