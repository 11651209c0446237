/*
 * Builds a full-screen dialog in code: a dimmed root holds a centred card with a title, a message
 * area inside a fading container and a confirm button, with a close button below the card.
 * onCreate sets the style and reads the serialized model from the arguments. initView styles every
 * view from that model, using fallback colours and sizes, so it must run after onCreate has set
 * model. onStart stretches the window over the whole screen, including the status bar area.
 * onDismiss then runs dismissCallback, whichever button closed the dialog.
 */
package app.web

import app.web.GradientLayout as GradientView
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.di.AppHelper
import app.ui.view.ThrottledClickListener
import app.ui.view.applyRegularStrokeFont
import app.ui.view.generateViewId
import app.ui.view.setTextSizeSp
import app.util.dimen.ScreenMetrics
import com.albevo.music.foundation.web.`R$drawable`
import dialog.BaseDialogFragment
import shape.ShapeDrawableBuilder

class WebNormalDialogFragment : BaseDialogFragment() {

    /**
     * Set only in onCreate, and only when arguments exist; if they are missing, the first read in
     * initView throws UninitializedPropertyAccessException.
     */
    private lateinit var  model: WebNormalDialogModel
    /**
     * The views are built lazily on first access, so requireContext must succeed by then;
     * generateViewId gives each view an id, which the topToBottom constraints below need.
     */
    private val cardLayout : ConstraintLayout by lazy {
        ConstraintLayout(requireContext()).apply {
            generateViewId()
        }
    }
    private val gradientView: GradientView by lazy { GradientView(requireContext(), null, 0).apply { generateViewId() } }
    private val titleView : AppCompatTextView by lazy { AppCompatTextView(requireContext()).apply { generateViewId() } }
    private val messageView : AppCompatTextView by lazy { AppCompatTextView(requireContext()).apply { generateViewId() } }
    private val confirmButton : AppCompatTextView by lazy { AppCompatTextView(requireContext()).apply { generateViewId() } }
    private val closeButton : ImageView by lazy { ImageView(requireContext()).apply { generateViewId() } }

    /**
     * Nullable with a no-op default: assigning null turns off the hook, and onDismiss invokes
     * whatever is stored here.
     */
    var dismissCallback: (() -> Unit)? = {}

    override fun initView() {
        val margin20 = ScreenMetrics.dpToPx(20f)
        val padding24 = ScreenMetrics.dpToPx(24f)
        val margin40 = ScreenMetrics.dpToPx(40f)


        val rootView = this.rootView
        rootView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        // Full-screen backdrop colour; the fallback #BF000000 is black at alpha 191/255 (about
        // 75%). getDimAmount returns 0, so this drawable is the only dimming.
        val rootDrawable = ShapeDrawableBuilder().apply {
            color = AppHelper.parseColorSafe(model.dimAmountColor ?: "#BF000000")
        }.build()

        rootView.background = rootDrawable

        // Constraining both top and bottom to the parent centres the card vertically, and the 40dp
        // margins inset its full width.
        val cardLayoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT)
            .apply {
            leftMargin = margin40
            rightMargin = margin40
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        }


        cardLayout.layoutParams = cardLayoutParams
        val cardLayoutDrawable = ShapeDrawableBuilder().apply {
            //渐变
            setGradientColors(model.bgTopColor ?: "#FFBFDFFF", model.bgBottomColor ?: "#FFFFFFFF", null)
            setCornerRadius(model.bgCorners ?: 4f ,true)

        }.build()
        cardLayout.background = cardLayoutDrawable

        // Color.parseColor throws IllegalArgumentException on a malformed string, so the text
        // colour fields must be valid colour strings.
        titleView.setTextColor(Color.parseColor(model.titleTextColor ?: "#FF13101A"))
        // constrainedWidth with WRAP_CONTENT lets a long title wrap inside the 20dp margins
        // instead of spilling past them, while short titles stay centred.
        val titleViewLayoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT)
            .apply {
            topMargin = margin20
            marginStart = ScreenMetrics.dpToPx(20f)
            marginEnd = ScreenMetrics.dpToPx(20f)
            constrainedWidth = true
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        }


        titleView.layoutParams = titleViewLayoutParams
        titleView.setTextSizeSp(model.titleTextSize ?: 18f)


        // A null titleBold also applies the font; only an explicit false skips it. descBold and
        // buttonBold follow the same rule.
        if(model.titleBold != false){
            titleView.applyRegularStrokeFont()
        }
        titleView.text = model.title
        cardLayout.addView(titleView)

        // MATCH_CONSTRAINT stretches the container between the parent edges minus the 20dp
        // margins, 14dp below the title.
        val gradientViewLayoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT)
            .apply {
                topMargin = ScreenMetrics.dpToPx(14f)
                topToBottom = titleView.id
                leftMargin = margin20
                rightMargin = margin20
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }

        gradientView.layoutParams = gradientViewLayoutParams

        messageView.setTextColor(Color.parseColor(model.descTextColor ?: "#FF666666"))
        val messageLayoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
            constrainedWidth = true
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        }

        // Caps the message at 337dp, the same figure used as the divisor in the fade calculation
        // below.
        messageView.maxHeight = ScreenMetrics.dpToPx(337f)

        messageView.layoutParams = messageLayoutParams
        messageView.setTextSizeSp(model.descTextSize ?: 14f)
        messageView.gravity = Gravity.START
        messageView.text = model.desc
        // LinkMovementMethod makes links in the text tappable and, as a scrolling method, lets
        // text taller than maxHeight scroll; the transparent highlight hides the tap tint.
        messageView.movementMethod = LinkMovementMethod.getInstance()
        messageView.highlightColor = Color.TRANSPARENT
        if(model.descBold != false){
            messageView.applyRegularStrokeFont()
        }
        gradientView.addView(messageView)
        cardLayout.addView(gradientView)

        // Tapping the confirm button only dismisses the dialog; dismissAllowingStateLoss avoids
        // IllegalStateException if the fragment state was already saved.
        confirmButton.setOnClickListener(object : ThrottledClickListener(1000) {
            override fun onClickThrottled(view: View) {
                dismissAllowingStateLoss()
            }
        })
        confirmButton.setTextColor(Color.parseColor(model.buttonTextColor ?: "#FFFFFFFF"))
        // The button is 40dp high with 24dp above and below, and its bottom constraint to the
        // parent closes the vertical chain title → message → button. That chain sets the wrapped
        // height of the card.
        val confirmButtonLayoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
            ScreenMetrics.dpToPx(40f)).apply {
            topMargin = padding24
            topToBottom = gradientView.id
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID

            leftMargin = margin20
            bottomMargin = padding24
            rightMargin = margin20
        }

        confirmButton.layoutParams = confirmButtonLayoutParams
        confirmButton.gravity = Gravity.CENTER
        val confirmButtonDrawable = ShapeDrawableBuilder().apply {
            color = AppHelper.parseColorSafe(model.buttonBackgroundColor ?: "#FF3377FF")
            setCornerRadius(model.buttonCorners ?: 4f, true)
        }.build()

        confirmButton.background = confirmButtonDrawable
        confirmButton.setTextSizeSp(model.buttonTextSize ?: 14f)
        confirmButton.text = model.buttonText

        if(model.buttonBold != false){
            confirmButton.applyRegularStrokeFont()
        }

        cardLayout.addView(confirmButton)

        rootView.addView(cardLayout)

        closeButton.setOnClickListener(object : ThrottledClickListener(1000) {
            override fun onClickThrottled(view: View) {
                dismissAllowingStateLoss()
            }
        })
        // A 32dp icon centred horizontally, 20dp below the card.
        closeButton.setImageDrawable(ContextCompat.getDrawable(closeButton.context, `R$drawable`.music_web_normal_dialog_close))
        val closeButtonLayoutParams = ConstraintLayout.LayoutParams(ScreenMetrics.dpToPx(32f),
            ScreenMetrics.dpToPx(32f)).apply {
            topMargin = margin20
            topToBottom = cardLayout.id
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        }

        closeButton.layoutParams = closeButtonLayoutParams

        // Shifting the ARGB int right by 24 and masking with 0xFF gives the alpha: #BF000000 gives
        // 191, so no backdrop is added; #00000000 gives 0, so the icon gets a dark backdrop to
        // stay visible over a transparent root.
        val dimColor = AppHelper.parseColorSafe(model.dimAmountColor ?: "#BF000000")
        val alpha = (dimColor shr 24) and 0xFF
        if(alpha == 0){
            val closeButtonDrawable = ShapeDrawableBuilder().apply {
                setShape(2)
                color = AppHelper.parseColorSafe("#BF000000")
            }.build()
            closeButton.background = closeButtonDrawable
        }

        rootView.addView(closeButton)

        // Measured height is known only after layout; the listener removes itself first, so the
        // fade is built once.
        gradientView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                gradientView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // The fade starts 61/337 of the height above the bottom: at 337px it runs from
                // y=276 (opaque white) to 337 (transparent); at 200px it starts at about 163.8.
                val startY: Float =
                    gradientView.measuredHeight - gradientView.measuredHeight * 61f / 337f
                val gradient = LinearGradient(
                    0f,
                    startY,
                    0f,
                    gradientView.measuredHeight.toFloat(),
                    intArrayOf(0xffffffff.toInt(), 0x00000000),
                    floatArrayOf(0f, 1f),
                    Shader.TileMode.CLAMP
                )
                // The container receives the shader and is asked to redraw through postInvalidate.
                gradientView.gradient = gradient
                gradientView.postInvalidate()
            }
        })
    }

    /**
     * Zero because the root view draws its own backdrop from dimAmountColor.
     */
    override fun getDimAmount(): Float {
        return 0f
    }

    /**
     * Matches the full-screen window set in onStart, so the backdrop covers the whole display.
     */
    override fun getDialogHeight(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, androidx.appcompat.R.style.AlertDialog_AppCompat)
        arguments?.let {
            // A missing model key throws NullPointerException with this message, and a value of
            // another type throws ClassCastException.
            model = (it.getSerializable("model") ?: throw NullPointerException("null cannot be cast to non-null type com.albevo.music.foundation.web.WebNormalDialogFragmentModel")) as WebNormalDialogModel
        }

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal handling on every dismiss, whether it comes from a button
        // or from elsewhere.
        dismissCallback?.invoke()
    }

    override fun onStart() {
        super.onStart()

        // dialog!! throws if the fragment has no dialog. onStart runs each time the fragment
        // starts, so these window settings are applied again each time.
        dialog!!.window?.let { window ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // From API 28, short-edges mode lets the window extend into the display cutout
                // area.
                val layoutParams = window.attributes
                layoutParams.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                window.attributes = layoutParams
            }

            window.statusBarColor = Color.TRANSPARENT
            // 清除标志位以刷新状态栏颜色
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)

            // 由窗口绘制系统栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            // 状态栏使用深色图标，内容延伸到状态栏下方
            val flags =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

            // Assigning the value replaces all earlier visibility flags instead of adding to them.
            window.decorView.systemUiVisibility = flags
            // Set after the flags so the window fills the screen regardless of the size given by
            // the dialog style.
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        }
    }

}
