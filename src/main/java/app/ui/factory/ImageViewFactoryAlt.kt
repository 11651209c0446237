/*
 * Builds an ImageView from the Context captured in the constructor each time the object is called
 * like a function, since it implements () -> ImageView and can be handed to any code that expects
 * a parameterless ImageView supplier. Its one method runs a when over class literals and delegates
 * to the Context extension whose name matches the view type; nothing else is stored, so repeated
 * calls repeat the same dispatch.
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
 * Creates an [ImageView] for [context] by matching the requested view class.
 */
class ImageViewFactoryAlt(private val context: Context) : () -> ImageView {
    /**
     * Invoked with call syntax, factory(), as well as factory.invoke().
     */
    override fun invoke(): ImageView {
        // Branches are tried top to bottom and stop at the first whose KClass equals the subject;
        // equality is exact, so a supertype such as View::class does not count, and the match for
        // ImageView::class comes at the fourth branch.
        return when (ImageView::class) {
            View::class -> {
                context.toView() as ImageView
            }
            TextView::class -> {
                context.toTextView() as ImageView
            }
            EditText::class -> {
                context.toEditText() as ImageView
            }
            // The matched branch needs no cast, as the result of toImageView already fits the
            // declared return type.
            ImageView::class -> {
                context.toImageView()
            }
            Barrier::class -> {
                context.toBarrier() as ImageView
            }
            SeekBar::class -> {
                context.toSeekBar() as ImageView
            }
            DynamicNumber::class -> {
                context.toDynamicNumber() as ImageView
            }
            ProgressBar::class -> {
                context.toProgressBar() as ImageView
            }
            RecyclerView::class -> {
                context.toRecyclerView() as ImageView
            }
            FrameLayout::class -> {
                context.toFrameLayout() as ImageView
            }
            LinearLayout::class -> {
                context.toLinearLayout() as ImageView
            }
            ConstraintLayout::class -> {
                context.toConstraintLayout() as ImageView
            }
            StatusBarPlaceHolder::class -> {
                context.toStatusBarPlaceHolder() as ImageView
            }
            CollapsibleTextView::class -> {
                context.toCollapsibleTextView() as ImageView
            }
            VideoSeekBar::class -> {
                context.toVideoSeekBar() as ImageView
            }
            // No cast here either: LottieAnimationView extends ImageView, so its extension result
            // is assignable to the return type.
            LottieAnimationView::class -> {
                context.toLottieAnimationView()
            }
            else -> {
                // Reached only when no branch literal equals the subject; the message interpolates
                // the KClass string.
                throw IllegalArgumentException("${ImageView::class} not implement")
            }
        }
    }

}
