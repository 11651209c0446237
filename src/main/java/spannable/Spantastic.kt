package spannable

import android.content.Context
import android.text.SpannableStringBuilder
import androidx.annotation.StringRes
import s3.AppUtils
import spans.SpannableBuilder
import spans.TextBlockNoOp2
import spans.TextBuilder

/*
 * Kotlin call forms of the span builder: spantastic { ... } builds a SpannableStringBuilder from
 * the pieces added in the block (s3.AppUtils.buildSpannable does the work), and a piece added
 * without a style block is plain text.
 */

fun spantastic(block: SpannableBuilder.() -> Unit): SpannableStringBuilder = AppUtils.buildSpannable(block)

fun SpannableBuilder.addTextResource(context: Context, @StringRes textResId: Int): TextBuilder =
    addTextResource(context, textResId, TextBlockNoOp2.INSTANCE)
