/*
 * Hosts an image-pick fragment and, when multiple selection is requested, adds a bottom bar with a
 * confirm button and a draggable strip of the selected images. The fragment reports each selection
 * change through onSelectionChanged. That method relabels and enables the button, copies the
 * selection into the strip, and slides the strip in or out. Reordering or deleting in the strip is
 * written back into the fragment's adapter list, and a delete feeds that list back into
 * onSelectionChanged. onResult hands the delivered intent back to the caller with RESULT_OK and
 * closes the activity.
 */
package com.albevo.music.modules.imagepick.pick

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import com.albevo.music.modules.imagepick.`R$string`
import com.albevo.music.modules.imagepick.repository.ImageMeta
import com.sydavo.ui.app.mvi.MVIActivity
import imagepick.binding.ContentBinding
import app.util.dimen.ScreenMetrics
import app.imagepick.ImagePickFragment
import app.imagepick.ImagePickViewModel
import app.imagepick.PaddingResetListener
import app.imagepick.SelectionListener
import dialog.MVIIntent
import dialog.MviEffect
import dialog.MviState
import dialog.MviViewModel
import app.result.ResultCallback
import app.ui2.applyEdgeToEdge

class ImagePickActivity : MVIActivity(), ResultCallback, SelectionListener {

    /**
     * Assigned in onCreate, before the fragment can call back. It holds either the fragment found
     * by tag or a new one.
     */
    lateinit var instance: ImagePickFragment

    // Inflates the binding through its static inflate method and sets it as the content view
    private val bindingLazy = lazy(LazyThreadSafetyMode.NONE) {
        (ContentBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ContentBinding)
            .also { setContentView(it.root) }
    }

    /**
     * The first read inflates the layout and sets it as the content view, so the first use in
     * onCreate is what installs the layout.
     */
    val binding get() = bindingLazy.value

    override fun getModels(): List<MviViewModel<out MVIIntent, out MviState, out MviEffect>> = emptyList()
    override fun onState(newMVIState: MviState) = Unit

    override fun onResult(intent: Intent, list: ArrayList<*>) {
        Log.e("imagePick", "=====${intent}  $list")
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onSelectionChanged(mediaList: ArrayList<ImageMeta>) {
        binding.confirmButton.text = if (mediaList.isNotEmpty()) {
            getString(`R$string`.music_imagepick_pick_mul_next_param, mediaList.size)
        } else {
            getString(`R$string`.music_imagepick_pick_mul_next)
        }
        binding.confirmButton.isEnabled = mediaList.isNotEmpty()
        binding.dragRecyclerView.apply {
            // Clearing and refilling keeps the strip's own list object, which is then assigned as
            // the adapter's items.
            selectedItems.clear()
            selectedItems.addAll(mediaList)
            adapter.items = selectedItems
            adapter.notifyDataSetChanged()
        }
        if (mediaList.isNotEmpty()) {
            // The listener gets this activity and runs when the slide-up ends.
            binding.dragRecyclerView.animate()
                .setListener(PaddingResetListener(this))
                .translationY(0f)
                .setDuration(300)
                .start()
        } else {
            val recyclerView = instance.viewBinding.recyclerView
            // With an empty selection, the fragment's grid gets 50 dp of bottom padding while the
            // strip slides 102 dp down, matching the offset set in onCreate.
            recyclerView.setPadding(0, 0, 0, ScreenMetrics.dpToPx(50f))
            binding.dragRecyclerView.animate()
                .translationY(ScreenMetrics.dpToPx(102f).toFloat())
                .setDuration(300)
                .start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()
        binding.titleLayout.setPadding(
            0,
            ScreenMetrics.getStatusBarHeight(this),
            0,
            0,
        )
        binding.titleLayout.setTitle(getString(`R$string`.music_imagepick_pick_title))
        // Without the "is_mul" extra the screen runs in single mode and the bottom bar stays
        // hidden.
        val isMultiple = intent.getBooleanExtra("is_mul", false)
        val restored = supportFragmentManager
            .findFragmentByTag(ImagePickFragment::class.java.name) as? ImagePickFragment
        instance = restored ?: ImagePickFragment().apply {
            arguments = Bundle()
        }
        // Only a new fragment takes the intent extras as its arguments, replacing the empty
        // Bundle. A restored fragment keeps its own arguments.
        if (restored == null) instance.arguments = intent.extras
        // Both listeners are set on new and restored fragments alike, so they point at this
        // activity instance.
        instance.imagePickListener = this
        instance.selectionListener = this
        // The fragment is added only when none was found by tag. This keeps recreation from adding
        // a second copy, and commitNow attaches it before the code continues.
        if (restored == null) supportFragmentManager.beginTransaction()
            .add(
                binding.pickContent.id,
                instance,
                ImagePickFragment::class.java.name,
            )
            .commitNowAllowingStateLoss()
        binding.bottomLayout.visibility = if (isMultiple) View.VISIBLE else View.GONE
        binding.dragRecyclerView.visibility = if (isMultiple) View.VISIBLE else View.GONE
        if (isMultiple) {
            binding.confirmButton.text = getString(`R$string`.music_imagepick_pick_mul_next)
            binding.confirmButton.isEnabled = false
            binding.confirmButton.setOnClickListener(
                DebouncedClickListener(binding.confirmButton, this)
            )
            binding.dragRecyclerView.listener = object : DragSelectImageRecyclerView.OnDragSelectListener {
                override fun onOrderChanged(medias: List<ImageMeta>) {
                    instance.imageAdapter.items.clear()
                    instance.imageAdapter.items.addAll(medias)
                    instance.imageAdapter.notifyDataSetChanged()
                }

                override fun onItemDeleted(meta: ImageMeta?) {
                    // The deleted image is found in the view model's list and marked unselected,
                    // then removed from the adapter's selection.
                    val indexOf = (instance.viewModel.value as ImagePickViewModel).items.indexOf(meta)
                    (instance.viewModel.value as ImagePickViewModel).items[indexOf].selected = false
                    instance.imageAdapter.items.remove(meta)
                    instance.imageAdapter.notifyDataSetChanged()
                    // Passing the shortened list back refreshes the button label and the strip.
                    instance.selectionListener?.onSelectionChanged(instance.imageAdapter.items)
                }
            }
            // The strip starts 102 dp below its place, and the first non-empty selection animates
            // it up to 0.
            binding.dragRecyclerView.translationY = ScreenMetrics.dpToPx(102f).toFloat()
        }
    }

    companion object {
        const val defaultCode: Int = 0
    }

}
