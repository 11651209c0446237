package sheet

import androidx.constraintlayout.widget.ConstraintLayout
import app.share2.ShareInfo
import app.videodata.VideoItemRepository
import share.ShareSheetDialog

/**
 * Builds the share bottom sheet for one video: the caller shows it. A null title or peek height
 * keeps the sheet's own default.
 */
class ShareSheetProviderImpl : VideoItemRepository {

    fun createShareSheet(
        shareInfo: ShareInfo,
        title: String?,
        peekHeight: Int?,
        dimAmount: Float,
        onShareSelected: (String) -> Unit,
        createCustomViews: (ConstraintLayout, Int) -> Unit
    ): ShareSheetDialog = ShareSheetDialog().also { dialog ->
        dialog.shareInfo = shareInfo
        dialog.title = title
        if (peekHeight != null) {
            dialog.peekHeight = peekHeight
        }
        dialog.dimAmount = dimAmount
        dialog.clickExtraBlock = onShareSelected
        dialog.createCustomViewsBlock = { listId -> createCustomViews(this, listId) }
    }
}
