/*
 * Builds a widget from the held Context when invoked as a () -> Any. The when subject is the
 * constant ImageView::class, so the ImageView arm is taken on each call and its result is
 * returned. The other class-to-builder arms stay unreached unless that subject is edited.
 */
package app.ui.factory

import android.content.Context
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
import json.JsonBuilder
import app.seekbar.VideoSeekBar
import views.Strings
import ui.collapse.CollapsibleTextView
import com.airbnb.lottie.LottieAnimationView
import com.albevo.music.foundation.widget.StatusBarPlaceHolder
import com.albevo.music.foundation.widget.dynamicnumber.DynamicNumber

class ImageViewFactory(private val context: Context) : () -> Any {

    /**
     * Arms are tested top to bottom by KClass equality; if no arm matched, the else arm would
     * throw IllegalArgumentException built from the class and the text " not implement".
     */
    override fun invoke(): Any {
        return when (ImageView::class) {
            android.view.View::class -> Strings.createView(context)

            TextView::class -> android.support.v4.media.session.b_2.e(context)

            EditText::class -> androidx.constraintlayout.core.a_2.c(context)

            // This is the matched arm, and the value it builds leaves invoke typed only as Any, so
            // code that needs an ImageView has to cast it.
            ImageView::class -> android.support.v4.media.a_2.b(context)

            Barrier::class -> androidx.constraintlayout.core.a_2.d(context)

            SeekBar::class -> android.support.v4.media.session.h_2.a(context)

            DynamicNumber::class -> android.support.v4.media.d_2.d(context, null, 6)

            ProgressBar::class -> android.support.v4.media.d_2.b(context)

            RecyclerView::class -> android.support.v4.media.a_2.c(context)

            // The FrameLayout and ConstraintLayout arms go through JsonBuilder, while the View and
            // Lottie arms go through Strings.
            FrameLayout::class -> JsonBuilder.createFrameLayout(context)

            LinearLayout::class -> androidx.appcompat.widget.l_2.b(context)

            ConstraintLayout::class -> JsonBuilder.createConstraintLayout(context)

            StatusBarPlaceHolder::class -> androidx.appcompat.widget.l_2.d(context, null, 6)

            CollapsibleTextView::class -> android.support.v4.media.session.h_2.b(context, null)

            VideoSeekBar::class -> android.support.v4.media.session.b_2.f(context, null)

            LottieAnimationView::class -> Strings.createLottieView(context)

            else -> throw IllegalArgumentException(
                android.support.v4.media.session.h_2.h(ImageView::class, " not implement")
            )
        }
    }
}
