/*
 * Handles a bridge event by dismissing the pending AdDialog2 stored under the model's extra-text
 * key. When the key is empty or no dialog is pending, it instead reports the model's JSON through
 * BridgeRouter.reportEvent, with a different message in each case.
 */
package app.ui;

import app.crypto.AppUtils;

public final class ResultCallback3 implements BridgeRouter.EventHandler {
    public final BridgeRouter.ManagerHandler outer;

    @Override
    public void handle(SettingsModel model) {
        BridgeRouter bridge = outer.router;
        String prefix = BridgeRouter.prefix;
        String key = model.extraText.value;
        StringBuilder sb;
        String msg;
        // extraText must hold a non-null string. An empty key skips the pending lookup.
        if (key.isEmpty()) {
            sb = new StringBuilder();
            msg = AppUtils.xorDecrypt(
                    new byte[]{},
                    new byte[]{}
            );
        } else {
            AdDialog2 dialog = (AdDialog2) bridge.pending.get(key);
            if (dialog != null) {
                dialog.dismiss();
                // A dismissed dialog ends the handling, so nothing is reported.
                return;
            }
            sb = new StringBuilder();
            msg = AppUtils.xorDecrypt(
                    new byte[]{},
                    new byte[]{}
            );
        }
        BridgeRouter.reportEvent(sb.append(msg).append(model.toJsonString()).toString());
    }

    public ResultCallback3(BridgeRouter.ManagerHandler outer) {
        this.outer = outer;
    }
}
