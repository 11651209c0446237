/*
 * When a dialog is dismissed, removes its key from the shared session store (if one exists) and
 * from the owning AdUrlBuilder's dialogs map, so neither keeps an entry for the closed dialog.
 */
package app.ui;

import android.content.DialogInterface;

import app.callback2.SessionStore;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final AdUrlBuilder owner;
    public final String key;

    public DismissListener(AdUrlBuilder dialogManager, String str) {
        this.owner = dialogManager;
        this.key = str;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        AdUrlBuilder dialogManager = this.owner;
        String str = this.key;
        // getSlotE may return null, in which case only the dialogs map is cleaned.
        SessionStore sessionStore = AdCacheHolder.getInstance().getSlotE();
        if (sessionStore != null) {
            sessionStore.remove(str);
        }
        if (dialogManager.dialogs.containsKey(str)) {
            dialogManager.dialogs.remove(str);
        }
    }
}
