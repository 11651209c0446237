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

/** A piece styled by one of the Java style blocks, which implement the raw Function1 (a (TextBuilder) -> Unit). */
@Suppress("UNCHECKED_CAST")
fun SpannableBuilder.addTextResource(context: Context, @StringRes textResId: Int, style: Function1<*, *>): TextBuilder =
    addTextResource(context, textResId, style as (TextBuilder) -> Unit)

/** s3.AppUtils.buildSpannable for the Java span setups, which implement the raw Function1 (a (SpannableBuilder) -> Unit). */
@Suppress("UNCHECKED_CAST")
fun buildSpannable(block: Function1<*, *>): SpannableStringBuilder = AppUtils.buildSpannable(block as (SpannableBuilder) -> Unit)
