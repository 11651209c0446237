/*
 * Handles the send action of the input in VideoCommentSheet. Text that is blank after trimming
 * only shows a toast and keeps the sheet open. Other text is tracked as a commentSend event,
 * dispatched to the parent's view model as a SendComment intent for the sheet's position, and the
 * sheet is closed. It reads the sheet's argument delegates, so those values must already be set.
 */
package app.video.comment;

import app.content.model.VideoItemData;
import cache.AppUtils;
import app.ui2.ToastKt;

import com.albevo.music.modules.video.impl.R$string;

import java.util.Objects;

public final class CommentSendHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final VideoCommentSheet sheet;

    @Override
    public final Object invoke(Object obj) {
        String text = (String) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        // Whitespace-only input counts as empty, e.g. "  " trims to length 0 and goes to the toast
        // branch.
        if (kotlin.text.StringsKt.trim(text).toString().length() > 0) {
            VideoItemData videoItemData = (VideoItemData) this.sheet.videoItemData$delegate.getValue(this.sheet, VideoCommentSheet.$$delegatedProperties[0]);
            String title = (String) this.sheet.pageTitle$delegate.getValue(this.sheet, VideoCommentSheet.$$delegatedProperties[1]);
            AppUtils.trackEvent(videoItemData, "commentSend", title, null, 4);
            Objects.toString((CommentViewModel) this.sheet.viewModel$delegate.getValue());
            CommentViewModel commentViewModel = (CommentViewModel) this.sheet.viewModel$delegate.getValue();
            int position = ((Number) this.sheet.position$delegate.getValue(this.sheet, VideoCommentSheet.$$delegatedProperties[2])).intValue();
            // The trimmed text is sent, so leading and trailing spaces never reach the view model.
            commentViewModel.dispatchIntent(new CommentAction.SendComment(position, kotlin.text.StringsKt.trim(text).toString()));
            // The sheet closes right after dispatching, without waiting for the send to finish.
            this.sheet.dismissAllowingStateLoss();
        } else {
            ToastKt.showFragmentToast(this.sheet, R$string.music_video_comment_cannot_empty, false, 14);
        }
        return kotlin.Unit.INSTANCE;
    }

    public CommentSendHandler(VideoCommentSheet $receiver) {
        super(1);
        this.sheet = $receiver;
    }
}
