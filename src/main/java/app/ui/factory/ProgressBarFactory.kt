package app.ui.factory

import android.content.Context
import android.widget.ProgressBar
import app.ui.view.generateViewId

class ProgressBarFactory(private val context: Context) : () -> Any {
    override fun invoke(): Any {
        // Horizontal style gives a bar rather than the default circular spinner.
        return ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
            generateViewId()
        }
    }
}
