package app.video;

import al.m_2;

import ll.l_2;

import app.crypto.k_2;

import app.video.comment.TextInputSheet;

public final class CommentInputWatcher extends TextInputSheet {
    // does nothing until a listener is assigned
    public l_2<? super String, m_2> onTextChanged = DefaultTextListener.INSTANCE;

    /**
     * Submitted text goes to the current listener. The default listener discards it.
     */
    @Override
    public final void onTextSubmitted(String str) {
        k_2.f(str, "text");
        onTextChanged.invoke(str);
    }
}
