package app.ui2

import android.view.Window
import androidx.activity.ComponentActivity

// Call forms of the window helpers of WindowUtilsKt, with the target as the first argument.

fun applyEdgeToEdge(window: Window) = WindowUtilsKt.applyEdgeToEdge(window)

fun applyEdgeToEdge(activity: ComponentActivity) = WindowUtilsKt.applyEdgeToEdge(activity)

fun setLightStatusBar(activity: ComponentActivity, lightIcons: Boolean) =
    WindowUtilsKt.setLightStatusBar(activity, lightIcons)
