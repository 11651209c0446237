package app.ui.view

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment

/**
 * A view of type T built on first use from the fragment's context, with a generated id, like the
 * view DSL builders. The fragment must be attached by then.
 */
inline fun <reified T : View> Fragment.lazyView(): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
    T::class.java.getConstructor(Context::class.java).newInstance(requireContext())
        .also { ViewExtKt.generateViewId(it) }
}

/** The same for a view holder: the view is built from the item view's context. */
inline fun <reified T : View> androidx.recyclerview.widget.RecyclerView.ViewHolder.lazyView(): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) {
        T::class.java.getConstructor(Context::class.java).newInstance(itemView.context)
            .also { ViewExtKt.generateViewId(it) }
    }

/** Runs action on a click, ignoring further clicks within the next second. */
fun View.onSingleClick(action: () -> Unit) {
    setOnClickListener(object : ThrottledClickListener(1000) {
        override fun onClickThrottled(view: View) {
            action()
        }
    })
}

/** Call form of View.setBackgroundColorRes with the colour first, as ViewExtKt takes it. */
fun setBackgroundColorRes(colorRes: Int, view: View) = ViewExtKt.setBackgroundColorRes(colorRes, view)

/** Call form of View.setVisibilityState with the view as the first argument. */
fun setVisibilityState(view: View, visible: Boolean, keepSpace: Boolean) =
    ViewExtKt.setVisibilityState(view, visible, keepSpace)

/** Call form of TextView.setTextSizeSp with the view as the first argument. */
fun setTextSizeSp(textView: android.widget.TextView, size: Float) = TextViewExtKt.setTextSizeSp(textView, size)

/** Call form of TextView.applyBoldFont with the view as the argument. */
fun applyBoldFont(textView: android.widget.TextView) = TextViewExtKt.applyBoldFont(textView)

/** TextView.setCompoundDrawablesExt with the default mask spelled out, as TextViewExtKt takes it. */
fun android.widget.TextView.setCompoundDrawablesExt(
    left: android.graphics.drawable.Drawable?,
    top: android.graphics.drawable.Drawable?,
    right: android.graphics.drawable.Drawable?,
    drawablePadding: Int,
    mask: Int,
) = TextViewExtKt.setCompoundDrawablesExt(this, left, top, right, drawablePadding, mask)

/** The named form setCompoundDrawablesExt(leftDrawable = ..., rightDrawable = ..., drawablePadding = ...); no top drawable. */
fun android.widget.TextView.setCompoundDrawablesExt(
    leftDrawable: android.graphics.drawable.Drawable? = null,
    rightDrawable: android.graphics.drawable.Drawable? = null,
    drawablePadding: Int,
) = TextViewExtKt.setCompoundDrawablesExt(this, leftDrawable, null, rightDrawable, drawablePadding, 0)
