package com.albevo.music.modules.imagepick.pick

import android.view.View
import android.widget.TextView
import app.ui.view.ThrottledClickListener

// Hands the selected images to the pick fragment, ignoring repeated clicks within 1000 ms
class DebouncedClickListener(
    private val view: TextView,
    private val activity: ImagePickActivity,
) : ThrottledClickListener(1000) {

    override fun onClickThrottled(v: View) {
        // A copy is delivered so later edits to the adapter's list do not change it.
        activity.instance.deliverResult(
            ArrayList(activity.instance.imageAdapter.items)
        )
    }

}
