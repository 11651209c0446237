/*
 * Shows HomeTabItem entries as side-by-side HomeTabView tiles. ListAdapter, using
 * ItemDiffCallback, works out list updates. Each tile's width is the screen width divided by the
 * item count, so a 1080-pixel screen with four items gives tiles 270 pixels wide. Taps go to
 * CardPressCallback along with this adapter.
 */
package app.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.util.dimen.getScreenWidth
import home.tab.HomeTabItem

class TileAdapter(
    private val context: Context,
    val onItemClick: ((HomeTabItem) -> Unit)
) : ListAdapter<HomeTabItem, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        ((holder as FileViewHolder).itemView as HomeTabView).apply {
            val data = getItem(position)
            this.homeTabItem = data
            // Each tile takes an equal share of the screen width
            updateLayoutParams { width = context.getScreenWidth() / itemCount }
            setOnClickListener(CardPressCallback(this@apply, this@TileAdapter))
        }
    }

    /**
     * viewType is ignored, so every row gets the same holder type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FileViewHolder(context)
}
