/*
 * Shows a cancelable, full-screen dialog with the user's avatar placed at a caller-given margin
 * offset, next to a tip text. The tip's second string is bold and followed by an arrow icon.
 * Tapping that string runs onTipsClick and then dismisses the dialog, while other taps on the
 * layout only dismiss it. initView builds the content, and onStart makes the window edge-to-edge
 * with a light status bar.
 */
package profile.avatar

import android.graphics.Color
import android.graphics.Point
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import app.di.AppHelper
import app.flow.AppContext
import app.image.configureImageLoader
import coil.imageLoader
import app.ui.view.setHintColorRes
import com.albevo.music.modules.profile.`R$drawable`
import com.albevo.music.modules.profile.`R$id`
import com.albevo.music.modules.profile.`R$layout`
import com.albevo.music.modules.profile.`R$string`
import dialog.BaseDialogFragment
import coil.request.ImageRequest

/**
 * 头像提示弹窗
 */
class AvatarPopFragment(
    val marginOffset: Point,
    val onTipsClick: () -> Unit
) : BaseDialogFragment() {

    override fun isFullWidth(): Boolean {
        return true
    }

    override fun isCancelable(): Boolean {
        return true
    }

    override fun isCancelableOnTouchOutside(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onStart later sets this window to match the parent in both dimensions.
        setStyle(android.app.DialogFragment.STYLE_NORMAL, androidx.appcompat.R.style.AlertDialog_AppCompat)
    }

    override fun initView() {
        val view =
            LayoutInflater.from(context)
                .inflate(`R$layout`.music_profile_avatar_pop_fragment, rootView, false)
        // Taps that no child view consumes fall through to this listener and dismiss the dialog.
        view.setOnClickListener {
            dismissAllowingStateLoss()
        }
        rootView.addView(view)
        val avatarImage = rootView.findViewById<ImageView>(`R$id`.avatar)!!
        val lp = avatarImage.layoutParams as ViewGroup.MarginLayoutParams
        // x becomes the start margin and y the top margin, so Point(40, 120) places the avatar
        // 40px from the start edge and 120px from the top.
        lp.marginStart = marginOffset.x
        lp.topMargin = marginOffset.y
        avatarImage.layoutParams = lp

        val avatarPhotoUrl = AppHelper.userInfo?.avatar
        val imageLoader = avatarImage.context.imageLoader
        val requestBuilder = ImageRequest.Builder(avatarImage.context)
            .data(avatarPhotoUrl)
            .target(avatarImage)
        requestBuilder.configureImageLoader()
        imageLoader.enqueue(requestBuilder.build())

        val tipsView = rootView.findViewById<TextView>(`R$id`.tips)!!
        val tipsStr = getString(`R$string`.music_profile_avatar_tips)
        val tipsStr2 = getString(`R$string`.music_profile_avatar_tips_edit)

        val stringBuilder = SpannableStringBuilder()
        stringBuilder.append(tipsStr)
        val clickableSpan = TipsClickableSpan()

        // size and currentSize both equal the first string's length, because nothing is appended
        // between them. The bold span therefore covers only the second string.
        val size = stringBuilder.length
        val styleSpan = StyleSpan(Typeface.BOLD)
        val currentSize = stringBuilder.length
        stringBuilder.append(tipsStr2)
        stringBuilder.setSpan(styleSpan, currentSize, stringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        val drawable = AppCompatResources.getDrawable(AppContext.appContext, `R$drawable`.music_profile_right_arrow_black)
        // If the arrow drawable is missing, no icon is added, but the link still covers the second
        // string.
        if (null != drawable) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            val span = ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM)
            val currentSize2 = stringBuilder.length
            // The underscore is one placeholder character that the ImageSpan draws over.
            stringBuilder.append("_")
            stringBuilder.setSpan(span, currentSize2, stringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        // The link runs from the end of the first string to the end of the text. For strings of 10
        // and 4 characters plus the arrow, it covers indices 10 to 15.
        stringBuilder.setSpan(clickableSpan, size, stringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        tipsView.text = SpannedString(stringBuilder)
        // Without LinkMovementMethod, taps never reach the ClickableSpan.
        tipsView.movementMethod = LinkMovementMethod.getInstance()
        tipsView.setHintColorRes(com.albevo.music.guidelines.`R$color`.music_guidelines_transparent)
        tipsView.highlightColor = requireContext()
            .getColor(com.albevo.music.guidelines.`R$color`.music_guidelines_transparent)
    }

    inner class TipsClickableSpan : ClickableSpan() {
        override fun onClick(v: View) {
            onTipsClick()
            dismissAllowingStateLoss()
        }

        /**
         * Replaces ClickableSpan's default link colour and underline with the guideline dark
         * colour and no underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = requireContext()
                .getColor(com.albevo.music.guidelines.`R$color`.music_guidelines_FF13101A)
            ds.isUnderlineText = false
        }
    }

    override fun onStart() {
        super.onStart()
        // dialog!! assumes the dialog exists by onStart. If window is null, none of these settings
        // are applied.
        dialog!!.window?.apply {
            // layoutInDisplayCutoutMode exists from API 28. The attributes are read, changed and
            // assigned back so the window applies the new mode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val lp = attributes
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                attributes = lp
            }
            statusBarColor = Color.TRANSPARENT
            // Translucent bar flags are cleared and DRAWS_SYSTEM_BAR_BACKGROUNDS is added, which
            // the transparent statusBarColor needs in order to take effect.
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // The content draws under the status bar, and the bar's icons turn dark to suit the
            // transparent background.
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}
