package spans;

import al.m_2;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import ll.l_2;

import app.crypto.k_2;

public final class ClickableTextSpan extends ClickableSpan {
    public final boolean fakeBold;
    public final int color;
    public final l_2<ClickableSpan, m_2> action;
    public final boolean underline;

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        k_2.f(textPaint, "ds");
        // Called first so the fields set below override the default link styling.
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(this.underline);
        textPaint.setColor(this.color);
        textPaint.setFakeBoldText(this.fakeBold);
    }

    public ClickableTextSpan(l_2<? super ClickableSpan, m_2> function1, boolean z, int i, boolean z2) {
        this.action = (l_2<ClickableSpan, m_2>) function1;
        this.underline = z;
        this.color = i;
        this.fakeBold = z2;
    }

    @Override
    public final void onClick(View view) {
        k_2.f(view, "widget");
        // The action receives this span, so it can tell which span was clicked.
        this.action.invoke(this);
    }
}
