/*
 * Shows one user's detail list, picked by the "uid" extra, as an MVI screen. onCreate sets up the
 * title link, the list, the scroll-driven title fade and the first intent. The view model answers
 * through onState with list pages and through onEffect with loading and failure events.
 * Pull-to-refresh and the adapter's load-more callback each dispatch their own intent. A failure
 * is shown as a toast when it came from a refresh, or as an error footer when it came from paging.
 */
package com.albevo.music.modules.rose.impl.ui.details

import android.os.Bundle
import android.text.Spanned
import android.text.style.ImageSpan
import androidx.activity.viewModels
import androidx.core.text.buildSpannedString
import androidx.recyclerview.widget.RecyclerView
import app.cleaner.compare.RoseListAdapter
import drawable.DrawableFactory
import com.albevo.music.foundation.http.BusinessException
import app.ui2.ShortTextViewBlock
import app.ui2.WindowUtilsKt.applyEdgeToEdge
import app.ui2.ToastKt.showToast
import app.ui2.showToastWithDefaults
import app.util.dimen.ScreenMetrics
import com.albevo.music.foundation.web.WebActivity
import com.albevo.music.modules.rose.impl.`R$drawable`
import com.sydavo.ui.app.mvi.MVIActivity
import details.DetailsViewModel
import details.Dismissed
import details.Idle
import details.Initial
import details.Placeholder
import details.RetrieveFail
import details.State
import dialog.MviViewModel as AbsViewModel
import dialog.MviEffect
import dialog.MviState
import loadmore.LoadMoreState
import rose.RoseDetailsBinding as MusicRoseDetailsActivityBinding

class DetailsActivity: MVIActivity() {
    /**
     * Inflating also sets the content view, so the first access, in onCreate, is what attaches the
     * layout.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { MusicRoseDetailsActivityBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    private val viewModel: DetailsViewModel by viewModels()
    /**
     * The footer starts hidden; a paging failure later pushes an error state into it.
     */
    private val adapter by lazy { RoseListAdapter(this).apply {
        footerHidden = true
    } }

    override fun getModels(): List<AbsViewModel<*, *, *>> {
        return listOf(viewModel)
    }

    override fun onEffect(newMVIEffect: MviEffect) {
        when (newMVIEffect) {
            // A fresh load resets the fade offset, jumps back to the top and stops the
            // pull-to-refresh spinner; the scroll is posted so it runs later on the main thread
            // rather than inside this callback.
            Placeholder.loading -> {
                scrollOffset = defaultPosition
                binding.recyclerView.post { binding.recyclerView.scrollToPosition(0) }
                binding.refreshLayout.finishRefresh()
            }
            is RetrieveFail -> {
                // A refresh failure becomes a toast: a business error shows its own message, and
                // anything else shows the generic network error text.
                if (newMVIEffect.isRefresh) {
                    when (val throwable = newMVIEffect.throwable) {
                        is BusinessException -> {
                            showToastWithDefaults(throwable.errorMessage)
                        }
                        else -> {
                            showToast(
                                this,
                                com.albevo.music.foundation.http.R.string.music_http_network_error,
                                false,
                                true,
                                ShortTextViewBlock
                            )
                        }
                    }
                } else {
                    // A paging failure instead switches the footer to the error state and redraws
                    // only the last adapter position.
                    adapter.state = LoadMoreState.Error.INSTANCE
                    adapter.footer?.setState(adapter.state)
                    adapter.notifyItemChanged(adapter.itemCount - 1)
                }
            }
        }
    }

    override fun onState(newMVIState: MviState) {
        when (newMVIState) {
            is State -> {
                // The second argument is the negation of hasMore, so a page with hasMore false
                // passes true.
                adapter.submitItems(newMVIState.list, !newMVIState.hasMore)
            }
        }
    }

    /**
     * Distance the first row has scrolled above the list top; it drives the title background
     * alpha.
     */
    private var scrollOffset = defaultPosition
    companion object {
        const val defaultPosition = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge(this)
        // The right-hand title text is one placeholder character covered by an ImageSpan, so only
        // the tinted help icon is drawn; tapping it opens a web page.
        binding.titleLayout.setRightText(buildSpannedString {
            val drawable = DrawableFactory.getDrawable(`R$drawable`.music_rose_help)
            DrawableFactory.setBounds(drawable, null, null)
            drawable.setTint(getColor(com.albevo.music.guidelines.`R$color`.music_guidelines_FF666666))
            val imageSpan = ImageSpan(drawable)
            val start = length
            append("_")
            setSpan(imageSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }) { WebActivity.Launcher.start(this, "https://landing.example/roses-rules.html") }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The offset is 0 minus the first row's top, so a top of -30 px gives 30. Once
                // that row is no longer attached, the fallback gives 300 dp in pixels, which
                // always clamps the alpha to 1.
                scrollOffset = defaultPosition - (recyclerView
                    .findViewHolderForAdapterPosition(0)?.itemView?.top
                    ?: ScreenMetrics.dpToPx(-300f))
                // Alpha is offset divided by 60 dp and is capped at 1, so 30 dp of scroll gives
                // 0.5.
                binding.titleBackground.alpha = (scrollOffset.toFloat() / ScreenMetrics.dpToPx(60f)).let {
                    if (it > 1f) {
                        1f
                    } else {
                        it
                    }
                }
            }
        })
        binding.refreshLayout.setOnRefreshListener { viewModel.dispatchIntent(Dismissed.success) }
        // A missing "uid" extra is passed on as an empty string.
        viewModel.dispatchIntent(Initial(intent.getStringExtra("uid").orEmpty()))
        adapter.onLoadMore = {
            viewModel.dispatchIntent(Idle.refreshing)
        }
    }
}
