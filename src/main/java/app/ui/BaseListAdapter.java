package app.ui;

import java.util.List;

public abstract class BaseListAdapter<T> extends PagerItemAdapter<T, ImageViewHolder> {
    public BaseListAdapter(List<T> list) {
        super(list);
    }
}
