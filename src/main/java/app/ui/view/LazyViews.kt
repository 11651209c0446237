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
