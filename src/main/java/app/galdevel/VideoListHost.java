package app.galdevel;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 视频流
 *
 */
public interface VideoListHost {

    /**
     * 获取Recycler
     */
    @Nullable
    RecyclerView getRecyclerView();

    /**
     * 滚动到此位置
     */
    void scrollToPosition(int position);

}
