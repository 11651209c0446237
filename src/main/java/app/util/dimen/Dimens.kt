package app.util.dimen

/** Kotlin call form of ScreenMetrics.dpToPx: `15f.dp2px()`. */
fun Float.dp2px(): Int = ScreenMetrics.dpToPx(this)

/** Property form of ScreenMetrics.dpToPx: `14f.dp`. */
val Float.dp: Int get() = ScreenMetrics.dpToPx(this)

/** Extension form of ScreenMetrics.dpToPx: `20f.dpToPx()`. */
fun Float.dpToPx(): Int = ScreenMetrics.dpToPx(this)

/** Height of the screen in pixels. */
val android.content.Context.screenHeight: Int get() = ScreenMetrics.getScreenHeight(this)

/** Width of the screen in pixels. */
val android.content.Context.screenWidth: Int
    @JvmName("screenWidthOf") get() = ScreenMetrics.getScreenWidth(this)

/** Extension form of ScreenMetrics.getScreenWidth: `context.getScreenWidth()`. */
fun android.content.Context.getScreenWidth(): Int = ScreenMetrics.getScreenWidth(this)
