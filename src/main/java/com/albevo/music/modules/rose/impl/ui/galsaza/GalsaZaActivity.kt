/*
 * Shows the user's own rose list from GalsaZaViewModel and ties the screen to an injected ad
 * manager and task lifecycle. Every lifecycle callback, activity result and focus change is
 * forwarded to that lifecycle object through getAdModel. Success dialogs, error toasts and share
 * results that arrive while the screen is not resumed are parked in the pending fields and
 * replayed by onResume. Each pending slot holds only the latest value, so a newer event overwrites
 * an older one.
 */
package com.albevo.music.modules.rose.impl.ui.galsaza

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.ads9.AdManager
import app.ads9.AdModelHolder
import app.ads9.TaskLifecycle
import com.albevo.music.foundation.http.BusinessException
import app.galsaza.GetRoseSuccessFragment
import app.galsaza.Idle
import app.galsaza.Initial
import app.galsaza.GetRoseError as GalsaZaError
import app.galsaza.GalsaZaState
import app.galsaza.GotRoses as GalsaZaSuccess
import app.galsaza.ShareSuccess
import app.roses.GalsaZaAdapter
import app.ui2.ShortTextViewBlock
import app.ui2.WindowUtilsKt.applyEdgeToEdge
import app.ui2.ToastKt.showToast
import app.ui2.showToastWithDefaults
import app.util.dimen.ScreenMetrics
import com.albevo.music.modules.rose.impl.`R$string`
import dagger.hilt.android.AndroidEntryPoint
import details.Placeholder
import dialog.MviViewModel as AbsViewModel
import dialog.MviEffect
import dialog.MviState
import rose.MyRoseBinding as MusicRoseMyRoseActivityBinding
import java.lang.ref.WeakReference
import javax.inject.Inject

@AndroidEntryPoint
class GalsaZaActivity : Hilt_GalsaZaActivity(), AdModelHolder {
    /**
     * False until the end of onResume, and false again from onPause on. Events check it to decide
     * between acting now and parking.
     */
    private var resumed = false
    /**
     * -1 means nothing is pending, and onResume replays only counts of zero or more.
     */
    private var pendingShareId = -1
    private var pendingSuccessIndex = -1
    /**
     * Last error received while not resumed; it is cleared once shown.
     */
    private var pendingError: Throwable? = null
    /**
     * Handed to the view model's first intent, asked for the unread count on each Idle effect, and
     * re-attached on every resume.
     */
    @Inject
    lateinit var btyw: AdManager
    /**
     * Returned by getAdModel and given every lifecycle callback this activity forwards.
     */
    @Inject
    lateinit var btywLifecycle: TaskLifecycle
    private val binding by lazy(LazyThreadSafetyMode.NONE) { MusicRoseMyRoseActivityBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    val viewModel: GalsaZaViewModel by viewModels()
    private val adapter by lazy {
        GalsaZaAdapter(this, ActivityIntentDispatcher(this))
    }

    override fun onEffect(newMVIEffect: MviEffect) {
        when (newMVIEffect) {
            // The empty placeholder only stops the refresh spinner.
            Placeholder.empty -> {
                binding.refreshLayout.finishRefresh()
            }
            is GalsaZaSuccess -> {
                if (resumed) {
                    GetRoseSuccessFragment.newInstance(newMVIEffect.increase).show(supportFragmentManager, "GetRoseSuccess")
                } else {
                    pendingSuccessIndex = newMVIEffect.increase
                }
            }
            is GalsaZaError -> {
                if (resumed) {
                    showError(newMVIEffect.throwable)
                } else {
                    pendingError = newMVIEffect.throwable
                }
            }
            is Idle -> {
                // Each Idle effect asks for a count. On success the count goes back as
                // ShareSuccess, or is parked while paused. On failure it is logged, and a toast
                // appears only for business errors.
                btyw.observeUnreadCount { result ->
                    result.fold(
                        onSuccess = { count ->
                            if (resumed) {
                                viewModel.dispatchIntent(ShareSuccess(count))
                            } else {
                                pendingShareId = count
                            }
                        },
                        onFailure = {
                            Log.e("GalsaZaActivity", "share failed", it)
                            (it as? BusinessException)?.let { exception -> showToastWithDefaults(exception.errorMessage) }
                        }
                    )
                }
            }
        }
    }

    override fun onState(newMVIState: MviState) {
        when (newMVIState) {
            is GalsaZaState -> {
                adapter.submitList(newMVIState.list)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results reach the lifecycle object after the base class has handled them.
        getAdModel().onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge(this)
        // The lifecycle object gets onCreate before the layout is inflated by the first binding
        // access below.
        getAdModel().onCreate(this)
        binding.titleLayout.setTitle(getString(`R$string`.music_rose_my_roses))
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Sums dy from 0 for the whole life of this listener; it is not reset when the list is
            // replaced or refreshed.
            var scrollOffset = defaultIndex
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollOffset += dy
                // Alpha is the summed offset divided by 60 dp, capped at 1. For example, where 60
                // dp is 180 px, 90 px of scroll gives 0.5.
                binding.titleBackground.alpha = (scrollOffset.toFloat() / ScreenMetrics.dpToPx(60f)).let {
                    if (it > 1f) {
                        1f
                    } else {
                        it
                    }
                }
            }
        })
        binding.refreshLayout.setOnRefreshListener { viewModel.dispatchIntent(details.Idle.paging) }
        // The first intent hands the injected ad manager to the view model.
        viewModel.dispatchIntent(Initial(btyw))
        // the reference is created but not kept
        WeakReference(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        getAdModel()
        // On teardown the unread-count request is made once more with a callback that does
        // nothing.
        btyw.observeUnreadCount { }
    }

    override fun onPause() {
        super.onPause()
        getAdModel().onPause(this)
        // Cleared after forwarding, so events arriving from now on are parked.
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        getAdModel().onResume(this)
        btyw.attachPresenter(this)
        // Replays run in a fixed order: share result, then error toast, then success dialog. Each
        // slot is reset to its empty value after use, and resumed is set only afterwards.
        if (pendingShareId >= 0) {
            viewModel.dispatchIntent(ShareSuccess(pendingShareId))
            pendingShareId = -1
        }
        pendingError?.let { showError(it); pendingError = null }
        pendingSuccessIndex.let { if (it >= 0) {
            GetRoseSuccessFragment.newInstance(it).show(supportFragmentManager, "GetRoseSuccess")
            pendingSuccessIndex = -1
        } }
        resumed = true
    }

    override fun onStart() {
        super.onStart()
        getAdModel().onStart(this)
    }

    override fun onStop() {
        super.onStop()
        getAdModel().onStop(this)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        getAdModel().onWindowFocusChanged(hasFocus)
    }

    /**
     * Both the AdModelHolder contract and every forwarding call read the lifecycle object through
     * here.
     */
    override fun getAdModel(): TaskLifecycle {
        return btywLifecycle
    }

    override fun getModels(): List<AbsViewModel<*, *, *>> {
        return listOf(viewModel)
    }

    /**
     * A business error shows its own message. Any other throwable shows the generic network error
     * string.
     */
    private fun showError(throwable: Throwable) {
        when (throwable) {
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
    }

    /**
     * Starting value of the title fade's scroll sum.
     */
    private companion object{
        const val defaultIndex = 0
    }
}
