package app.ui.factory

import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import video.player.VodPlayerView

/**
 * Posted to the list once it has laid out: starts the player of the item at index (the view
 * model's current item) and stops every other player of the list.
 */
class PlayTask(
    private val index: Int,
    private val fragment: AbstractVideoFluentFragment,
    private val recyclerView: RecyclerView
) : Runnable {
    override fun run() {
        val target = recyclerView.findViewHolderForAdapterPosition(index)?.itemView as? VodPlayerView
        recyclerView.children.filterIsInstance<VodPlayerView>().forEach {
            if (it === target) it.play() else it.stop()
        }
    }
}
