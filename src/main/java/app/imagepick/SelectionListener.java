package app.imagepick;

import java.util.ArrayList;

/**
 * Called after every multi-pick toggle with the adapter's own selection list.
 */
public interface SelectionListener {
    void onSelectionChanged(ArrayList selectedItems);
}
