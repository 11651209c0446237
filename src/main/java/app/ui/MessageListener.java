/*
 * Applies a settings message to a pending AdDialog2, or reports it. A non-empty extraText is
 * looked up in the router's pending map. When a dialog is found, the message's config, copied into
 * a fresh ThemeSettings, replaces the dialog's model settings and rebinds its banner, and nothing
 * is reported. An empty target, or one with no pending dialog, sends the message JSON to
 * BridgeRouter.reportEvent behind one of two prefixes.
 */
package app.ui;

import app.crypto.AppUtils;

public final class MessageListener implements BridgeRouter.EventHandler {
    public final BridgeRouter.ManagerHandler outer;

    public MessageListener(BridgeRouter.ManagerHandler outer) {
        this.outer = outer;
    }

    @Override
    public final void handle(SettingsModel request) {
        BridgeRouter router = outer.router;
        String tag = BridgeRouter.prefix;
        String targetId = request.extraText.value;
        StringBuilder builder;
        String prefix;
        if (targetId.isEmpty()) {
            builder = new StringBuilder();
            prefix = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        } else {
            AdDialog2 dialog = (AdDialog2) router.pending.get(targetId);
            ThemeSettings settings = new ThemeSettings();
            settings.readJson(request.config.toJson());
            if (dialog != null) {
                dialog.model.settings.readJson(settings.toJson());
                dialog.bannerView.bind(settings);
                return;
            }
            builder = new StringBuilder();
            prefix = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        }
        BridgeRouter.reportEvent(builder.append(prefix).append(request.toJson()).toString());
    }
}
