/*
 * Handles a choice from a comment's long-press menu. The clicked row index picks copy (0), block
 * (1) or report (2) for the comment at the position captured when the menu was built; other
 * indexes do nothing. Copy and block close the dialog themselves, while the report branch opens
 * the report screen without dismissing it here.
 */
package app.video.comment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import app.content.model.CommentItem;
import app.dispatch.SyncList;
import app.ui2.ToastKt;

import com.albevo.music.modules.video.impl.R$string;

import ui.dialog.ListBottomDialog;

public final class CommentMenuActionHandler implements ListBottomDialog.ListDialogListener {
    public final ListBottomDialog $dialog;
    public final int $commentPosition;
    public final CommentSheetFragment fragment;

    @Override
    public final void onItemClick(int position) {
        // Every branch, including the default one, first looks up the comment by the captured
        // position in the view model's items.
        CommentItem item = (CommentItem) this.fragment.getViewModel().items.get(this.$commentPosition);
        ClipboardManager clipboardManager = null;
        switch (position) {
            case 0:
                Context context = this.fragment.getContext();
                // With no context the clipboard is null and nothing is copied, but the toast is
                // still requested and the dialog still closes.
                Object systemService = context != null ? context.getSystemService("clipboard") : null;
                if (systemService instanceof ClipboardManager) {
                    clipboardManager = (ClipboardManager) systemService;
                }
                ClipboardManager clipboardManager2 = clipboardManager;
                // Only the comment text goes on the clipboard, under the label CommentReport.
                ClipData clipData = ClipData.newPlainText("CommentReport", item.getText());
                if (clipboardManager2 != null) {
                    clipboardManager2.setPrimaryClip(clipData);
                }
                ToastKt.showFragmentToast(this.fragment, R$string.music_video_share_copied, false, 14);
                this.$dialog.dismissAllowingStateLoss();
                return;
            case 1:
                // Blocking is sent to the view model as an intent carrying the list position, not
                // the comment id.
                this.fragment.getViewModel().dispatchIntent(new CommentAction.BlockComment(this.$commentPosition));
                this.$dialog.dismissAllowingStateLoss();
                return;
            case 2:
                CommentSheetFragment fragment = this.fragment;
                // The report property must be initialized first, otherwise Kotlin's
                // uninitialized-property exception is thrown and no report screen opens.
                if (fragment.report == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("report");
                    throw null;
                }
                // Passes the comment id together with the page tag and several fields from the
                // fragment's comment params.
                SyncList.startReportActivity(fragment, 0, fragment.getPageTag(), this.fragment.getCommentParams().getPublisherUidOrEmpty(), this.fragment.getCommentParams().getAbTagOrEmpty(), item.getCommentId(), this.fragment.getCommentParams().getPvIdOrEmpty(), this.fragment.getCommentParams().getChannel(), 100);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onCancel() {
        // Cancelling the menu only closes it.
        this.$dialog.dismissAllowingStateLoss();
    }

    public CommentMenuActionHandler(CommentSheetFragment commentSheetFragment, int commentPosition, ListBottomDialog dialog) {
        this.fragment = commentSheetFragment;
        this.$commentPosition = commentPosition;
        this.$dialog = dialog;
    }
}
