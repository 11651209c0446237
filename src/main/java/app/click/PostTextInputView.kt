/*
 * Builds a post-text input: a ConstraintLayout holding an EditText above a length counter pinned
 * to its bottom-end corner. Both children are created lazily, but init forces them, styles them,
 * adds the length and newline filters, hooks text changes and adds both views. The EditText's
 * bottom is tied to the counter's top, so the counter and its id must exist before the EditText's
 * layout params are built.
 */
package app.click

import android.os.Build
import android.text.InputFilter
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import android.view.View
import app.login.signup.NewlineFilter
import app.ui.view.addTextChangedListenerExt
import app.ui.view.setCursorDrawableColorCompat
import app.ui.view.setFontRes
import app.ui.view.setHintColorRes
import app.ui.view.setTextColorRes
import app.ui.view.setTextSizeSp
import com.albevo.music.guidelines.`R$color`
import com.albevo.music.guidelines.`R$font`
import com.albevo.music.modules.publish.post.VideoPost2Activity

class PostTextInputView(
    context: VideoPost2Activity,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    companion object {
        const val DEFAULT_MODE = 0
    }

    private val editTextLazy = lazy {
        EditText(context)
    }
    /**
     * Exposed as a Lazy so callers can reach the counter; its id is generated on first access,
     * which happens in init before the EditText is constrained to it.
     */
    @JvmField
    val counterViewLazy = lazy {
        TextView(context).apply { id = View.generateViewId() }
    }

    fun getEditText(): EditText {
        return editTextLazy.value
    }

    /**
     * Read only once in init, for the length filter and the first counter text; assigning it after
     * construction does not rebuild either within this class.
     */
    @JvmField
    var maxLength = 200

    @JvmField
    var listener: TopicEmptyListener? = null

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        // input
        getEditText().setLayoutParams(
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_CONSTRAINT
            ).apply {
                startToStart = LayoutParams.PARENT_ID
                endToEnd = LayoutParams.PARENT_ID
                topToTop = LayoutParams.PARENT_ID
                // Reading the counter here creates it and its id early; with MATCH_CONSTRAINT
                // height the input stretches from the parent's top down to the counter's top.
                bottomToTop = counterViewLazy.value.id
            }
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getEditText().apply {
                // Keeps autofill suggestions off the post text (API 26 outline of the original).
                importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
            }
        }
        getEditText().setPadding(0, 0, 0, 0)
        getEditText().setHint(context.getString(com.albevo.music.modules.publish.`R$string`.music_publish_post_edit_hint_default))
        getEditText().setTextSizeSp(14f)
        getEditText().setTextColorRes(`R$color`.music_guidelines_black)
        getEditText().setHintColorRes(`R$color`.music_guidelines_FFA6A6A6)
        getEditText().setGravity(Gravity.TOP)
        getEditText().setCursorDrawableColorCompat()
        getEditText().setBackground(null)
        // Input is capped at maxLength, which is 200 at this point, and also passes through
        // NewlineFilter(1).
        getEditText().filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(maxLength), NewlineFilter(1)
        )
        // Each text change builds a new TextChangedListenerFactory bound to this view and invokes
        // it with the lambda's receiver.
        getEditText().addTextChangedListenerExt { TextChangedListenerFactory(this@PostTextInputView).invoke(this) }
        getEditText().setFontRes(`R$font`.product_sans_regular2)
        val editText = getEditText()
        addView(editText)

        // counter
        counterViewLazy.value.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            endToEnd = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
        }
        // The EditText is still empty here, so with the default maxLength the counter starts as
        // 0/200.
        counterViewLazy.value.text = "${getEditText().text.toString().length}/$maxLength"
        counterViewLazy.value.setTextColorRes(`R$color`.music_guidelines_FFA6A6A6)
        counterViewLazy.value.setTextSizeSp(14f)
        counterViewLazy.value.setFontRes(`R$font`.product_sans_regular2)

        val counterView = counterViewLazy.value
        addView(counterView)
    }
}
