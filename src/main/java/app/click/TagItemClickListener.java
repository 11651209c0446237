/*
 * A throttled click handler for one row of the tag list. It looks up the row's tag in the
 * adapter's current list and passes it to the adapter's click listener. Nothing happens when no
 * listener is set.
 */
package app.click;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.publish.model.PublishTagModel;
import app.ui.view.ThrottledClickListener;

public final class TagItemClickListener extends ThrottledClickListener {
    @Override
    public void onClickThrottled(View v) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "view");
        TagListAdapter tagListAdapter = this.adapter;
        if (null != tagListAdapter.listener) {
            // The position was captured when the row was bound, so the current list must still
            // hold that index when the click arrives.
            Object obj = tagListAdapter.getCurrentList().get(this.position);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                    obj,
                    "getItem(position)");
            tagListAdapter.listener.onTagClick((PublishTagModel) obj);
        }
    }

    public final View view;
    public final TagListAdapter adapter;
    public final int position;

    public TagItemClickListener(
            ConstraintLayout layout,
            TagListAdapter tagListAdapter,
            int position
    ) {
        // Passes 1000 to the throttling base class, which decides how repeated clicks are
        // suppressed.
        super(1000);
        this.view = layout;
        this.adapter = tagListAdapter;
        this.position = position;
    }
}
