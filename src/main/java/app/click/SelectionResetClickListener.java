/*
 * Throttled click handler that clears a VideoTagBar's tag selection. When the bar has a
 * selectedTag, it marks every model in the shared PublishTagStore.tags list unchecked and nulls
 * the selection. It then has the bar refresh its tag text and tells the bar's tagAdapter to rebind
 * all rows.
 */
package app.click;

import android.view.View;
import android.widget.ImageView;

import app.publish.model.PublishTagModel;
import app.publish.model.PublishTagStore;
import app.ui.view.ThrottledClickListener;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class SelectionResetClickListener extends ThrottledClickListener {
    public final VideoTagBar owner;
    public final View view;

    public SelectionResetClickListener(ImageView imageView, VideoTagBar videoTagBar) {
        super(1000);
        this.view = imageView;
        this.owner = videoTagBar;
    }

    @Override
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ImageView imageView = (ImageView) this.view;
        // With no current selection the click changes nothing, so repeated clicks after a reset
        // are no-ops.
        if (this.owner.selectedTag != null) {
            List<PublishTagModel> list = PublishTagStore.tags;
            List<PublishTagModel> list2 = PublishTagStore.tags;
            // Uncheck every tag before clearing the current selection
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
            for (PublishTagModel publishTagModel : list2) {
                publishTagModel.setChecked(false);
                arrayList.add(Unit.INSTANCE);
            }
            VideoTagBar videoTagBar = this.owner;
            // The selection is cleared before refreshTagText runs, so the refresh sees the bar
            // with no selected tag.
            videoTagBar.selectedTag = null;
            videoTagBar.refreshTagText();
            // The models were changed in place, so the adapter gets no other signal; a full rebind
            // lets each chip reread its checked flag.
            this.owner.tagAdapter.notifyDataSetChanged();
        }
    }
}
