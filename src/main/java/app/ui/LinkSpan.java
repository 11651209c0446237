/*
 * Clickable text span for links in an EarnDetailDialog. On click it reports an analytics event
 * built from the dialog's task (landing URL, app name, offer ID) and then opens the clicked URL in
 * that dialog. The callback must be an a_2 whose target is an EarnDetailDialog, or the casts throw
 * ClassCastException. With a null callback a click does nothing.
 */
package app.ui;

import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.core.state.a_2;

import app.crypto.AppUtils;
import json.JsonBuilder;

/**
 * 链接文本跨度
 */
public final class LinkSpan extends ClickableSpan {
    public final SpanUtils.SpanCallback callback;
    public final URLSpan urlSpan;

    public LinkSpan(SpanUtils.SpanCallback callback, URLSpan span) {
        super();
        this.callback = callback;
        this.urlSpan = span;
    }

    @Override
    public final void onClick(@NonNull View view) {
        SpanUtils.SpanCallback callback = this.callback;
        if (callback != null) {
            String url = urlSpan.getURL();
            EarnDetailDialog earnDetailDialog = (EarnDetailDialog) ((a_2) callback).target;
            int zero = EarnDetailDialog.ZERO;
            earnDetailDialog.getClass();
            // The event carries the task's landing URL, not the clicked URL. The clicked URL is
            // used only by openLink below.
            analytics.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), earnDetailDialog.taskInfo.getLandingUrl(),
                    JsonBuilder.builderOf("").append(earnDetailDialog.taskInfo.getAppName()).append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(earnDetailDialog.taskInfo.getOfferId()).toString());
            earnDetailDialog.openLink(url);
        }
    }
}
