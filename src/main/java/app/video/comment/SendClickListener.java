/*
 * Click handler for the comment bar's send button. It passes 1000 to its throttling base class,
 * and on a click it reads the input's current text and gives it as a String to the bar's onSend
 * callback.
 */
package app.video.comment;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.view.ThrottledClickListener;

public final class SendClickListener extends ThrottledClickListener {
    public final View view;
    public final CommentInputView commentInput;

    public SendClickListener(AppCompatImageView appCompatImageView, CommentInputView commentInputView) {
        super(1000);

        this.view = appCompatImageView;
        this.commentInput = commentInputView;
    }

    @Override
    public final void onClickThrottled(View v) {
        Editable editableText = this.commentInput.getInputView().getText();
        // Nothing is sent when the field has no Editable or no onSend is set. Empty text is still
        // passed on as "".
        if (editableText != null) {
            kotlin.jvm.functions.Function1<? super String, kotlin.Unit> function1 = this.commentInput.onSend;
            if (function1 != null) {
                function1.invoke(editableText.toString());
            }
        }
    }
}
