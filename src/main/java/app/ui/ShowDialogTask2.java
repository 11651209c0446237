/*
 * A Runnable that shows an AdDialog for an Offer and records it in AdUrlBuilder's dialog map,
 * keyed by a URL built from that offer. Before that, it dismisses whatever is registered under the
 * same URL.
 */
package app.ui;

import android.app.Activity;

import app.model.Offer;
import app.util.EmptyUtils;

public final class ShowDialogTask2 implements Runnable {
    public final Offer key;
    public final Activity activity;
    public final boolean cancelable;
    public final int style;
    public final TaskCallback2 listener;

    @Override
    public final void run() {
        AdUrlBuilder dialogManager = AdUrlBuilder.getInstance();

        // Runs before the new dialog is created, so an existing entry for this offer's URL is
        // dismissed first.
        dialogManager.dismissDialog(AdUrlBuilder.buildUrl(this.key));

        AdDialog dialog = new AdDialog(this.activity, this.key, this.cancelable, this.style, this.listener);
        dialog.show();

        AdUrlBuilder dialogManager2 = AdUrlBuilder.getInstance();

        String url = AdUrlBuilder.buildUrl(this.key);
        // An empty URL is not stored, so such a dialog is still shown but never tracked in the
        // map.
        if ((EmptyUtils.isEmptyCharSequence(url)) == false) {
            dialogManager2.dialogs.put(url, dialog);
        }
    }

    public ShowDialogTask2(final Offer key, final Activity activity, final boolean cancelable, final int style, final RewardChecker callback) {
        this.key = key;
        this.activity = activity;
        this.cancelable = cancelable;
        this.style = style;
        this.listener = callback;
    }
}
