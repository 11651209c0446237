package app.action;

import app.ui.AdDialog;
import app.ui.DeepLink2;

/**
 * Runs a parsed offer link on the main thread (AdClickHandler). Kind 5: a web link opens its first
 * parameter in the SDK's web dialog, as ActionDispatcher.openUri does for the same link type.
 */
public final class ActionTask implements Runnable {
    public final DeepLink2 link;
    public final int kind;

    public ActionTask(DeepLink2 link, int kind) {
        this.link = link;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5:
                AdDialog.openUrl((String) link.params.get(0), link.flag, app.ui.AppUtils.toOpaqueColor(16777215));
                break;
            default:
                throw new UnsupportedOperationException("ActionTask kind " + kind);
        }
    }
}
