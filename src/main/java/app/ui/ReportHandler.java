/*
 * Handler registered under SettingsModel.keyFourth. If model.extraText names a pending AdDialog2
 * in the router, that dialog processes its pending work and nothing is reported. Otherwise
 * BridgeRouter.reportEvent receives a text followed by the model's JSON.
 */
package app.ui;

public final class ReportHandler implements BridgeRouter.EventHandler {
    public final BridgeRouter.ManagerHandler owner;

    @Override
    public final void handle(SettingsModel model) {
        BridgeRouter router = owner.router;
        String tag = BridgeRouter.prefix;
        String key = model.extraText.value;
        StringBuilder builder;
        String text;
        // An empty key skips the lookup and is reported with its own text.
        if (key.isEmpty()) {
            builder = new StringBuilder();
            text = app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        } else {
            AdDialog2 dialog = (AdDialog2) router.pending.get(key);
            if (dialog != null) {
                dialog.processPending();
                return;
            }
            builder = new StringBuilder();
            text = app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        }
        BridgeRouter.reportEvent(builder.append(text).append(model.toJsonString()).toString());
    }

    public ReportHandler(BridgeRouter.ManagerHandler managerhandler) {
        owner = managerhandler;
    }
}
