/*
 * Contract for a video feed: suspending load and append calls, a settable current index, a sort
 * order and a reset.
 */
package app.content.model;

import java.io.Serializable;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface FeedController {
    Object appendItems(List<VideoItemData> list, Continuation<? super Unit> continuation);

    int getIndex();

    SortOrder getSortOrder();

    Object loadItems(Continuation continuation);

    void reset();

    void setIndex(int index);
}
