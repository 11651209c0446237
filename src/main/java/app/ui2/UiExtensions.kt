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

fun Context.showToast(str: String, isLong: Boolean = false, isCenter: Boolean = true, textViewBlock: (TextView) -> Unit = ShortTextViewBlock) =
    ToastKt.showToast(this, str, isLong, isCenter, textViewBlock)

// mask bits as in ToastKt.showToastWithDefaults: 2 = isLong left out, 4 = centered, 8 = no-op block
fun Context.showToastWithDefaults(str: String) = ToastKt.showToastWithDefaults(this, str, false, 14)

fun Context.showToastWithDefaults(str: String, isLong: Boolean) = ToastKt.showToastWithDefaults(this, str, isLong, 12)

fun Fragment.showFragmentToast(@StringRes resId: Int, isCenter: Boolean = true) =
    ToastKt.showFragmentToast(this, resId, isCenter, 8)

fun Fragment.showFragmentToast(str: String?, isCenter: Boolean = true) =
    ToastKt.showFragmentToast(this, str, isCenter, 8)

fun ComponentActivity.applyEdgeToEdge() = WindowUtilsKt.applyEdgeToEdge(this)

fun ComponentActivity.setLightStatusBar(lightIcons: Boolean) = WindowUtilsKt.setLightStatusBar(this, lightIcons)
