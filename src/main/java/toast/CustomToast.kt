/*
 * Shows a toast with a message, a short or long duration and optional centering. From API level 30
 * it uses a plain system text toast, and textViewBlock is never called. Below that it inflates a
 * custom layout and styles its text view with a rounded outline and then textViewBlock. It also
 * sizes the container to the screen width minus 30dp before showing the view as a toast.
 */
package toast

import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import app.ui.view.setRoundedOutline
import app.util.dimen.ScreenMetrics
import com.sydavo.ui.widgets.toast.R

/**
 * Each show call builds and shows a new toast; textViewBlock only affects the custom-layout path.
 */
class CustomToast(
    private val context: Context,
    private val message: String,
    private val longDuration: Boolean,
    private val centerGravity: Boolean,
    private val textViewBlock: TextView.() -> Unit
) {

    fun show() {

        // ✅ Android 11+ 直接用系统 Toast
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Toast.makeText(
                context,
                message,
                if (longDuration) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
            ).apply {
                if (centerGravity) {
                    setGravity(Gravity.CENTER, 0, 0)
                }
                show()
            }
        } else {
            // ✅ Android 10 及以下走自定义 Toast
            val toastView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.stonex_widget_toast_custom_toast, null, false)

            // If the layout lacks either child view, these lookups throw NullPointerException
            // naming the missing resource.
            val parent = ViewBindings.findChildViewById<LinearLayoutCompat>(toastView, R.id.containerParent)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + toastView.resources.getResourceName(R.id.containerParent)
                )
            val textView = ViewBindings.findChildViewById<TextView>(toastView, R.id.tips)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + toastView.resources.getResourceName(R.id.tips)
                )
            // The inflated root itself becomes the toast view; a different root type would throw
            // ClassCastException here.
            val view = toastView as LinearLayoutCompat

            textView.text = message
            textView.setRoundedOutline(ScreenMetrics.dpToPx(2f).toFloat())
            // Runs after the default text and outline are set, so the caller's block can override
            // them.
            textViewBlock(textView)

            // Example: if dpToPx(30f) returns 90 on a 1080-pixel-wide screen, the container gets a
            // width of 990 pixels.
            parent.layoutParams.width =
                ScreenMetrics.getScreenWidth(context) - ScreenMetrics.dpToPx(30f)

            val toast = Toast(context).apply {
                this.view = view

                if (centerGravity) {
                    setGravity(Gravity.CENTER, 0, 0)
                }

                duration =
                    if (longDuration) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
            }

            toast.show()
        }
    }
}
