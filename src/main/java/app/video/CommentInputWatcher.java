/*
 * A text input sheet whose submitted text is forwarded to the replaceable onTextChanged function;
 * null text is rejected by checkNotNullParameter before the listener runs.
 */
package app.video;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.video.comment.TextInputSheet;

public final class CommentInputWatcher extends TextInputSheet {
    // does nothing until a listener is assigned
    public Function1<? super String, Unit> onTextChanged = DefaultTextListener.INSTANCE;

    @Override
    public final void onTextSubmitted(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        onTextChanged.invoke(text);
    }
}
