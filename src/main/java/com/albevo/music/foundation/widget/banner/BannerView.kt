/*
 * Shows a swipeable, seemingly endless image banner with a page indicator pinned to its bottom
 * centre. The layout stacks a ViewPager2 that fills the view and an IndicatorView drawn above it.
 * setImages hands the items to the inner adapter, which reports Int.MAX_VALUE pages and maps each
 * position back to an item by modulo. setImages then starts an auto-scroll coroutine on a
 * main-thread scope. Detaching cancels that coroutine, and attaching restarts it only if it had
 * been cancelled, so nothing scrolls until setImages has run once.
 */
package com.albevo.music.foundation.widget.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.banner.BannerAutoScroll
import app.banner.BannerClickHandler
import app.banner.BannerItem
import app.banner.IndicatorView
import app.ui.view.generateViewId
import app.ui.view.setBackgroundColorRes
import app.ui.view.setRoundedOutline
import app.util.dimen.ScreenMetrics
import coil.imageLoader
import coil.request.ImageRequest
import com.albevo.music.guidelines.`R$color`
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class BannerView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    companion object {
        val RADIUS = ScreenMetrics.dpToPx(4f).toFloat()
    }

    /**
     * SupervisorJob keeps one failed child from cancelling the scope, so later launches in
     * setImages and onAttachedToWindow still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var scrollJob: Job? = null
    val pager by lazy { ViewPager2(context).also { it.generateViewId() } }
    private val indicator by lazy { IndicatorView(context).also { it.generateViewId() } }
    var pageListener: (BannerItem) -> Unit = {}
    internal val adapter = BannerAdapter(context)

    init {
        pager.apply {
            // A size of 0 with all four parent constraints makes the pager stretch to fill the
            // banner.
            layoutParams = LayoutParams(0, 0).apply {
                topToTop = LayoutParams.PARENT_ID
                startToStart = LayoutParams.PARENT_ID
                endToEnd = LayoutParams.PARENT_ID
                bottomToBottom = LayoutParams.PARENT_ID
            }

            isNestedScrollingEnabled = false
        }.also {
            it.adapter = adapter
            addView(it)
        }

        // The indicator is added after the pager, so it draws on top of the images.
        indicator.apply {
            layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                startToStart = LayoutParams.PARENT_ID
                endToEnd = LayoutParams.PARENT_ID
                bottomToBottom = LayoutParams.PARENT_ID
                bottomMargin = ScreenMetrics.dpToPx(5f)
            }
        }.also {
            addView(it)
        }
    }

    fun setImages(targets: List<BannerItem>) {
        indicator.count = targets.size

        pager.run {
            // Unregistering first keeps repeated setImages calls from registering the same
            // callback twice.
            unregisterOnPageChangeCallback(indicator.pageListener)
            registerOnPageChangeCallback(indicator.pageListener)
        }

        // toList gives the adapter its own list, so later changes to the caller's list do not
        // affect it.
        adapter.items = targets.toList()
        adapter.notifyDataSetChanged()

        // For 4 items the start is 1073741823 / 4 * 4 = 1073741820, and 1073741820 % 4 = 0, so the
        // first item shows first.
        if (targets.size > 1) {
            // Start near the middle of the endless range so the pager can scroll both ways
            pager.setCurrentItem(
                Int.MAX_VALUE / 2 / targets.size * targets.size,
                false
            )
        }

        // Cancelling the previous job keeps a single auto-scroll loop running per banner.
        scrollJob?.cancel()
        scrollJob = scope.launch { BannerAutoScroll(this@BannerView).run() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // A null job means setImages was never called, and a job that finished normally is not
        // cancelled, so neither case restarts scrolling.
        if (scrollJob?.isCancelled == true) {
            scrollJob = scope.launch { BannerAutoScroll(this@BannerView).run() }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        scrollJob?.cancel()
    }

    class BannerViewHolder(context: Context): RecyclerView.ViewHolder(createView(context)) {
        companion object {
            private fun createView(context: Context): View =
                ImageView(context).apply {
                    setBackgroundColorRes(`R$color`.music_guidelines_1A000000)

                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

                    // RADIUS is 4dp converted to pixels, so every page gets the same rounded
                    // corners.
                    setRoundedOutline(radius = RADIUS)

                    scaleType = ImageView.ScaleType.CENTER_CROP
                }
        }
    }

    inner class BannerAdapter(private val context: Context): RecyclerView.Adapter<BannerViewHolder>() {
        @JvmField
        var items: List<BannerItem> = emptyList()

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BannerViewHolder =
            BannerViewHolder(context)

        override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
            val imageView = holder.itemView as ImageView
            // With 4 items, pager position 1073741825 binds item 1; an empty list reports 0 pages,
            // so this division never runs.
            val item = position % items.size
            val url = items[item].imageUrl

            imageView.context.imageLoader.enqueue(
                ImageRequest.Builder(imageView.context).data(url).target(imageView).build()
            )

            // A fresh listener is set on every bind and gets the item index, not the pager
            // position.
            imageView.setOnClickListener(BannerClickHandler(imageView, this@BannerView, this, item))
        }

        /**
         * Zero or one item uses the real count, so a single image neither loops nor scrolls past
         * itself.
         */
        override fun getItemCount(): Int =
            if (items.size <= 1) items.size else Int.MAX_VALUE
    }
}
