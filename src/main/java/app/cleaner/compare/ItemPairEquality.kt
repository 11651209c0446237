package app.cleaner.compare

import app.profile.model.DetailsItem

/**
 * Item identity for the rose details list: two rows are the same item when their data are equal.
 * The load-more footer row carries null data, so two footers count as the same row.
 */
object ItemPairEquality : (DetailsItem?, DetailsItem?) -> Boolean {
    override fun invoke(oldItem: DetailsItem?, newItem: DetailsItem?): Boolean = oldItem == newItem
}
