/*
 * Runs a junk-file cleaning screen. A view model drives it through ListMode states and one-off
 * progress effects, and the activity turns them into list updates, path and progress text, a
 * background that shifts colour, and a final result overlay. onCreate first builds the overlay
 * views in code: a Lottie animation, a large size readout, a content panel holding an ad
 * container, and a finish button. It then wires the clean button and checks storage or media
 * permissions. onState records each ListMode it handles, and onResume and onDestroy bind the ad
 * into listContainer and report the ads shown there.
 */
package com.albevo.music.modules.toolcenter.impl.ui.cleaner

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.ViewModelLazy
import com.airbnb.lottie.LottieAnimationView
import com.albevo.music.guidelines.`R$color`
import binding.CleanerBinding
import com.albevo.music.modules.toolcenter.impl.widget.MemorySizeView
import dagger.hilt.android.AndroidEntryPoint
import app.persist.PersistentManager
import app.feed.FeedAdUtils.bindAdView
import app.util.dimen.ScreenMetrics
import java.util.Objects
import javax.inject.Inject
import app.cleaner.CleanerAnimatorListener
import app.cleaner.CleanerViewModel
import app.cleaner.CleaningSnapshot
import app.cleaner.EmptyEffect
import app.cleaner.FinishClickListener
import app.cleaner.InitAction
import app.cleaner.JunkAdapter
import app.cleaner.JunkItem
import app.cleaner.ListMode
import app.cleaner.RefreshCallback
import app.cleaner.ScanningSnapshot
import app.cleaner.StartScanAction
import app.cleaner.StopCleanDialog
import app.cleaner.TranslateUpdateListener
import app.ui2.applyEdgeToEdge
import app.ui2.setLightStatusBar
import animationlisteners.BoosterView
import dialog.MviEffect
import dialog.MviState
import shape.ShapeDrawableBuilder
import app.ui.view.ThrottledClickListener
import app.ui.view.ViewExtKt.generateViewId as assignViewId
import app.ui.view.ViewExtKt.setBackgroundColorRes
import app.ui.view.ViewExtKt.setRoundedOutline
import app.ui.view.applyBoldFont
import app.ui.view.setTextColorRes
import app.ui.view.setTextRes
import app.ui.view.setTextSizeSp
import app.ui.view.ViewExtKt.setVisibilityState
import org.json.JSONObject
import settings.AppConfig
import app.tracking2.AnalyticsTracker
import app.ads9.AdRequester

@AndroidEntryPoint
class CleanerActivity : Hilt_CleanerActivity() {
    // The binding is created through its static factory and becomes the content view on first access
    internal val viewBinding: CleanerBinding by lazy(LazyThreadSafetyMode.NONE) {
        // Builds the binding through its static factory named "inflate" by reflection, so renaming that
        // method fails only at runtime. The first read of viewBinding also installs the content
        // view.
        val binding = CleanerBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as CleanerBinding
        setContentView(binding.root)
        binding
    }

    /**
     * Scoped to this activity's ViewModelStore and built by its default factory, so the same
     * instance is kept across configuration changes.
     */
    private val cleanerViewModel: CleanerViewModel by ViewModelLazy(
        CleanerViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory }
    )

    /**
     * One evaluator is reused for every background blend, so progress effects do not allocate a
     * new one each time.
     */
    private val argbEvaluator: ArgbEvaluator by lazy(LazyThreadSafetyMode.NONE) { ArgbEvaluator() }

    /**
     * Holds the view model. Lists reach it only through submitList, called from onState, onEffect
     * and refreshCleanButton.
     */
    private val junkAdapter: JunkAdapter by lazy(LazyThreadSafetyMode.NONE) { JunkAdapter(cleanerViewModel) }

    /**
     * Sends InitAction with this activity. Both permission-result paths run it once storage access
     * is held.
     */
    internal val storagePermissionAction: () -> Unit = {
        cleanerViewModel.dispatchIntent(InitAction(this))
    }

    /**
     * Exposes the single view model this screen uses to its base class.
     */
    override fun getModels(): List<CleanerViewModel> {
        return listOf(cleanerViewModel)
    }

    /**
     * The ListMode from the previous onState call, starting at Idle. The Scanning branch reads it
     * to see whether the screen came from NonEmptyItems.
     */
    private var currentState: ListMode = ListMode.Idle.INSTANCE

    /**
     * Handles a ListMode transition, then records it. The cast at the end requires every state
     * delivered here to be a ListMode.
     */
    override fun onState(newMVIState: MviState) {
        when (newMVIState) {
            ListMode.Idle.INSTANCE -> Unit

            // Zeroes the readout and animates from 0 to the screen height over 400 ms, passing
            // each frame to TranslateUpdateListener with the flag below. Coming from
            // UnselectedItems the flag is true; coming from NonEmptyItems it is false.
            ListMode.Scanning.INSTANCE -> {
                viewBinding.junkSize.memorySize = 0L
                val normal = currentState != ListMode.NonEmptyItems.INSTANCE
                ValueAnimator.ofFloat(0f, ScreenMetrics.getScreenHeight(this).toFloat()).apply {
                    duration = 400L
                    addUpdateListener(TranslateUpdateListener(this@CleanerActivity, normal))
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animator: Animator) {
                            // The junk-size readout fades out as the slide begins.
                            viewBinding.junkSize.animate().alpha(0f).start()
                        }

                        override fun onAnimationEnd(animator: Animator) {
                        }

                        override fun onAnimationCancel(animator: Animator) {
                        }

                        override fun onAnimationRepeat(animator: Animator) {
                        }
                    })
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animator: Animator) {
                        }

                        // When the slide ends, the overlay shows the selected size. Its caption is
                        // the cleaned text when the size is above 0 and the none-cleaned text when
                        // it is 0. The size view grows from scale 0 to 1 and the Lottie animation
                        // starts.
                        override fun onAnimationEnd(animator: Animator) {
                            memorySizeView.memorySize = cleanerViewModel.selectedSize
                            memorySizeView.descriptionTextRes = (
                                if (cleanerViewModel.selectedSize > 0L) {
                                    com.albevo.music.modules.toolcenter.impl.`R$string`.music_toolcenter_cleaned
                                } else {
                                    com.albevo.music.modules.toolcenter.impl.`R$string`.music_toolcenter_none_cleaned
                                }
                            )
                            setVisibilityState(memorySizeView, true, false)
                            memorySizeView.animate().scaleX(1f).scaleY(1f).start()

                            setVisibilityState(lottieView, true, false)
                            lottieView.playAnimation()
                            lottieView.addAnimatorListener(CleanerAnimatorListener(this@CleanerActivity))
                        }

                        override fun onAnimationCancel(animator: Animator) {
                        }

                        override fun onAnimationRepeat(animator: Animator) {
                        }
                    })
                    start()
                }
            }

            // Categories are listed, but the clean button area stays hidden.
            ListMode.CategoriesOnly.INSTANCE -> {
                junkAdapter.submitList(cleanerViewModel.items)
                setVisibilityState(viewBinding.cleanLayout, false, false)
            }

            // Shows the clean area with the button labelled by the cleaning-button string.
            ListMode.NonEmptyItems.INSTANCE -> {
                junkAdapter.submitList(cleanerViewModel.items)
                setVisibilityState(viewBinding.cleanLayout, true, false)
                viewBinding.clean.setTextRes(com.albevo.music.modules.toolcenter.impl.`R$string`.music_toolcenter_cleaning_btn)
            }

            // Shows the clean area. refreshCleanButton supplies the list, the labels and the
            // colours.
            ListMode.UnselectedItems.INSTANCE -> {
                setVisibilityState(viewBinding.cleanLayout, true, false)
                refreshCleanButton()
            }

            else -> Unit
        }
        currentState = newMVIState as ListMode
    }

    /**
     * Snapshot progress is a fraction. For example, 0.25 sets the bar to 25 and moves the
     * background a quarter of the way between the phase's two colours.
     */
    override fun onEffect(newMVIEffect: MviEffect) {
        when (newMVIEffect) {
            is CleaningSnapshot -> {
                // The list is resubmitted on every cleaning step, so rows update while files are
                // removed.
                junkAdapter.submitList(cleanerViewModel.items)
                // An empty path keeps the previous line of text instead of blanking it.
                if (newMVIEffect.path.isNotEmpty()) {
                    viewBinding.scanningPath.text =
                        getString(com.albevo.music.modules.toolcenter.impl.`R$string`.music_toolcenter_cleaning, newMVIEffect.path)
                }
                viewBinding.scanningProgress.progress = (newMVIEffect.progress * 100).toInt()
                viewBinding.junkSize.memorySize = newMVIEffect.size
                // Scanning ends on cleanColor and cleaning starts from it, so the background does
                // not jump between the two phases.
                animateBackground(newMVIEffect.progress, cleanColor, doneColor)
            }

            // Only refreshes the list and the clean button.
            EmptyEffect -> {
                refreshCleanButton()
            }

            is ScanningSnapshot -> {
                if (newMVIEffect.path.isNotEmpty()) {
                    viewBinding.scanningPath.text =
                        getString(com.albevo.music.modules.toolcenter.impl.`R$string`.music_toolcenter_scanning, newMVIEffect.path)
                }
                viewBinding.scanningProgress.progress = (newMVIEffect.progress * 100).toInt()
                viewBinding.junkSize.memorySize = newMVIEffect.size
                animateBackground(newMVIEffect.progress, scanColor, cleanColor)
            }

            else -> Unit
        }
    }

    /**
     * Blends each ARGB channel by fraction: 0 gives from, 1 gives to, and 0.5 gives the midpoint
     * of every channel. The result is painted on the binding's root.
     */
    internal fun animateBackground(fraction: Float, from: Int, to: Int) {
        val color = argbEvaluator.evaluate(fraction, from, to) as Int
        viewBinding.root.setBackgroundColor(color)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 100 on Android 11 or newer is handled. There, all-files access is
        // checked directly; if it is granted the screen initialises, otherwise it closes.
        if (requestCode == 100 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                storagePermissionAction.invoke()
            } else {
                finish()
            }
        }
    }

    /**
     * In any state other than Scanning, back opens StopCleanDialog. OK dismisses the dialog and
     * finishes the activity, and Cancel only dismisses the dialog. During Scanning, back falls
     * through to the default handling.
     */
    override fun onBackPressed() {
        if (cleanerViewModel.currentState() !is ListMode.Scanning) {
            val dialog = StopCleanDialog()
            // dismissAllowingStateLoss lets the dialog close even after the activity has saved its
            // state.
            dialog.onOkAction = {
                dialog.dismissAllowingStateLoss()
                finish()
            }
            dialog.onCancelAction = { dialog.dismissAllowingStateLoss() }
            dialog.show(supportFragmentManager, "StopCleanFragment")
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reading viewBinding here installs the content view, so every view added below goes into
        // the displayed root.
        val rootView: ViewGroup = viewBinding.root

        // The height is the screen width minus 30 dp, matching the two 15 dp side margins, which
        // gives a square. If 15 dp maps to 45 px on a 1080 px wide screen, the box is 990 by 990
        // px.
        lottieView.layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ScreenMetrics.getScreenWidth(lottieView.context) - ScreenMetrics.dpToPx(30f)
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            topMargin = BoosterView.overlayTopMargin
            marginStart = ScreenMetrics.dpToPx(15f)
            marginEnd = ScreenMetrics.dpToPx(15f)
        }
        // Kept hidden until the scanning slide finishes.
        setVisibilityState(lottieView, false, false)
        rootView.addView(lottieView)

        memorySizeView.layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            topMargin = BoosterView.topMargin
        }
        // Starts hidden at scale 0 and shifted by the overlay translation. The end of the slide
        // later scales it to 1, while the translation stays.
        setVisibilityState(memorySizeView, false, false)
        memorySizeView.scaleX = 0f
        memorySizeView.scaleY = 0f
        memorySizeView.translationY = BoosterView.overlayTranslation
        rootView.addView(memorySizeView)

        // Chained between memorySizeView and finishButton by their generated ids. Reading
        // finishButton.id here creates that button before it is added below; ConstraintLayout
        // resolves these ids at layout time.
        contentLayout.layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToBottom = memorySizeView.id
            bottomToTop = finishButton.id
            setMargins(
                ScreenMetrics.dpToPx(15f),
                ScreenMetrics.dpToPx(40f),
                ScreenMetrics.dpToPx(15f),
                ScreenMetrics.dpToPx(15f)
            )
        }
        // Starts hidden and fully transparent.
        setVisibilityState(contentLayout, false, false)
        contentLayout.alpha = 0f
        rootView.addView(contentLayout)

        // Sits at the top of contentLayout with a light background and a 4 dp rounded outline.
        // This is the container the ad is bound into.
        listContainer.layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        }
        setBackgroundColorRes(`R$color`.music_guidelines_FFF2F3F5, listContainer)
        setRoundedOutline(listContainer, ScreenMetrics.dpToPx(4f).toFloat())
        contentLayout.addView(listContainer)

        // Pinned to the bottom of the root at 44 dp tall, with 15 dp side and bottom margins. The
        // top margin keeps the new params' existing value.
        val finishParams = ConstraintLayout.LayoutParams(0, 0).apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ScreenMetrics.dpToPx(44f)
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            setMargins(ScreenMetrics.dpToPx(15f), topMargin, ScreenMetrics.dpToPx(15f), ScreenMetrics.dpToPx(15f))
        }
        // Starts transparent and hidden, like contentLayout.
        finishButton.alpha = 0f
        finishButton.layoutParams = finishParams
        // The background sets a corner radius and a 1-wide white stroke but no fill, so the button
        // appears as an outline over the coloured backdrop.
        val finishBackground = ShapeDrawableBuilder()
        finishBackground.setCornerRadius(4f, true)
        finishBackground.setStroke(`R$color`.music_guidelines_white, 1f)
        finishButton.background = finishBackground.build()
        finishButton.setTextSizeSp(16f)
        finishButton.applyBoldFont()
        finishButton.setTextColorRes(`R$color`.music_guidelines_white)
        finishButton.gravity = Gravity.CENTER
        finishButton.setTextRes(com.albevo.music.modules.toolcenter.impl.`R$string`.music_toolcenter_finish)
        setVisibilityState(finishButton, false, false)
        // FinishClickListener receives both the button and this activity.
        finishButton.setOnClickListener(FinishClickListener(finishButton, this))
        rootView.addView(finishButton)

        applyEdgeToEdge()
        setLightStatusBar(true)

        // The back arrow is throttled with a 1000 window and goes through onBackPressed, so it can
        // also open the stop dialog.
        viewBinding.back.setOnClickListener(object : ThrottledClickListener(1000) {
            override fun onClickThrottled(view: View) {
                onBackPressed()
            }
        })

        // The top readout stays visible at zero and shows megabytes with the junk-found caption.
        viewBinding.junkSize.apply {
            hideWhenZero = false
            sizeSp = 60f
            descriptionTextRes = com.albevo.music.modules.toolcenter.impl.`R$string`.music_toolcenter_junk_found
            useMb = true
        }
        viewBinding.recyclerView.adapter = junkAdapter
        setRoundedOutline(viewBinding.clean, ScreenMetrics.dpToPx(4f).toFloat())
        viewBinding.clean.setOnClickListener(object : ThrottledClickListener(1000) {
            override fun onClickThrottled(view: View) {
                // Acts only when something is selected and the state is UnselectedItems. Remarks
                // list the titles of the selected JunkItem rows; other row types are skipped. With
                // A and C selected and B not, remarks are "A;C".
                if (!cleanerViewModel.isNothingSelected && cleanerViewModel.currentState() == ListMode.UnselectedItems.INSTANCE) {
                    val data = cleanerViewModel.items
                        .filterIsInstance<JunkItem>()
                        .filter { it.selected }
                        .joinToString(";", transform = JunkItem::title)

                    AnalyticsTracker.queue.track("element_click", JSONObject().apply {
                        put("element_name", "clean")
                        put("page_title", "junkFile")
                        putOpt("remarks", data)
                    })
                    // StartScanAction is sent after the analytics event is queued.
                    cleanerViewModel.dispatchIntent(StartScanAction.INSTANCE)
                }
            }
        })

        // On Android 13 and newer only the video-media read permission is checked; older versions
        // check external storage read and write.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            listOf("android.permission.READ_MEDIA_VIDEO")
        } else {
            listOf(
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
            )
        }

        // If nothing is missing, RefreshCallback runs at once. Otherwise only the missing
        // permissions are requested with code 111, and the answer arrives in
        // onRequestPermissionsResult.
        val grantedCallback = RefreshCallback(this)
        val missingPermissions = permissions.filter {
            ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
        }.toTypedArray()
        if (missingPermissions.isEmpty()) {
            grantedCallback.invoke()
        } else {
            requestPermissions(missingPermissions, 111)
        }
    }

    /**
     * Resubmits the list. In UnselectedItems it also writes the selected size into both the path
     * line and the button label. The colours depend only on isNothingSelected: the muted
     * background and text pair when nothing is selected, the highlight pair otherwise.
     */
    private fun refreshCleanButton() {
        junkAdapter.submitList(cleanerViewModel.items)

        if (cleanerViewModel.currentState() == ListMode.UnselectedItems.INSTANCE) {
            viewBinding.scanningPath.text =
                getString(com.albevo.music.modules.toolcenter.impl.`R$string`.music_toolcenter_junk_selected, cleanerViewModel.selectedSizeText)
            viewBinding.clean.text = getString(
                com.albevo.music.modules.toolcenter.impl.`R$string`.music_toolcenter_clean_junk,
                cleanerViewModel.selectedSizeText
            )
        }

        setBackgroundColorRes(
            if (cleanerViewModel.isNothingSelected) `R$color`.music_guidelines_FFF2F3F5 else `R$color`.music_guidelines_FFFFCD00,
            viewBinding.clean
        )
        viewBinding.clean.setTextColorRes(
            if (cleanerViewModel.isNothingSelected) `R$color`.music_guidelines_FFA6A6A6 else `R$color`.music_guidelines_FF13101A
        )
    }

    /**
     * Created on first use in onCreate, with a generated id and the flower asset. Load failures go
     * to the listener given here.
     */
    private val lottieView: LottieAnimationView by lazy(LazyThreadSafetyMode.NONE) {
        LottieAnimationView(this).apply {
            assignViewId(this)
            setAnimation("music_toolcenter_flower.json")
            setFailureListener { Objects.toString(it) }
        }
    }

    /**
     * The result readout, with its caption below the number, drawn at 90 sp in megabytes and shown
     * even at zero.
     */
    private val memorySizeView: MemorySizeView by lazy(LazyThreadSafetyMode.NONE) {
        MemorySizeView(this, null).apply {
            assignViewId(this)
            hideWhenZero = false
            descriptionBottom = true
            descriptionTextRes = com.albevo.music.modules.toolcenter.impl.`R$string`.music_toolcenter_freeing
            useMb = true
            sizeSp = 90f
        }
    }

    /**
     * Each code-built view gets a generated id, so constraints can point at it.
     */
    internal val contentLayout: ConstraintLayout by lazy(LazyThreadSafetyMode.NONE) {
        ConstraintLayout(this).apply {
            assignViewId(this)
        }
    }

    private val listContainer: FrameLayout by lazy(LazyThreadSafetyMode.NONE) {
        FrameLayout(this).apply {
            assignViewId(this)
        }
    }

    internal val finishButton: TextView by lazy(LazyThreadSafetyMode.NONE) {
        TextView(this).apply {
            assignViewId(this)
        }
    }

    /**
     * Injected by Hilt during super.onCreate, so it is ready by onResume and onDestroy.
     */
    @Inject
    lateinit var btAd: AdRequester

    /**
     * True while a bind is in flight. The bind's completion callback clears it, so repeated
     * resumes do not start overlapping loads.
     */
    private var adLoading: Boolean = false

    /**
     * Read once when the activity is constructed, from the language of the persisted AppConfig,
     * and passed to both the ad bind and reportShow.
     */
    private val adSceneKey: String = PersistentManager.InstanceHolder.instance.getPersistent(AppConfig::class.java).language

    override fun onResume() {
        super.onResume()
        if (adLoading) {
            return
        }
        adLoading = true
        bindAdView(btAd, listContainer, adSceneKey, "mine;cleanertool;;") {
            adLoading = false
        }
    }

    /**
     * For each child of listContainer with a non-null tag, the tag is reported with adSceneKey.
     * Untagged children are skipped.
     */
    override fun onDestroy() {
        super.onDestroy()
        listContainer.children.forEach { child ->
            Objects.toString(child.tag)
            child.tag?.let { btAd.reportShow(it, adSceneKey) }
        }
    }

    /**
     * Any request code is accepted. Success needs a non-empty result where every entry is granted;
     * an empty result or any denial closes the screen.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            storagePermissionAction.invoke()
        } else {
            finish()
        }
    }

    /**
     * cleanColor links the two phases: it is the target colour while scanning and the start colour
     * while cleaning.
     */
    companion object {
        private val scanColor = Color.parseColor("#FFFF9C00")

        internal val cleanColor = Color.parseColor("#FFE02020")

        internal val doneColor = Color.parseColor("#FF1B92FF")
    }

}
