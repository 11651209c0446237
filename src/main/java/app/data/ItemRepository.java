package app.data;

import app.share2.ShareSheetProvider;

/**
 * The repository a video item's view model holds; the item's share panel asks it for the share
 * sheet.
 */
public interface ItemRepository extends ShareSheetProvider {
}
