package app.ui.factory

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.recyclerview.widget.RecyclerView
import app.flow.AppContext
import app.blur.BlurFillTransformation
import coil.load
import coil.request.CachePolicy
import coil.transform.CircleCropTransformation
import ui.collapse.CollapsibleTextView
import com.airbnb.lottie.LottieAnimationView
import com.albevo.music.foundation.widget.StatusBarPlaceHolder
import com.albevo.music.foundation.widget.dynamicnumber.DynamicNumber
import com.albevo.music.guidelines.R
import com.albevo.music.modules.video.impl.R as VideoR
import app.util.dimen.ScreenMetrics
import drawable.ColorStateListBuilder
import drawable.DrawableFactory
import drawable.ShapeDrawableBuilder
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import app.content.model.VideoItemData
import profile.ProfileBridge
import app.seekbar.VideoSeekBar
import videoitem.likeStatus
import videoitem.songName
import videoitem.videoHeight
import videoitem.videoWidth
import viewext.setCompoundDrawablesExt
import viewext.setTextColorRes
import viewext.setTextRes
import viewext.setVisibilityState

class VideoControlView2 {

    /**
     * Property delegate that rebinds every child view of owner each time a new VideoItemData is
     * assigned, as afterChange runs only after the stored value has changed.
     */
    class ItemBindingObserver(
        initialValue: VideoItemData,
        private val owner: VideoControlView
    ) : ObservableProperty<VideoItemData>(
        initialValue
    ) {

        override fun afterChange(property: KProperty<*>, oldValue: VideoItemData, newValue: VideoItemData) {
            // The video width is used as the cover's height and as the video container's height
            // below.
            val width = owner.videoWidth
            run {
                val thisRef = owner.coverImage
                val lp = thisRef.layoutParams
                lp.height = width
                thisRef.layoutParams = lp
            }

            // Indexing [0] requires videoInfoOrPlaceholder to hold at least one entry; an empty
            // list throws IndexOutOfBoundsException.
            owner.coverImage.load(newValue.videoInfoOrPlaceholder[0].cover) {
                placeholder(ShapeDrawableBuilder().apply {
                    solidColor(R.color.music_guidelines_80262626)
                }.build() as GradientDrawable)
                error(ShapeDrawableBuilder().apply {
                    solidColor(R.color.music_guidelines_80262626)
                }.build() as GradientDrawable)
                memoryCachePolicy(CachePolicy.ENABLED)
                diskCachePolicy(CachePolicy.ENABLED)
                // Blur-fill only when the cover uses the full height (screen width * 10 / 9)
                if (width == ScreenMetrics.screenWidth(AppContext.appContext) * 10 / 9) {
                    // A ratio is computed only when both dimensions are positive, so a zero height
                    // never reaches the division; otherwise a fixed ratio of 0 is passed.
                    if (newValue.videoWidth > 0 && newValue.videoHeight > 0) {
                        // Multiplying by 1f forces float division, e.g. 720 / 1280 gives 0.5625
                        // instead of 0.
                        val r = 1f * newValue.videoWidth / newValue.videoHeight
                        transformations(BlurFillTransformation(r, 5))
                    } else {
                        transformations(BlurFillTransformation(0.0f, 7))
                    }
                }
            }

            owner.descriptionView.setContent(newValue.basicInfoOrDefault.description)
            owner.subtitleView.value.text = newValue.songName
            // Shown only when the config enables song names and the name is non-empty.
            owner.subtitleView.value.setVisibilityState(
                owner.videoConfig.isSongNameEnabled() && newValue.songName.isNotEmpty(), false)

            owner.closeButton.load(newValue.publisherAvatar) {
                placeholder(ShapeDrawableBuilder().apply {
                    shape(2)
                    solidColor(R.color.music_guidelines_80262626)
                }.build() as GradientDrawable)
                error(ShapeDrawableBuilder().apply {
                    shape(2)
                    solidColor(R.color.music_guidelines_80262626)
                }.build() as GradientDrawable)
                transformations(CircleCropTransformation())
                memoryCachePolicy(CachePolicy.ENABLED)
                diskCachePolicy(CachePolicy.ENABLED)
            }

            owner.titleView.value.text = newValue.publisherName

            (newValue.isFollowedInt).apply {
                // Only 0, 1 and 2 are handled; any other value leaves the badge as the previous
                // item set it, since these views are rebound in place.
                when (this) {
                    0 -> {
                        owner.badgeView.value.visibility = View.VISIBLE
                        owner.badgeView.value.setTextRes(VideoR.string.music_video_follow)

                        owner.badgeView.value.setTextColorRes(R.color.music_guidelines_FFFF247B)
                        val tint = ColorStateListBuilder(R.color.music_guidelines_FFFF247B)
                        owner.badgeView.value.backgroundTintList = tint.build()
                        tint.build()
                    }
                    1 -> {
                        owner.badgeView.value.visibility = View.GONE
                    }
                    2 -> {
                        owner.badgeView.value.visibility = View.VISIBLE
                        owner.badgeView.value.setTextRes(VideoR.string.music_video_following)

                        owner.badgeView.value.setTextColorRes(R.color.music_guidelines_FFA6A6A6)
                        val tint = ColorStateListBuilder(R.color.music_guidelines_FFA6A6A6)
                        owner.badgeView.value.backgroundTintList = tint.build()
                        tint.build()
                    }
                }
            }

            run {
                val bindTarget = owner.shareButton.value
                // The like icon is chosen from likeStatus, and likeCount is shown on this same
                // button below.
                bindTarget.setCompoundDrawablesExt(
                    DrawableFactory.fromRes(
                        if (newValue.likeStatus) {
                            VideoR.drawable.music_video_fluent_liked
                        } else {
                            VideoR.drawable.music_video_fluent_like
                        }
                    ),
                    null,
                    null,
                    ScreenMetrics.dp(4.0f),
                    14
                )
            }
            owner.shareButton.value.text = newValue.basicInfoOrDefault.likeCount
            owner.commentButton.value.text = newValue.basicInfoOrDefault.commentCount

            run {
                // Width is scaled from the stored aspect ratio with the height fixed to
                // videoWidth, e.g. 720 / 1280 * 1080 = 607. Unparsable width or height falls back
                // to 1; a height of "0" yields Infinity, which toInt() turns into Int.MAX_VALUE.
                val width = (owner.videoItemData2.videoInfoOrPlaceholder[0].width.toIntOrNull() ?: 1) /
                    (owner.videoItemData2.videoInfoOrPlaceholder[0].height.toIntOrNull() ?: 1).toFloat() * owner.videoWidth
                val thisRef = owner.videoContainer
                val lp = thisRef.layoutParams as ConstraintLayout.LayoutParams
                lp.width = width.toInt()
                lp.height = owner.videoWidth
                thisRef.layoutParams = lp
            }

            // The name includes videoId so that each item gets its own transition name.
            owner.videoContainer.transitionName = "video" + newValue.videoId
        }

    }

    /**
     * Starts as null. Each non-null assignment whose bridge creates a view adds one more child to
     * owner; assigning null removes nothing.
     */
    class BadgeChangeObserver(
        private val appContext: Context,
        private val owner: VideoControlView
    ) : ObservableProperty<ProfileBridge?>(null) {

        override fun afterChange(property: KProperty<*>, oldValue: ProfileBridge?, newValue: ProfileBridge?) {
            if (newValue != null) {
                val view = newValue.createTitleView(appContext)
                if (view != null) {
                    val owner = owner
                    val theView = view
                    run {
                        // Places the view below the cover image and pins it to the parent's bottom
                        // and start, with wrap-content size.
                        val lp = ConstraintLayout.LayoutParams(0, 0)
                        lp.width = WRAP_CONTENT
                        lp.height = WRAP_CONTENT
                        lp.bottomToBottom = PARENT_ID
                        lp.topToBottom = owner.coverImage.id
                        lp.startToStart = PARENT_ID
                        lp.topMargin = ScreenMetrics.dp(9.0f)
                        lp.bottomMargin = ScreenMetrics.dp(9.0f)
                        lp.marginStart = ScreenMetrics.dp(11.0f)
                        view.layoutParams = lp
                    }
                    view.setPadding(
                        ScreenMetrics.dp(4.0f),
                        ScreenMetrics.dp(4.0f),
                        ScreenMetrics.dp(4.0f),
                        ScreenMetrics.dp(4.0f)
                    )
                    // The listener is given both the created view and owner.
                    view.setOnClickListener(VideoControlView.BadgeClickListener(theView, owner))
                    owner.addView(theView)
                }
            }
        }

    }

    /**
     * Builds views by exact reified class: a type not listed, including any subclass of a listed
     * one, throws IllegalArgumentException. The result is cast to T without a check.
     */
    class ViewCreator2(private val v: Context) : () -> Any {
        inline fun <reified T : View> createView(c: Context): T = when (T::class) {
            View::class -> View(c)
            TextView::class -> TextView(c)
            EditText::class -> EditText(c)
            ImageView::class -> ImageView(c)

            Barrier::class -> Barrier(c)
            SeekBar::class -> SeekBar(c)

            DynamicNumber::class -> DynamicNumber(c, null)
            ProgressBar::class -> ProgressBar(c)

            RecyclerView::class -> RecyclerView(c)

            FrameLayout::class -> FrameLayout(c)
            LinearLayout::class -> LinearLayout(c)
            ConstraintLayout::class -> ConstraintLayout(c)

            StatusBarPlaceHolder::class -> StatusBarPlaceHolder(c, null)

            CollapsibleTextView::class -> CollapsibleTextView(c, null)
            VideoSeekBar::class -> VideoSeekBar(c, null)

            LottieAnimationView::class -> LottieAnimationView(c)
            else -> throw IllegalArgumentException("${T::class} not implement")
        } as T

        /**
         * Invoking always produces a plain View.
         */
        override fun invoke(): Any = createView<View>(v)

    }

    /**
     * Same mapping as ViewCreator2, but T is bounded by ImageView.
     */
    class ImageViewCreator2(private val v: Context) : () -> Any {
        inline fun <reified T : ImageView> createView(c: Context): T = when (T::class) {
            View::class -> View(c)
            TextView::class -> TextView(c)
            EditText::class -> EditText(c)
            ImageView::class -> ImageView(c)

            Barrier::class -> Barrier(c)
            SeekBar::class -> SeekBar(c)

            DynamicNumber::class -> DynamicNumber(c, null)
            ProgressBar::class -> ProgressBar(c)

            RecyclerView::class -> RecyclerView(c)

            FrameLayout::class -> FrameLayout(c)
            LinearLayout::class -> LinearLayout(c)
            ConstraintLayout::class -> ConstraintLayout(c)

            StatusBarPlaceHolder::class -> StatusBarPlaceHolder(c, null)

            CollapsibleTextView::class -> CollapsibleTextView(c, null)
            VideoSeekBar::class -> VideoSeekBar(c, null)

            LottieAnimationView::class -> LottieAnimationView(c)
            else -> throw IllegalArgumentException("${T::class} not implement")
        } as T

        /**
         * Invoking always produces a plain ImageView.
         */
        override fun invoke(): Any = createView<ImageView>(v)

    }
}
