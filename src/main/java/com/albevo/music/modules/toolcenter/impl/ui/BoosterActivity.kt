/*
 * Builds a memory-booster screen in code: a full-screen BoosterView with a status-bar spacer, back
 * button and centred title on top of it. onCreate reads available memory, asks ActivityManager to
 * kill the background processes of each installed package, and reads memory again. It gives the
 * gain to the view in bytes, then switches it to its scanning state after 400 ms. onResume binds a
 * feed ad into the view's card container, and onDestroy reports every tagged child of that
 * container through the same AdRequester.
 */
package com.albevo.music.modules.toolcenter.impl.ui

import app.ads9.AdRequester
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageInfo
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import animationlisteners.BoosterState
import animationlisteners.BoosterView
import com.albevo.music.foundation.widget.StatusBarPlaceHolder
import com.albevo.music.modules.toolcenter.impl.`R$string`
import settings.AppConfig
import dagger.hilt.android.AndroidEntryPoint
import app.util.dimen.ScreenMetrics
import app.feed.FeedAdUtils
import javax.inject.Inject
import memory.MemoryUtil
import dialog.MVIIntent
import dialog.MviEffect
import dialog.MviState
import dialog.MviViewModel
import app.persist.PersistentManager
import app.ui2.applyEdgeToEdge
import app.ui2.setLightStatusBar
import app.ui.view.ThrottledClickListener
import app.ui.view.applyBoldFont
import app.ui.view.generateViewId
import app.ui.view.setTextColorRes
import app.ui.view.setTextRes
import app.ui.view.setTextSizeSp

@AndroidEntryPoint
class BoosterActivity : Hilt_BoosterActivity() {

    @Inject
    lateinit var btAd: AdRequester

    /**
     * Set before FeedAdUtils.bindAdView and cleared only when that call invokes its trailing
     * lambda, so repeated onResume calls start at most one bind at a time.
     */
    private var adLoading = false

    /**
     * These lazy views skip synchronization and are first created inside onCreate; generateViewId
     * gives each one an id, which the constraints below need to refer to it.
     */
    private val rootLayout by lazy(LazyThreadSafetyMode.NONE) {
        ConstraintLayout(this).also { it.generateViewId() }
    }

    private val statusBarPlaceHolder by lazy(LazyThreadSafetyMode.NONE) {
        StatusBarPlaceHolder(this, null).also { it.generateViewId() }
    }

    private val backButton by lazy(LazyThreadSafetyMode.NONE) {
        ImageView(this).also { it.generateViewId() }
    }

    private val titleView by lazy(LazyThreadSafetyMode.NONE) {
        TextView(this).also { it.generateViewId() }
    }

    private val presenterHolder by lazy(LazyThreadSafetyMode.NONE) {
        BoosterView(this, null).also { it.generateViewId() }
    }

    /**
     * Read once when the activity is constructed, then used both as the ad unit id in onResume and
     * as the scene argument to reportShow in onDestroy.
     */
    private val adSceneName =
        PersistentManager.InstanceHolder.instance.getPersistent(AppConfig::class.java).language

    val presenter: BoosterView
        get() = presenterHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()

        setLightStatusBar(true)

        setContentView(rootLayout)

        with(rootLayout) {
            // The presenter is added first so that the spacer, back button and title, added after
            // it, draw on top of it.
            presenter.layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            addView(presenter)

            statusBarPlaceHolder.layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            }
            addView(statusBarPlaceHolder)

            backButton.layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                width = ScreenMetrics.dpToPx(32f)
                height = ScreenMetrics.dpToPx(32f)
                // Anchoring below the spacer keeps the button clear of the status bar, which
                // edge-to-edge layout would otherwise overlap.
                topToBottom = statusBarPlaceHolder.id
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                setMargins(ScreenMetrics.dpToPx(11f), ScreenMetrics.dpToPx(6f), rightMargin, bottomMargin)
            }
            backButton.setImageResource(com.albevo.music.guidelines.`R$drawable`.music_guidelines_back)
            backButton.scaleType = ImageView.ScaleType.CENTER_INSIDE
            backButton.setOnClickListener(BackClickListener(backButton, this@BoosterActivity))
            addView(backButton)

            titleView.layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                // Top and bottom both pinned to the back button centre the title vertically on it,
                // while start and end pinned to the parent centre it horizontally.
                topToTop = backButton.id
                bottomToBottom = backButton.id
            }
            titleView.setTextColorRes(com.albevo.music.guidelines.`R$color`.music_guidelines_white)
            titleView.setTextSizeSp(16f)
            titleView.applyBoldFont()
            titleView.setTextRes(`R$string`.music_toolcenter_booster_title)
            addView(titleView)

            // The package loop below runs on the main thread during onCreate, so its length grows
            // with the number of installed packages.
            val beforeBoosterMemory: Long = MemoryUtil.availableMemory(this@BoosterActivity)
            Log.d(MemoryUtil.TAG, "-----------before can use memory : " + beforeBoosterMemory + "M")
            val appInfoList: List<PackageInfo> = packageManager.getInstalledPackages(0)
            val activityManger = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Free memory by killing the background processes of every installed package
            for (appInfo in appInfoList) {
                // A failure for one package is logged and skipped, so the remaining packages are
                // still processed.
                try {
                    activityManger.killBackgroundProcesses(appInfo.packageName)
                } catch (e: Exception) {
                    Log.e(MemoryUtil.TAG, "kill process error")
                }
            }
            val afterBoosterMemory: Long = MemoryUtil.availableMemory(this@BoosterActivity)
            Log.d(MemoryUtil.TAG, "----------- after  can use memory : " + afterBoosterMemory + "M")
            // The gain can be zero or negative if other apps claim memory meanwhile; for example,
            // 800 before and 950 after gives 150, or 157286400 bytes, while 900 and 880 gives -20,
            // which becomes 0.
            val saveMemory: Long = afterBoosterMemory - beforeBoosterMemory
            Log.d(MemoryUtil.TAG, "save memory = " + saveMemory + "M")
            // Megabytes to bytes, never negative
            presenter.memorySize = if (saveMemory * 1048576 < 0L) 0L else saveMemory * 1048576

            // The view receives memorySize before this delayed switch to Scanning, so the value is
            // already set when scanning starts.
            presenter.postDelayed({
                presenter.boosterState = BoosterState.Scanning.INSTANCE
            }, 400)

            (presenter.finishButton.value as View).setOnClickListener(BackClickListener(presenter.finishButton.value as View, this@BoosterActivity))
        }
    }

    /**
     * Both the back button and the finish button use this listener, so either one ends the screen
     * through onBackPressed.
     */
    class BackClickListener(private val view: View, private val activity: BoosterActivity):
        ThrottledClickListener(1000) {
        override fun onClickThrottled(view: View) {
            activity.onBackPressed()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Only children whose tag is non-null are reported; the tag object itself is what gets
        // passed to reportShow.
        for (index in (presenter.cardContainer.value as ViewGroup).children) {
            index.tag.toString()
            index.tag?.let {
                btAd.reportShow(it, adSceneName)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (adLoading) {
            return
        }
        adLoading = true
        // Guarded by adLoading, so returning to the screen retries the bind only after the
        // previous attempt has called back.
        FeedAdUtils.bindAdView(
            adRequester = btAd,
            adContainer = presenter.cardContainer.value as FrameLayout,
            adUnitId = adSceneName,
            scence = "mine;acceleratetool;;"
        ) {
            adLoading = false
        }
    }

    /**
     * No MVI view models are registered, so the screen's state lives in BoosterView and this
     * activity rather than in an MVI model.
     */
    override fun getModels(): List<MviViewModel<out MVIIntent, out MviState, out MviEffect>> = emptyList()

    override fun onState(newMVIState: MviState) {
        //nothing
    }
}
