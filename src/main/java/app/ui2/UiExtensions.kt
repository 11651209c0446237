package app.ui2

import android.content.Context
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

// Kotlin call forms of ToastKt / WindowUtilsKt (the Java files hold the bodies): the callers use them as
// extensions with default arguments, the way app/ui/view/ViewExtensions.kt does for ViewExtKt.

/** The toast text block that leaves the TextView as it is. */
object ShortTextViewBlock : (TextView) -> Unit {
    override fun invoke(textView: TextView) {}
}

fun Context.showToast(@StringRes resId: Int, isLong: Boolean = false, isCenter: Boolean = true, textViewBlock: (TextView) -> Unit = ShortTextViewBlock) =
    ToastKt.showToast(this, resId, isLong, isCenter, textViewBlock)

fun Context.showToast(text: String, isLong: Boolean = false, isCenter: Boolean = true, textViewBlock: (TextView) -> Unit = ShortTextViewBlock) =
    ToastKt.showToast(this, text, isLong, isCenter, textViewBlock)

// mask bits as in ToastKt.showToastWithDefaults: 2 = isLong left out, 4 = centered, 8 = no-op block
fun Context.showToastWithDefaults(text: String) = ToastKt.showToastWithDefaults(this, text, false, 14)

fun Context.showToastWithDefaults(text: String, isLong: Boolean) = ToastKt.showToastWithDefaults(this, text, isLong, 12)

fun Fragment.showFragmentToast(@StringRes resId: Int, isCenter: Boolean = true) =
    ToastKt.showFragmentToast(this, resId, isCenter, 8)

fun Fragment.showFragmentToast(text: String?, isCenter: Boolean = true) =
    ToastKt.showFragmentToast(this, text, isCenter, 8)

fun ComponentActivity.applyEdgeToEdge() = WindowUtilsKt.applyEdgeToEdge(this)

fun ComponentActivity.setLightStatusBar(lightIcons: Boolean) = WindowUtilsKt.setLightStatusBar(this, lightIcons)
