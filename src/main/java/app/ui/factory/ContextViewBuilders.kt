/*
 * Each function is a Context extension with no arguments, so a factory writes context.toTextView()
 * and gets the view typed as the class in its name. The body is a single call that passes the
 * receiver on and returns the result unchanged. From Java the functions are statics of
 * ContextViewBuildersKt that take the Context first.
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
import app.seekbar.VideoSeekBar
import com.airbnb.lottie.LottieAnimationView
import com.albevo.music.foundation.widget.StatusBarPlaceHolder
import com.albevo.music.foundation.widget.dynamicnumber.DynamicNumber
import json.JsonBuilder
import ui.collapse.CollapsibleTextView
import views.Strings

// Context forms of the view DSL builders (a new view with a generated id), as the factories in
// this package call them.

fun Context.toView(): View = Strings.createView(this)

fun Context.toTextView(): TextView = android.support.v4.media.session.b_2.e(this)

fun Context.toEditText(): EditText = androidx.constraintlayout.core.a_2.c(this)

fun Context.toImageView(): ImageView = android.support.v4.media.a_2.b(this)

fun Context.toBarrier(): Barrier = androidx.constraintlayout.core.a_2.d(this)

fun Context.toSeekBar(): SeekBar = android.support.v4.media.session.h_2.a(this)

/**
 * Two more arguments, null and 6, are passed as they stand. toStatusBarPlaceHolder passes the same
 * pair, while toCollapsibleTextView and toVideoSeekBar pass null alone.
 */
fun Context.toDynamicNumber(): DynamicNumber = android.support.v4.media.d_2.d(this, null, 6)

fun Context.toProgressBar(): ProgressBar = android.support.v4.media.d_2.b(this)

fun Context.toRecyclerView(): RecyclerView = android.support.v4.media.a_2.c(this)

/**
 * FrameLayout and ConstraintLayout both come from JsonBuilder, and View and LottieAnimationView
 * both come from Strings; every other view goes through a different builder.
 */
fun Context.toFrameLayout(): FrameLayout = JsonBuilder.createFrameLayout(this)

fun Context.toLinearLayout(): LinearLayout = androidx.appcompat.widget.l_2.b(this)

fun Context.toConstraintLayout(): ConstraintLayout = JsonBuilder.createConstraintLayout(this)

fun Context.toStatusBarPlaceHolder(): StatusBarPlaceHolder = androidx.appcompat.widget.l_2.d(this, null, 6)

fun Context.toCollapsibleTextView(): CollapsibleTextView = android.support.v4.media.session.h_2.b(this, null)

fun Context.toVideoSeekBar(): VideoSeekBar = android.support.v4.media.session.b_2.f(this, null)

fun Context.toLottieAnimationView(): LottieAnimationView = Strings.createLottieView(this)
