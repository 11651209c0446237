package com.albevo.music.foundation.tools

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object Keyboards {
    /** Focuses the view and asks the input method to show the soft keyboard for it. */
    fun showSoftInput(view: View) {
        view.requestFocus()
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
