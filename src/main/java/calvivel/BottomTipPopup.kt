package calvivel

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import coil.imageLoader
import coil.request.ImageRequest
import com.albevo.music.modules.globaldialog.`R$id`
import com.albevo.music.modules.globaldialog.`R$layout`

/**
 * The publish-layer tip (window type "contentPublishLayer"): the model's icon and text in a
 * full-width popup that the host shows above the bottom bar. [autoDismissTimer], posted on
 * [mainHandler] by the host after model.duration seconds, runs [onDismissCallback] and closes it.
 */
class BottomTipPopup(
    val activity: Activity,
    val model: BottomTipModule,
    val onDismissCallback: () -> Unit
) : PopupWindow(activity) {

    companion object {
        /** Shared by every tip popup; each removes its own [autoDismissTimer]. */
        val mainHandler = Handler(Looper.getMainLooper())
    }

    val autoDismissTimer = Runnable {
        onDismissCallback.invoke()
        dismiss()
    }

    init {
        val content = LayoutInflater.from(activity).inflate(`R$layout`.music_global_dialog_pop_bottom_tip, null)
        content.findViewById<TextView>(`R$id`.content)?.text = model.desc
        content.findViewById<ImageView>(`R$id`.icon)?.let { icon ->
            activity.imageLoader.enqueue(ImageRequest.Builder(activity).data(model.img).target(icon).build())
        }
        contentView = content
        width = -1
        height = -2
        // Keys and touches outside stay with the activity; the tip itself takes touches.
        isFocusable = false
        isOutsideTouchable = false
        isTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
