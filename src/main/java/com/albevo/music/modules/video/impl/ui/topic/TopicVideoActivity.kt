/*
 * Hosts one topic's video feed. It requires a "topicId" extra, inflates its layout through a
 * lazily built binding, and on a fresh start adds a TopicVideoFragment carrying that id to the
 * binding's container.
 */
package com.albevo.music.modules.video.impl.ui.topic

import android.os.Bundle
import androidx.fragment.app.commitNow
import dialog.MVIIntent
import dialog.MviEffect
import dialog.MviState
import dialog.MviViewModel
import download.DialogCallback
import download.NavigationHelper
import app.video.topic.TopicVideoFragment
import app.ui2.applyEdgeToEdge

class TopicVideoActivity : Hilt_TopicVideoActivity(), DialogCallback {

    /**
     * NONE mode is enough because only onCreate reads it, on the main thread; the first read of
     * value inflates the layout and sets it as the content view.
     */
    private val vb = lazy(LazyThreadSafetyMode.NONE, ViewBindingFactory(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()

        // A missing extra makes error throw IllegalStateException, so the screen cannot open
        // without a topic id.
        val topicId = intent.getStringExtra("topicId") ?: error("no topic id")

        val containerId = vb.value.container.id
        // After recreation the fragment manager restores the existing fragment, so adding one
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.commitNow(allowStateLoss = true) {
                val fragment = TopicVideoFragment()
                fragment.topicId = topicId
                add(containerId, fragment)
            }
        }
    }

    override fun getModels(): List<MviViewModel<out MVIIntent, out MviState, out MviEffect>> = emptyList()

    override fun onState(newMVIState: MviState) {
    }

    override fun onResult(downloader: NavigationHelper) {
        NavigationHelper.DefaultImpls.launchActivityImmediate(downloader, this, false, 6)
    }
}
