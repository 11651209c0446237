/*
 * Submit handler for TextInputSheet. Whitespace-only text shows the empty-comment toast and keeps
 * the sheet open, while other text goes untrimmed to onTextSubmitted, after which the sheet is
 * dismissed.
 */
package app.video.comment;

import com.albevo.music.modules.video.impl.R$string;

import app.ui2.ToastKt;

public final class TextSubmitHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final TextInputSheet sheet;

    @Override
    public final Object invoke(Object obj) {
        String text = (String) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        if (kotlin.text.StringsKt.trim(text).toString().length() > 0) {
            this.sheet.onTextSubmitted(text);
            this.sheet.dismissAllowingStateLoss();
        } else {
            ToastKt.showFragmentToast(this.sheet, R$string.music_video_comment_cannot_empty, false, 14);
        }
        return kotlin.Unit.INSTANCE;
    }

    public TextSubmitHandler(TextInputSheet $receiver) {
        super(1);
        this.sheet = $receiver;
    }
}
