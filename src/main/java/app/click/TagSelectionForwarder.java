/*
 * Relays tag list events to the owning bar's tag listener. On a tag click it also makes that tag
 * the bar's selection and refreshes the bar's text, arrow icon and list.
 */
package app.click;

import app.publish.model.PublishTagModel;

public final class TagSelectionForwarder implements TagListener {

    @Override
    public void onTagClick(PublishTagModel item) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        VideoTagBar barView = owner;
        DialogManager tagListener = barView.tagListener;
        if (null != tagListener) {
            tagListener.onTagSelected(item);
        }
        VideoTagBar tagBar = barView;
        VideoTagBar tagBar2 = tagBar;

        // The selection is stored before refreshTagText so that the text and arrow reflect the
        // clicked tag. notifyDataSetChanged then redraws every row of the bar's list.
        tagBar2.selectedTag = item;
        tagBar2.refreshTagText();
        tagBar2.tagAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClearClick() {
        // Clearing only notifies the listener; the bar's selected tag and displayed text are left
        // unchanged here.
        VideoTagBar tagBar = owner;
        DialogManager tagListener = tagBar.tagListener;
        if (null != tagListener) {
            tagListener.onClearClick();
        }
    }

    public final VideoTagBar owner;

    public TagSelectionForwarder(VideoTagBar owner) {
        this.owner = owner;
    }
}
