package report2

import android.view.View
import app.flow.ViewFlowsKt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Clicks of this view, throttled like every app.flow click flow (ViewFlowsKt.clicks), each emitted
 * as the view itself: the report flows (ErrorClickFlow, ViewIntentFlow) collect Flow<View>.
 */
internal fun View.clicks(): Flow<View> = ViewFlowsKt.clicks(this).map { this@clicks }
