package app.dispatch;

import app.config.ConfigStore;
import app.config4.SessionInfo;
import app.crypto.AppUtils;
import app.request.RequestMessage;
import app.remote.ConfigResponse;
import app.result.EmptyResult;
import app.util.EmptyUtils;

public final class ConfigCheckTask extends BaseResponse {
    public ConfigCheckTask(RequestDispatcher.ResultCallback action) {
        super(action);
    }

    public final void onMessage(RequestMessage message) {
        ConfigStore fileDiskCache = ConfigStore.InstanceHolder.instance;
        ConfigResponse configResponse = (ConfigResponse)
                fileDiskCache.getValue(
                        ConfigResponse.class,
                        AppUtils.xorDecrypt(new byte[] {}, new byte[] {})
                );
        if (configResponse == null) {
            notifyError(message.type,
                    AppUtils.xorDecrypt(new byte[] {}, new byte[] {}));
            return;
        } else {
            if (configResponse.data == null || EmptyUtils.isEmptyCharSequence(configResponse.data.sid)) {
                notifyError(message.type,
                        AppUtils.xorDecrypt(new byte[] {}, new byte[] {}));
                return;
            } else {
                String str = configResponse.data.sid;
                if (EmptyUtils.isEmptyCharSequence(str)) {
                    notifyError(message.type,
                            AppUtils.xorDecrypt(new byte[] {}, new byte[] {}));
                    return;
                } else {
                    SessionInfo.getInstance().setSid(str);
                    notifyResult(message.type, new EmptyResult());
                }
            }
        }
    }
}
