package com.albevo.music.modules.login

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The behaviour of the login sheet: Material's BottomSheetBehavior, driven the way LoginActivity
 * drives it: [hideable] as a property and one [bottomSheetCallback] that is told the new state
 * first and the sheet second. Setting a new callback replaces the previous one.
 */
class ViewPagerBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    abstract class BottomSheetCallback {
        abstract fun onStateChanged(newState: Int, bottomSheet: View)

        abstract fun onSlide(bottomSheet: View, slideOffset: Float)
    }

    // Java's setHideable(boolean) already has this setter's JVM name
    @set:JvmName("setHideableProperty")
    var hideable: Boolean
        get() = isHideable
        set(value) {
            isHideable = value
        }

    private var registered: BottomSheetBehavior.BottomSheetCallback? = null

    var bottomSheetCallback: BottomSheetCallback? = null
        set(value) {
            field = value
            registered?.let { removeBottomSheetCallback(it) }
            registered = value?.let { callback ->
                object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        callback.onStateChanged(newState, bottomSheet)
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        callback.onSlide(bottomSheet, slideOffset)
                    }
                }.also { addBottomSheetCallback(it) }
            }
        }
}
