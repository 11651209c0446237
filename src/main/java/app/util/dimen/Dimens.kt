package app.util.dimen

/** Kotlin call form of ScreenMetrics.dpToPx: `15f.dp2px()`. */
fun Float.dp2px(): Int = ScreenMetrics.dpToPx(this)
