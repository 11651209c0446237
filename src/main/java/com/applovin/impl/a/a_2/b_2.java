/*
 * Performs one of several click actions chosen by the type code a, and each action reads b as a
 * different class. Code 6 opens a web page from a DetailsActivity, 7 builds a PanelView's button
 * and dialog, 10 dismisses a LoadingDialog, 11 scrolls a FeedListAdapter's list to the top, and 3
 * does nothing. Any other code opens an EarnDetailDialog task's landing URL.
 */
package com.applovin.impl.a.a_2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import app.model.Offer;

import com.albevo.music.foundation.web.WebActivity;
import com.albevo.music.modules.rose.impl.ui.details.DetailsActivity;

import app.ui.LoadingDialog;
import app.ui.AdDialog;
import app.ui.AdResponse;
import app.ui.FeedListAdapter;
import app.ui.EarnDetailDialog;

import app.crash.PanelView;

import app.crypto.AppUtils;

public final class b_2 implements View.OnClickListener {

    public final int a;
    public final Object b;

    @Override
    public final void onClick(View view) {
        switch (a) {
            case 3:
                // This click has no further action
                break;
            case 6:
                // The cast fails with ClassCastException when b is not a DetailsActivity. The
                // activity serves as the Context that starts WebActivity with the rules page under
                // the "url" extra.
                Context context = (DetailsActivity)b;
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("url", "https://landing.example/roses-rules.html");
                context.startActivity(intent);
                break;
            case 7:
                ((PanelView)b).buildButtonAndDialog();
                break;
            case 10:
                ((LoadingDialog)b).dismiss();
                break;
            case 11:
                FeedListAdapter adapter = (FeedListAdapter)b;
                FeedListAdapter.FeedItemListener listener = adapter.listener;
                // The adapter's listener may be unset, in which case the click is ignored.
                if (listener != null) {
                    listener.scrollToTop();
                }
                break;
            default:
                EarnDetailDialog dialog = (EarnDetailDialog)b;
                if (dialog.taskInfo != null) {
                    // The offer's prop text is parsed into an AdResponse, and only a non-empty
                    // landingUrl is opened.
                    AdResponse response = AdResponse.parse(dialog.taskInfo.getProp());
                    if (!TextUtils.isEmpty(response.landingUrl)) {
                        String url = response.landingUrl;
                        Offer currentTask = dialog.taskInfo;
                        if (!TextUtils.isEmpty(url)) {
                            // For each of three tokens from AppUtils.xorDecrypt that is present,
                            // every occurrence is replaced in turn by the offer's bundle id, offer
                            // id and app name.
                            if (url.contains(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                                url = url.replace(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), currentTask.getBundleId());
                            }
                            if (url.contains(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                                url = url.replace(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), currentTask.getOfferId());
                            }
                            if (url.contains(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                                url = url.replace(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), currentTask.getAppName());
                            }
                        }
                        // The URL opens through AdDialog.openUrl with true and a colour parsed by
                        // Color.parseColor from another AppUtils.xorDecrypt string.
                        AdDialog.openUrl(url, true, Color.parseColor(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
                    }
                }
                break;

        }
    }

    public b_2(Object target, int type) {
        this.b = target;
        this.a = type;
    }
}
