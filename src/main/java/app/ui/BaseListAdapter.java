/*
 * Fixes the holder type of BaseAdapter to ImageViewHolder and passes the list straight through.
 */
package app.ui;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter<T, ImageViewHolder> {
    public BaseListAdapter(List<T> list) {
        super(list);
    }
}
