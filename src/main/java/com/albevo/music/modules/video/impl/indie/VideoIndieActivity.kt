/*
 * Hosts a single VideoDetailFragment, configured from intent extras, under a back button, and
 * forwards each lifecycle callback to the injected TaskLifecycle. onCreate reads the extras and
 * adds the fragment synchronously. The fragment reports avatar taps back to open a publisher
 * profile. Every onResume also hands the activity to the AdManager and runs
 * NavigationHelper.launchActivity.
 */
package com.albevo.music.modules.video.impl.indie

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.ads9.AdManager
import app.ads9.AdModelHolder
import app.ads9.TaskLifecycle
import app.video.binding.IndieBinding
import app.braribex.bridge.ActivityCallbacks
import dialog.MviState
import dialog.MviViewModel
import download.DialogCallback
import download.NavigationHelper
import app.video.overlay.VideoDetailFragment
import video.screen.VideoScreenEvent
import social.profile.BasicProfile
import social.profile.ProfileFragmentHost
import app.ui2.applyEdgeToEdge
import app.ui2.setLightStatusBar
import app.ui.view.ThrottledClickListener
import javax.inject.Inject

class VideoIndieActivity : Hilt_VideoIndieActivity(), AdModelHolder, DialogCallback {
    companion object {
        const val DEFAULT_POSITION = 0
    }

    @Inject
    lateinit var btyw: AdManager

    /**
     * Returned by getAdModel, so every lifecycle forward below reaches this object; the casts need
     * it to also implement ActivityCallbacks.
     */
    @Inject
    lateinit var btywLifecycle: TaskLifecycle

    /**
     * Passed to onResult on each resume.
     */
    @Inject
    lateinit var downloader: NavigationHelper

    @Inject
    lateinit var profile: ProfileFragmentHost

    // Inflates the layout through the binding's static inflate method and sets it as content view
    private val binding: IndieBinding by lazy(LazyThreadSafetyMode.NONE) {
        // The content view is set here rather than in onCreate, on first access of binding, which
        // is binding.back below.
        val binding = IndieBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as IndieBinding
        setContentView(binding.root)
        binding
    }

    /**
     * The result is forwarded only after the framework has dispatched it to fragments.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (getAdModel() as ActivityCallbacks).onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        (getAdModel() as ActivityCallbacks).onCreate(this)

        applyEdgeToEdge(this)
        setLightStatusBar(this, true)

        // With no extras the fragment gets position 0 and both flags false.
        val position = intent.getIntExtra("videoIndiePosition", DEFAULT_POSITION)
        val isMineWork = intent.getBooleanExtra("isMineWork", false)
        val showTopic = intent.getBooleanExtra("showTopic", false)

        binding.back.setOnClickListener(object : ThrottledClickListener(1000) {
            override fun onClickThrottled(view: View) {
                finish()
            }
        })

        // commitNowAllowingStateLoss runs the add before onCreate returns and does not throw if
        // state was already saved; the class name serves as the fragment tag.
        supportFragmentManager
            .beginTransaction()
            .add(binding.parent.id,
                VideoDetailFragment().apply {
                    this.position = position
                    this.isMineWork = isMineWork
                    this.showTopic = showTopic
                    // Only AvatarClicked is handled; every other event is ignored.
                    effectListener = { effect ->
                        when (effect) {
                            is VideoScreenEvent.AvatarClicked -> {
                                // Inside apply, requireContext is the fragment's context, and it
                                // throws if the fragment is detached. Only isFollowedInt equal to
                                // 1 counts as followed, so 0 or 2 both give false.
                                profile.bindProfile(
                                    requireContext(),
                                    BasicProfile(
                                        effect.videoItemData.publisherUidOrEmpty,
                                        effect.videoItemData.publisherNameOrEmpty,
                                        effect.videoItemData.publisherAvatarOrEmpty,
                                        effect.videoItemData.isFollowedInt == 1
                                    )
                                )
                            }

                            else -> {}
                        }
                    }
                },
                VideoDetailFragment::class.java.name
            )
            .commitNowAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        getAdModel()
    }

    override fun onPause() {
        super.onPause()
        (getAdModel() as ActivityCallbacks).onPause(this)
    }

    override fun onResume() {
        super.onResume()
        (getAdModel() as ActivityCallbacks).onResume(this)
        // Both calls run on every resume, including a return from whatever launchActivity started.
        btyw.attachPresenter(this)
        onResult(downloader)
    }

    override fun onStart() {
        super.onStart()
        (getAdModel() as ActivityCallbacks).onStart(this)
    }

    override fun onStop() {
        super.onStop()
        (getAdModel() as ActivityCallbacks).onStop(this)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        (getAdModel() as ActivityCallbacks).onWindowFocusChanged(hasFocus)
    }

    override fun getAdModel(): TaskLifecycle {
        return btywLifecycle
    }

    /**
     * No view models are exposed.
     */
    override fun getModels(): List<MviViewModel<*, *, *>> {
        return emptyList()
    }

    override fun onState(newMVIState: MviState) {
    }

    /**
     * Uses the parameter, not the field of the same name. It passes false and an empty callback.
     */
    override fun onResult(downloader: NavigationHelper) {
        downloader.launchActivity(this, false) {}
    }
}
