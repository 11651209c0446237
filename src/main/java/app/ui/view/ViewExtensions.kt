@file:JvmName("ViewExtensions")

package app.ui.view

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.StringRes

/*
 * The Kotlin callers' form of the view helpers: each extension hands its receiver to the Java
 * statics of ViewExtKt, TextViewExtKt and ImageViewExtKt, which do the work. Defaults are those the
 * Java statics' masks stand for.
 */

/** Gives the view a generated id and returns it, so `Foo(ctx).generateViewId()` can initialise a property. */
fun <T : View> T.generateViewId(): T = apply { ViewExtKt.generateViewId(this) }

fun View.setVisibilityState(visible: Boolean, keepSpace: Boolean = false) =
    ViewExtKt.setVisibilityState(this, visible, keepSpace)

fun View.setBackgroundColorRes(@ColorRes colorRes: Int) = ViewExtKt.setBackgroundColorRes(colorRes, this)

fun View.setRoundedOutline(radius: Float) = ViewExtKt.setRoundedOutline(this, radius)

fun TextView.setTextColorRes(@ColorRes colorRes: Int) = TextViewExtKt.setTextColorRes(this, colorRes)

fun TextView.setHintColorRes(@ColorRes colorRes: Int) = TextViewExtKt.setHintColorRes(this, colorRes)

fun TextView.setTextSizeSp(size: Float) = TextViewExtKt.setTextSizeSp(this, size)

fun TextView.setTextSizeDip(size: Float) = TextViewExtKt.setTextSizeDip(this, size)

fun TextView.setTextRes(@StringRes stringRes: Int) = TextViewExtKt.setTextRes(this, stringRes)

fun TextView.setFontRes(@FontRes fontRes: Int) = TextViewExtKt.setFontRes(this, fontRes)

fun TextView.applyRegularFont() = TextViewExtKt.applyRegularFont(this)

fun TextView.applyRegularFillFont() = TextViewExtKt.applyRegularFillFont(this)

fun TextView.applyRegularStrokeFont() = TextViewExtKt.applyRegularStrokeFont(this)

fun TextView.applyBoldFont() = TextViewExtKt.applyBoldFont(this)

fun TextView.applyBoldStrokeFont() = TextViewExtKt.applyBoldStrokeFont(this)

fun TextView.setCompoundDrawablesExt(
    left: Drawable? = null,
    top: Drawable? = null,
    right: Drawable? = null,
    drawablePadding: Int = 0,
) = TextViewExtKt.setCompoundDrawablesExt(this, left, top, right, drawablePadding, 0)

fun EditText.setCursorDrawableColorCompat() = TextViewExtKt.setCursorDrawableColorCompat(this)

fun EditText.addTextChangedListenerExt(init: EditTextWatcher.() -> Unit) =
    TextViewExtKt.addTextChangedListenerExt(this, init)

fun ImageView.setBackgroundResourceExt(@DrawableRes resId: Int) = ImageViewExtKt.setBackgroundResourceExt(this, resId)
