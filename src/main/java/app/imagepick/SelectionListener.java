/*
 * Receives the current selection list after each multi-select toggle.
 */
package app.imagepick;

import java.util.ArrayList;

import com.albevo.music.modules.imagepick.repository.ImageMeta;

public interface SelectionListener {
    void onSelectionChanged(ArrayList<ImageMeta> selectedItems);
}
