/*
 * Shows a native banner ad in a ConstraintLayout that is added to the host fragment's root view.
 * The ad first appears expanded, then collapses into a smaller chip when a countdown ends.
 * initView must run before onResume, because it adds the container and captures the two
 * ConstraintSets that the ad callback in onResume switches between. onCreate hides the container
 * while the user drags the seek bar. Each onResume requests a new ad unless the current ad is
 * still animating, styles the new ad's views, restarts the countdown and sends an analytics event.
 */
package app.videoitem

import android.animation.ValueAnimator
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.animation.addListener
import androidx.core.view.descendants
import androidx.core.view.isVisible
import app.ads9.AdRequester
import app.ads9.AdViewEvent
import app.tracking2.AnalyticsTracker
import app.ui.view.generateViewId
import app.ui.view.setRoundedOutline
import app.ui2.BaseComponentFragment
import app.util.dimen.ScreenMetrics
import app.video.home.SeekBarEvent
import com.albevo.music.guidelines.`R$color` as GuidelinesRColor
import com.albevo.music.guidelines.`R$id` as GuidelinesRId
import com.albevo.music.modules.video.impl.`R$id`
import com.albevo.music.modules.video.impl.`R$layout`
import com.albevo.music.modules.video.impl.ui.flavor.vi.VideoItemViewModel2
import shape.ShapeDrawableBuilder
import fragment.BaseFragmentDelegate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.json.JSONObject

/** Outline radius in pixels, as ScreenMetrics.dpToPx gives it. */
private fun View.setRoundedOutline(radius: Int) = setRoundedOutline(radius.toFloat())

/**
 * bottomAnchorId is the view the expanded ad's bottom lines up with; topAnchorId is the view the
 * collapsed chip sits above.
 */
class ChipAdComponent(
    private val fragment: BaseComponentFragment,
    private val videoItemViewModel2: VideoItemViewModel2,
    private val adController: AdRequester,
    private val bottomAnchorId: Int,
    private val topAnchorId: Int,
) : BaseFragmentDelegate(fragment) {

    // The ConstraintSet calls in initView address the container by its id, so it needs an id
    // before it is connected.
    val adContainer by lazy {
        ConstraintLayout(context).apply {
            generateViewId()
        }
    }

    // maxSet is the expanded layout and minSet the collapsed chip; both are snapshots of the whole
    // root view taken after the container was added.
    lateinit var maxSet: ConstraintSet
    lateinit var minSet: ConstraintSet
    lateinit var parentView: ConstraintLayout
    // Kept so that a newly loaded ad can stop the previous ad's countdown before that countdown
    // collapses the new ad.
    private var countdownAnimator: ValueAnimator? = null
    override fun initView(inflater: LayoutInflater, rootView: ConstraintLayout) {
        parentView = rootView
        // Width is MATCH_CONSTRAINT between the parent's start and end, height wraps the ad, and
        // the bottom lines up with the bottom of bottomAnchorId.
        adContainer.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
        ).apply {
            bottomToBottom = bottomAnchorId
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            // Start, end and bottom margins are 0 dp; the top margin keeps the value it already
            // has.
            setMargins(ScreenMetrics.dpToPx(0f), topMargin, ScreenMetrics.dpToPx(0f), ScreenMetrics.dpToPx(0f))
        }
        // The container must be added before cloning, or neither ConstraintSet would contain its
        // constraints.
        rootView.addView(adContainer)

        maxSet = ConstraintSet().apply {
            // With isForceId off, clone skips children that have no id instead of throwing.
            isForceId = false
            clone(rootView)
        }

        // Collapsed layout: a small chip placed above the top anchor view
        minSet = ConstraintSet().apply {
            isForceId = false
            clone(maxSet)
            // The chip is inset 15 dp from the start and 98 dp from the end, has a fixed 67 dp
            // height, and its bottom moves from bottomAnchorId to 16 dp above the top of
            // topAnchorId.
            connect(adContainer.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, ScreenMetrics.dpToPx(98f))
            connect(adContainer.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, ScreenMetrics.dpToPx(15f))
            connect(adContainer.id, ConstraintSet.BOTTOM, topAnchorId, ConstraintSet.TOP, ScreenMetrics.dpToPx(16f))
            constrainHeight(adContainer.id, ScreenMetrics.dpToPx(67f))
        }
    }

    override fun onCreate() {
        // launchIn(this) ties the collection to this lifecycle coroutine, so it stops when that
        // coroutine is cancelled.
        lifecycleScope.launchWhenCreated {
            // Hide the ad while the user drags the seek bar
            videoItemViewModel2._trackingStatus.onEach {
                // Only StartTracking and StopTracking change visibility; NoneEvent and
                // ProgressChanged leave it as it is.
                when (it) {
                    is SeekBarEvent.NoneEvent-> {}
                    is SeekBarEvent.StartTracking -> {
                        adContainer.isVisible = false
                    }
                    is SeekBarEvent.StopTracking -> {
                        adContainer.isVisible = true
                    }
                    is SeekBarEvent.ProgressChanged -> {}
                }
            }.launchIn(this)
        }
    }

    override fun onResume() {
        Log.e("ChipAdComponent", "onComponentResume ${this.videoItemViewModel2.musicName} ${videoItemViewModel2.itemData.flowAdInfo}")
        // If the item has no ad info, no ad is requested.
        val flowAdInfo = videoItemViewModel2.itemData.flowAdInfo ?: return
        if (fragment.activity==null){
            return
        }
        adContainer.childCount
        // An ad whose motion animation has not finished yet is still on screen
        if (adContainer.childCount>0 && (adContainer.findViewById<View>(`R$id`.adContentRoot) as MotionLayout).progress<1){
            return
        }
        // Requests an ad inflated from the expanded layout; the callback receives a Result that
        // wraps an AdViewEvent.
        adController.requestBannerAd(
            "rd_feed_ad",
            "home;videoStream;;suspension;",
            flowAdInfo.adId,
            `R$layout`.music_video_native_float_ad_layout_max
        ) { result ->
            result.onSuccess { adResult ->
                when(adResult){
                    is AdViewEvent.AdViewLoaded -> {
                        // The activity is checked again inside the callback; if it is gone, the
                        // loaded view is not shown.
                        if (fragment.activity!=null){
                            adResult.nativeView.apply {
                                measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                                measuredWidth
                                measuredHeight

                                if (this is ViewGroup){
                                    // Walks every descendant of the ad view and styles the ones
                                    // whose ids match. Title and description come from
                                    // adResult.extra, and any other view is left as it is.
                                    descendants.forEach {
                                        if (it.id == `R$id`.max_feed_ad_title_copy){
                                            (it as TextView).text = adResult.extra.title
                                        }else if(it.id == `R$id`.max_feed_ad_desc_copy){
                                            (it as TextView).text = adResult.extra.desc
                                        }else if(it.id == `R$id`.downCount){
                                            it.background = ShapeDrawableBuilder().apply {
                                                setShape(2)
                                                solidColor(GuidelinesRColor.music_guidelines_40FFFFFF)
                                            }.build()
                                        }else if (it.id == `R$id`.adContent){
                                            // The local overload takes the pixel value from dpToPx
                                            // and passes it on as a float.
                                            it.setRoundedOutline(ScreenMetrics.dpToPx(2f))
                                        }else if(it.id == GuidelinesRId.max_feed_ad_media){
                                            it.setRoundedOutline(ScreenMetrics.dpToPx(2f))
                                        }else if(it.id == GuidelinesRId.max_feed_ad_icon){
                                            it.setRoundedOutline(ScreenMetrics.dpToPx(2f))
                                        }else if (it.id == GuidelinesRId.max_feed_ad_btn){
                                            it.setRoundedOutline(ScreenMetrics.dpToPx(2f))
                                        }else if (it.id == `R$id`.adClose){
                                            it.background = ShapeDrawableBuilder().apply {
                                                solidColor(GuidelinesRColor.music_guidelines_A6262626)
                                                setCornerRadii(2f, 2f, 2f, 2f)
                                            }.build()
                                            // Closing only empties the container. The countdown
                                            // keeps running, and when it ends it still applies
                                            // minSet.
                                            it.setOnClickListener {
                                                adContainer.removeAllViews()
                                            }
                                        }
                                    }
                                }
                                if (adContainer.childCount == 0){

                                }else{

                                }
                                // The container holds one ad at a time, so the previous ad is
                                // removed first.
                                adContainer.removeAllViews()

                                // Cancelling a ValueAnimator also fires its end listener, which
                                // applies minSet. Applying maxSet after the cancel is what leaves
                                // the new ad expanded.
                                countdownAnimator?.cancel()
                                maxSet.applyTo(parentView)
                                adContainer.addView(this)

                                // Looked up after addView so that it finds the countdown view
                                // inside the new ad; if that view is missing, the safe call skips
                                // the text update.
                                val downCount = adContainer.findViewById<TextView>(`R$id`.downCount)
                                // Counts from adHideTime down to 0 over adHideTime seconds. For
                                // example, 5 runs through 5, 4, 3, 2, 1, 0 over 5000 ms and then
                                // collapses to minSet. An adHideTime of 0 gives a zero duration,
                                // so the ad collapses at once.
                                countdownAnimator = ValueAnimator.ofInt(flowAdInfo.adHideTime, 0).apply{
                                    duration = (flowAdInfo.adHideTime*1000).toLong()
                                    addUpdateListener {
                                        downCount?.text = "${it.animatedValue}"
                                    }
                                    addListener(
                                        onEnd = {
                                            minSet.applyTo(parentView)
                                        }
                                    )
                                }
                                countdownAnimator?.start()
                                // Sends this event each time a loaded ad is shown.
                                AnalyticsTracker.queue.track(
                                    "element_click",
                                    JSONObject().apply {
                                        put("page_title", "home")
                                        put("element_name", "videoStreamadShow")
                                    }
                                )
                            }
                        }else{

                        }
                    }
                    is AdViewEvent.Empty -> {}
                    is AdViewEvent.Idle -> {
                        // An Idle event is tracked as a click; an Empty event does nothing.
                        AnalyticsTracker.queue.track(
                            "element_click",
                            JSONObject().apply {
                                put("page_title", "home")
                                put("element_name", "videoStreamadClick")
                            }
                        )
                    }
                }
            }.onFailure {
                it.toString()
            }

        }
    }

    // Pausing only logs; the ad, its countdown and the seek-bar collection are left running.
    override fun onPause() {
        Log.e("ChipAdComponent", "onComponentPause ${this.videoItemViewModel2.musicName}")
    }

}
