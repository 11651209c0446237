/*
 * Builds and shows a content-guideline card dialog entirely in code. onCreate copies the
 * serialized ContentGuideDialogModel from the arguments into plain string fields, and initView
 * later turns those fields into a title, up to two images, a scrollable rules text and an action
 * button. The child views are positioned by chaining constraints from top to bottom through their
 * ids. A click on the button may open a deep link and then notifies an optional host listener.
 */
package app.guidelines

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.crypto.AppUtils
import app.publish.model.ContentGuideDialogModel
import app.ui.view.ThrottledClickListener
import app.ui.view.TextViewExtKt.applyRegularStrokeFont
import app.ui.view.ViewExtKt.generateViewId
import app.ui.view.TextViewExtKt.setTextColorRes
import app.ui.view.TextViewExtKt.setTextSizeSp
import app.util.dimen.ScreenMetrics
import com.albevo.music.guidelines.`R$color`
import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest
import dialog.BaseDialogFragment
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView
import shape.ShapeDrawableBuilder

class ContentGuideDialog : BaseDialogFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Each lazy view gets a generated id when first touched. A sibling's constraints can then
     * refer to it, as titleView does with firstImageView.id, before that view has been added to
     * rootView.
     */
    private val titleView by lazy {
        AppCompatTextView(requireContext()).also { generateViewId(it) }
    }
    private val bodyView by lazy {
        AppCompatTextView(requireContext()).also { generateViewId(it) }
    }
    private val actionView by lazy {
        AppCompatTextView(requireContext()).also { generateViewId(it) }
    }
    private val firstImageView by lazy {
        ImageView(requireContext()).also { generateViewId(it) }
    }
    private val secondImageView by lazy {
        ImageView(requireContext()).also { generateViewId(it) }
    }
    /**
     * Empty defaults keep initView working when no arguments were supplied.
     */
    private var title: String = ""
    private var body: String = ""
    private var buttonText: String = ""
    private var firstImageUrl: String = ""
    private var secondImageUrl: String = ""
    private lateinit var contentModel: ContentGuideDialogModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The argument must be stored under this exact key and be non-null. A null or
            // mismatched value makes the non-null cast throw.
            this.contentModel = it.getSerializable("contentGuideDialogModel") as ContentGuideDialogModel
            title = contentModel.title
            // Rules are separated by a blank line, so ["A", "B"] becomes "A\n\nB". A null or empty
            // list yields an empty body.
            body = if (contentModel.rulesTxt.isNullOrEmpty()) ""
            else contentModel.rulesTxt.joinToString("\n\n")
            buttonText = contentModel.buttonTxt
            // Both URLs are reset first, so a list with one image sets only firstImageUrl and
            // leaves the second one unset.
            firstImageUrl = ""
            secondImageUrl = ""
            val images = contentModel.images
            if (!images.isNullOrEmpty()) {
                firstImageUrl = images[0]
                if (images.size > 1) {
                    secondImageUrl = images[1]
                }
            }
        }
    }

    override fun initView() {
        // Converted once to pixels: 20dp serves as the common inner inset and 40dp as the card's
        // side gap.
        val smallMargin = ScreenMetrics.dpToPx(20f)
        val bigMargin = ScreenMetrics.dpToPx(40f)
        rootView.run {
            // The card keeps a 40dp gap on each side.
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT).also {
                it.leftMargin = bigMargin
                it.rightMargin = bigMargin
            }

            background = ShapeDrawableBuilder().run {
                solidColor(`R$color`.music_guidelines_white)
                setCornerRadius(4f, true)
                build()
            }
        }
        titleView.apply {
            setTextColorRes(this, `R$color`.music_guidelines_black)
            layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                topMargin = smallMargin
                marginStart = smallMargin
                marginEnd = smallMargin
                topToTop = ConstraintSet.PARENT_ID
                startToStart = ConstraintSet.PARENT_ID
                endToEnd = ConstraintSet.PARENT_ID
                // The title's bottom is tied to the first image's top, and the image's top back to
                // the title. This starts the vertical chain title, images, body, action.
                bottomToTop = firstImageView.id
            }
            setTextSizeSp(this, 16f)
            applyRegularStrokeFont(this)
            text = title
        }.also {
            rootView.addView(it)
        }


        firstImageView.apply {
            // A 0x0 size lets constraints decide. With "h,12:16" the height follows the width, so
            // a 120px-wide image becomes 120 × 16 / 12 = 160px tall.
            layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                topMargin = smallMargin
                topToBottom = titleView.id
                leftMargin = smallMargin
                rightMargin = ScreenMetrics.dpToPx(15f)
                startToStart = ConstraintSet.PARENT_ID
                // This link and the second image's startToEnd make a horizontal chain. Its packed
                // style is set here on the chain head.
                endToStart = secondImageView.id
                dimensionRatio = "h,12:16"
                horizontalChainStyle = ConstraintSet.CHAIN_PACKED
                bottomToTop = bodyView.id
            }
            // FIT_XY stretches the bitmap to the ratio-sized box, ignoring its own aspect.
            scaleType = ImageView.ScaleType.FIT_XY
            // Coil loads the URL asynchronously straight into this ImageView, with memory, disk
            // and network caching enabled.
            Coil.imageLoader(context).enqueue(
                ImageRequest.Builder(context).run {
                    data(firstImageUrl)
                    target(this@apply)
                    memoryCachePolicy(CachePolicy.ENABLED)
                    diskCachePolicy(CachePolicy.ENABLED)
                    networkCachePolicy(CachePolicy.ENABLED)
                    build()
                }
            )
        }.also {
            rootView.addView(it)
        }

        secondImageView.apply {
            layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                topMargin = smallMargin
                topToTop = firstImageView.id
                rightMargin = smallMargin
                startToEnd = firstImageView.id
                dimensionRatio = "h,12:16"
                endToEnd = ConstraintSet.PARENT_ID
                // Pinning top and bottom to the first image keeps both images on one row at the
                // same height.
                bottomToBottom = firstImageView.id
            }
            scaleType = ImageView.ScaleType.FIT_XY
            Coil.imageLoader(context).enqueue(
                ImageRequest.Builder(context).run {
                    data(secondImageUrl)
                    target(this@apply)
                    memoryCachePolicy(CachePolicy.ENABLED)
                    diskCachePolicy(CachePolicy.ENABLED)
                    networkCachePolicy(CachePolicy.ENABLED)
                    build()
                }
            )
        }.also {
            rootView.addView(it)
        }

        bodyView.apply {
            setTextColorRes(this, `R$color`.music_guidelines_FF666666)
            // Width 0 spans between the margins. -2 is WRAP_CONTENT, and constrainedHeight with
            // maxHeight caps the text at 132dp so long rules cannot push the button out of the
            // card.
            layoutParams = ConstraintLayout.LayoutParams(
                0, -2
            ).apply {
                constrainedWidth = true
                constrainedHeight = true
                topMargin = ScreenMetrics.dpToPx(16f)
                topToBottom = firstImageView.id
                leftMargin = smallMargin
                rightMargin = smallMargin
                maxHeight = ScreenMetrics.dpToPx(132f)
                startToStart = ConstraintSet.PARENT_ID
                endToEnd = ConstraintSet.PARENT_ID
                verticalWeight = 1f
                bottomToTop = actionView.id
            }
            setTextSizeSp(this, 14f)
            gravity = Gravity.START
            text = body
            // 决定 ClickableSpan 能否起作用的重要代码
            movementMethod = LinkMovementMethod.getInstance()
            // 去掉点击事件后的高亮
            highlightColor = Color.TRANSPARENT
        }.also {
            rootView.addView(it)
        }

        // This view is the action button. It takes the dialog's buttonText and triggers
        // ContentGuideClickListener.
        actionView.apply {
            setOnClickListener(ContentGuideClickListener(this))
            setTextColorRes(this, `R$color`.music_guidelines_white)
            // A fixed 40dp height, with the bottom pinned to the parent through a 24dp margin,
            // closes the vertical chain.
            layoutParams = ConstraintLayout.LayoutParams(
                0, ScreenMetrics.dpToPx(40f)
            ).apply {
                topMargin = smallMargin
                topToBottom = bodyView.id
                startToStart = ConstraintSet.PARENT_ID
                endToEnd = ConstraintSet.PARENT_ID
                bottomToBottom = ConstraintSet.PARENT_ID
                leftMargin = smallMargin
                bottomMargin = ScreenMetrics.dpToPx(24f)
                rightMargin = smallMargin
            }
            gravity = Gravity.CENTER
            background = ShapeDrawableBuilder().run {
                solidColor(`R$color`.music_guidelines_FFFF247B)
                setCornerRadius(4f, true)
                build()
            }
            setTextSizeSp(this, 14f)
            text = buttonText
            applyRegularStrokeFont(this)
        }.also {
            rootView.addView(it)
        }
    }

    /**
     * Lets the host react when the action button is clicked.
     */
    interface OnGuideActionListener {
        fun onAction()
    }

    /**
     * Assigned by the host. When null, a click only opens the link, if there is one.
     */
    var actionListener: OnGuideActionListener? = null

    /**
     * An inner class, so it reads the dialog's contentModel and actionListener. Clicks reach
     * onClickThrottled through ThrottledClickListener, which is constructed with 1000.
     */
    inner class ContentGuideClickListener(val view: View): ThrottledClickListener(1000) {

        override fun onClickThrottled(view: View) {
            // Uses the view captured at construction, not the parameter, for the context.
            val tv = this.view as TextView
            // The deep link opens only for a non-empty buttonLink. The listener below is notified
            // either way, after the link attempt.
            if (contentModel.buttonLink.isNotEmpty()) {
                AppUtils.openDeepLink(tv.context, contentModel.buttonLink, null)
            }
            actionListener?.onAction()
        }
    }
}
