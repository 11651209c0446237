/*
 * Handles the content-guide dialog's action button: it stores true under isShowPublishTip in the
 * PublishPage persistent store, dismisses the dialog, and then starts the media-permission
 * request.
 */
package com.albevo.music.modules.publish.pick;

import app.guidelines.ContentGuideDialog;
import app.guidelines.PublishPage;
import app.persist.PersistentManager;

public final class VideoPickActivity$PublishTipListener implements ContentGuideDialog.OnGuideActionListener {
    public final VideoPickActivity activity;
    public final ContentGuideDialog guideDialog;

    public VideoPickActivity$PublishTipListener(ContentGuideDialog guideDialog, VideoPickActivity activity) {
        this.guideDialog = guideDialog;
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        PersistentManager.InstanceHolder.instance.getPersistent(PublishPage.class).putBool("isShowPublishTip", true);
        this.guideDialog.dismissAllowingStateLoss();
        this.activity.requestMediaPermission();
    }
}
