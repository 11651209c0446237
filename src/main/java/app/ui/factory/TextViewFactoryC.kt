/*
 * Delivers a TextView constructed from the captured Context each time the instance is called,
 * since it implements () -> TextView and can be supplied wherever a parameterless TextView factory
 * is expected. A when expression over class literals picks which Context extension to run, and the
 * Context is the only stored value, so any number of calls in any order behave alike.
 */
package app.ui.factory

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.albevo.music.foundation.widget.StatusBarPlaceHolder
import com.albevo.music.foundation.widget.dynamicnumber.DynamicNumber
import ui.collapse.CollapsibleTextView
import app.seekbar.VideoSeekBar

/**
 * Creates a [TextView] for [context] by matching the requested view class.
 */
class TextViewFactoryC(private val context: Context) : () -> TextView {
    /**
     * Invoked directly as factory(); the function-type supertype makes TextView the return type.
     */
    override fun invoke(): TextView {
        // Matching uses exact KClass equality, so the supertype View::class in the first branch
        // does not equal TextView::class, and the second branch is chosen; when stops there and
        // later branches are skipped.
        return when (TextView::class) {
            View::class -> {
                context.toView() as TextView
            }
            // Returned uncast because the extension's result is already assignable to TextView.
            TextView::class -> {
                context.toTextView()
            }
            EditText::class -> {
                context.toEditText()
            }
            ImageView::class -> {
                context.toImageView() as TextView
            }
            Barrier::class -> {
                context.toBarrier() as TextView
            }
            SeekBar::class -> {
                context.toSeekBar() as TextView
            }
            DynamicNumber::class -> {
                context.toDynamicNumber() as TextView
            }
            ProgressBar::class -> {
                context.toProgressBar() as TextView
            }
            RecyclerView::class -> {
                context.toRecyclerView() as TextView
            }
            FrameLayout::class -> {
                context.toFrameLayout() as TextView
            }
            LinearLayout::class -> {
                context.toLinearLayout() as TextView
            }
            ConstraintLayout::class -> {
                context.toConstraintLayout() as TextView
            }
            StatusBarPlaceHolder::class -> {
                context.toStatusBarPlaceHolder() as TextView
            }
            // No cast, which means toCollapsibleTextView must declare a type assignable to
            // TextView.
            CollapsibleTextView::class -> {
                context.toCollapsibleTextView()
            }
            VideoSeekBar::class -> {
                context.toVideoSeekBar() as TextView
            }
            LottieAnimationView::class -> {
                context.toLottieAnimationView() as TextView
            }
            else -> {
                // Thrown when no listed literal equals the subject, with the class named in the
                // message.
                throw IllegalArgumentException("${TextView::class} not implement")
            }
        }
    }

}
