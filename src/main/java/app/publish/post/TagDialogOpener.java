/*
 * Connects the tag bar on VideoPost2Activity to tag storage and the tag picker dialog. Choosing a
 * tag through this listener stores it with PublishTagStore. The clear action opens a
 * TagSelectDialog, and the tag picked there is written back into the bar through applySelectedTag.
 */
package app.publish.post;

import com.albevo.music.modules.publish.post.VideoPost2Activity;

import app.click.OnTagSelectedListener;
import app.click.DialogManager;
import app.click.TagSelectDialog;
import app.click.VideoTagBar;
import app.publish.model.PublishTagModel;
import app.publish.model.PublishTagStore;
import kotlin.jvm.internal.Intrinsics;

public final class TagDialogOpener implements DialogManager {

    public final VideoPost2Activity activity;

    public TagDialogOpener(VideoPost2Activity videoPost2Activity) {
        this.activity = videoPost2Activity;
    }

    @Override
    public final void onTagSelected(PublishTagModel item) {
        Intrinsics.checkNotNullParameter(item, "item");
        PublishTagStore.selectTag(item);
    }

    @Override
    public final void onClearClick() {
        int i = TagSelectDialog.DEFAULT_STYLE;
        TagSelectDialog tagSelectDialog = new TagSelectDialog();
        final VideoPost2Activity videoPost2Activity = this.activity;
        // The listener captures the activity, so the dialog can update its tag bar after
        // onClearClick has returned.
        tagSelectDialog.selectedListener = new OnTagSelectedListener() {
            @Override
            public final void onTagSelected(PublishTagModel publishTagModel) {
                TagDialogOpener.applySelectedTag(videoPost2Activity, publishTagModel);
            }
        };
        tagSelectDialog.show(videoPost2Activity.getSupportFragmentManager(), TagSelectDialog.class.getName());
    }

    /**
     * Notifies the bar's own tag listener first when one is set. Then it stores the tag as the
     * bar's selection and refreshes the bar's text and adapter. The publish click later reads that
     * same selectedTag, so what is posted matches what is shown.
     */
    public static final void applySelectedTag(VideoPost2Activity videoPost2Activity, PublishTagModel item) {
        VideoTagBar tagBar = videoPost2Activity.getTopicList();
        DialogManager listener = tagBar.tagListener;
        if (listener != null) {
            listener.onTagSelected(item);
        }
        tagBar.selectedTag = item;
        tagBar.refreshTagText();
        tagBar.tagAdapter.notifyDataSetChanged();
    }
}
