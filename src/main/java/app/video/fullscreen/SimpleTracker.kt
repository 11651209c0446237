package app.video.fullscreen

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * Builds the full-screen action column's count labels (likes, comments, shares, report, download):
 * each call gives a new text view in the overlay's context, which the label providers then style.
 */
class SimpleTracker(val context: Context) : () -> View {
    override fun invoke(): View = AppCompatTextView(context).apply { setTextColor(Color.WHITE) }
}
